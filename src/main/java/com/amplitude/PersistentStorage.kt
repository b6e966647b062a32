/*
 * Stores serialized replay events as NUL-delimited records in files under a private app directory.
 * The current file name and a sequence counter are kept in SharedPreferences. saveEvent serializes
 * each event through session.packFn and writes it to the current file. When the write would push
 * the file past a size limit, saveEvent calls rotateFile. rotateFile takes a new name from
 * nextSequenceName and deletes the previous file if it holds no records. Use the three-argument
 * constructor before any naming or saving call, because the two-argument one leaves the lateinit
 * session and sequenceKey unset, and reading them throws.
 */
package com.amplitude

import android.content.Context
import android.content.SharedPreferences
import com.amplitude.android.sessionreplay.Diagnostics
import com.amplitude.android.sessionreplay.ReplayNodes
import java.io.File
import java.util.LinkedList

internal class PersistentStorage : SessionReplayStorage {
    private val preferences: SharedPreferences
    private lateinit var session: ReplayNodes
    private lateinit var sequenceKey: String
    private var sequenceNumber: Int = 0
    private val directory: File
    private val logger: ReplayLogger

    constructor(context: Context, logger: ReplayLogger) {
        this.logger = logger
        preferences =
            context.getSharedPreferences("amplitude-session-replay-replay-sequence", Context.MODE_PRIVATE)
        directory = context.getDir("amplitude-session-replay", Context.MODE_PRIVATE)
    }

    /**
     * Restores the counter from preferences so names keep increasing across restarts. A missing
     * value starts at 0 and is written back at once. A stored value that is not an integer makes
     * toInt throw.
     */
    constructor(session: ReplayNodes, context: Context, logger: ReplayLogger) : this(context, logger) {
        this.session = session
        sequenceKey = "replay-storage-current-sequence-id"
        val storedId = preferences.getString(sequenceKey, null)
        sequenceNumber = storedId?.toInt() ?: 0
        if (storedId == null) {
            savePreference(sequenceKey, sequenceNumber.toString())
        }
    }

    /**
     * Builds the name from the current counter, then persists the incremented counter. For
     * example, session 42 with counter 3 yields replay-sequence-42-3 and stores 4.
     */
    fun nextSequenceName(): String {
        val sequence = "replay-sequence-${session.sessionId}-${sequenceNumber}"
        sequenceNumber += 1
        savePreference(sequenceKey, sequenceNumber.toString())
        return sequence
    }

    /**
     * Returns null when the file is missing. Records are split on NUL and empty pieces are
     * dropped, so a trailing delimiter adds nothing: "a NUL b NUL" gives [a, b].
     */
    fun readEntries(uri: String): ArrayList<String>? {
        val file = File(directory, uri)
        val content = if (file.exists()) file.readText() else {
            logger.logError(ReadMissingFileEvent(uri))
            null
        } ?: return null

        return ArrayList(content.split("\u0000").filter { it.isNotEmpty() })
    }

    /**
     * Sums file sizes breadth-first over the storage directory and its subdirectories. A missing
     * directory counts as 0 and a plain file as its own length. For example, a 100-byte file plus
     * a 50-byte file in a subfolder gives 150.
     */
    @Suppress("ReturnCount")
    fun totalSize(): Long {
        val root = directory
        if (!root.exists()) return 0L
        if (!root.isDirectory) return root.length()

        var size = 0L
        val queue = LinkedList<File>()
        queue.add(root)
        while (queue.isNotEmpty()) {
            val file = queue.removeAt(0)
            if (!file.exists()) continue
            val files = file.listFiles()
            if (!files.isNullOrEmpty()) {
                for (child in files) {
                    if (child.isDirectory) queue.add(child) else size += child.length()
                }
            }
        }
        return size
    }

    /**
     * Reads the old name before switching, so only the file being left is checked. That file is
     * deleted when it is missing or has no records. A missing file also logs twice, once from
     * readEntries and once from deleteFile.
     */
    fun rotateFile(): String {
        val currentUri = preferences.getString("persistent-storage-current-file-uri", null)
        val nextUri = nextSequenceName()
        savePreference("persistent-storage-current-file-uri", nextUri)
        if (currentUri != null) {
            val entries = readEntries(currentUri)
            if (entries == null || entries.isEmpty()) {
                deleteFile(currentUri)
            }
        }
        return nextUri
    }

    fun savePreference(key: String, value: String) {
        preferences.edit().putString(key, value).apply()
    }

    /**
     * Logs MissingBlockMessage and returns false when the file is absent; otherwise it returns the
     * result of File.delete.
     */
    fun deleteFile(uri: String): Boolean {
        val file = File(directory, uri)
        if (!file.exists()) {
            logger.logError(MissingBlockMessage(uri))
            return false
        }
        return file.delete()
    }

    fun saveEvent(data: RrwebEvent) {
        val events = listOf(data) as List<Any?>
        val filename = preferences.getString("persistent-storage-current-file-uri", null)
        // Uses the stored current file, or starts one through rotateFile when none is recorded
        // yet.
        val targetFilename = filename ?: rotateFile()
        logger.logEvent(SaveStartEvent(targetFilename, filename, events))

        try {
            var totalSize = 0L
            val serializedPayloads =
                events.map {
                    val payload =
                        if (it is RrwebEvent)
                            session.packFn(it)
                        else null
                    if (payload == null) {
                        logger.logger?.error("Failed to serialize data")
                        null
                    } else if (payload.contains("\u0000")) {
                        logger.logger?.error("Data contains delimiter, rejecting data")
                        Diagnostics.trackError(
                            "DelimiterInData",
                            "PersistentStorage"
                        )
                        null
                    } else {
                        val sizeOf = ByteSizeCalculator.sizeOf(payload)
                        // totalSize counts only accepted payloads, not the delimiters added when
                        // they are joined.
                        totalSize += sizeOf
                        logger.logInfo(SerializedSizeEvent(sizeOf))
                        payload
                    }
                }

            // 1. encode to string [String]
            val padding = serializedPayloads.filterNotNull().joinToString(separator = "\u0000", postfix = "\u0000")

            // 2. check capacity and open file
            var file = File(directory, targetFilename)
            // The joined text ends with a delimiter so every record is terminated; if every
            // payload was rejected it is a lone NUL, which readEntries ignores. The new payload
            // size plus the file's current length decides rotation. Above the limit, the write
            // goes to a fresh file, which is created with its parent directories if needed.
            val size = totalSize + file.length()
            if (size > 9437184L) {
                val nextFilename = rotateFile()
                file = File(directory, nextFilename)
                logger.logInfo(FileSwitchMessage(targetFilename, nextFilename))
            }

            if (!file.exists()) {
                file.parentFile?.mkdirs()
                file.createNewFile()
            }

            // 3. Write the file and log the result
            try {
                // Write failures go to Diagnostics and the logger and never reach the outer catch.
                // The outer catch handles failures from serialization, rotation and file creation.
                FileWriter.write(file, padding)
                logger.logEvent(FileWriteMessage(file))
            } catch (e: Throwable) {
                Diagnostics.trackError(e, "PersistentStorage")
                logger.logError(FileWriteErrorEvent(e))
            }
        } catch (e: Throwable) {
            logger.logError(SaveFailureEvent(e))
        }
    }

    /**
     * Lists only top-level names, including subdirectories, and returns an empty list when
     * listFiles yields null.
     */
    fun listStoredFileNames(): List<String> {
        return directory.listFiles()?.map { it.name } ?: emptyList()
    }
}
