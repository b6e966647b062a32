/*
 * Takes JSON messages from web page script and keeps only those whose "type" names a feature the
 * game allows. It republishes each kept message as a GameFeatureData on a flow for collectors.
 */
package com.ixlalia.more.games

import android.webkit.JavascriptInterface
import com.ixlalia.model.game.GameFeatureData
import com.google.gson.Gson
import com.google.gson.JsonParseException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

class GamesHandler(
    private val gameFeatures: List<GameFeatureData>?,
    private val coroutineScope: CoroutineScope
) {

    private val mutableEvents = MutableSharedFlow<GameFeatureData>()
    val gameFeatureEvents: SharedFlow<GameFeatureData> = mutableEvents

    private fun emitGameFeature(gameFeaturesMap: Map<*, *>) {
        val type = gameFeaturesMap["type"] as? String ?: return
        // A null or empty allowed list means no feature is ever forwarded.
        if (gameFeatures.isNullOrEmpty()) return

        val gameFeature = GameFeatureData.from(type)
        if (gameFeatures.contains(gameFeature)) {
            // emit suspends, so it runs in a coroutine. If no collector is subscribed, the event
            // is dropped.
            coroutineScope.launch { mutableEvents.emit(gameFeature) }
        }
    }

    @JavascriptInterface
    fun handleMessage(json: String) {
        val map = try {
            Gson().fromJson(json, Map::class.java)
        } catch (e: JsonParseException) {
            null
        } ?: return
        emitGameFeature(map)
    }
}
