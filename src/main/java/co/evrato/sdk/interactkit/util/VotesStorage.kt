/*
 * Keeps each poll's answers in one serialized map file in the InteractKit cache directory, keyed
 * by poll id. Every save reads the whole map, replaces that poll's entry and writes the full map
 * back.
 */
package co.evrato.sdk.interactkit.util

import co.evrato.sdk.common.utils.FileTools
import co.evrato.sdk.interactkit.core.InteractKit
import co.evrato.sdk.interactkit.models.elements.internal.Answer

import java.io.File

object VotesStorage {

    private fun getFileStoragePath(): String {
        return InteractKit.default?.cacheDirPath + File.separator + "lvis_storage.ser"
    }

    fun readVote(pollId: String): Answer? {
        val cache = FileTools.read(getFileStoragePath())
        return cache[pollId]?.let {
            // Stored values are cast to ArrayList<Int>, matching the answers list that saveVote
            // puts in the map.
            Answer(it as ArrayList<Int>)
        }
    }

    fun saveVote(pollId: String, pollVote: Answer) {
        val cache = FileTools.read(getFileStoragePath())
        cache.put(pollId, pollVote.answers)
        FileTools.write(getFileStoragePath(), cache)
    }
}
