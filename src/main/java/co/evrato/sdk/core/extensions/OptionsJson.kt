/*
 * Builds Options from a UTF-8 JSON asset using its host and projectId fields; a missing file, bad
 * JSON or missing key all yield null, because the catch swallows every exception.
 */
package co.evrato.sdk.core.extensions

import android.content.Context
import android.content.res.AssetManager

import co.evrato.sdk.common.models.Options

import java.io.BufferedReader
import java.io.InputStreamReader

import kotlin.text.Charsets

import org.json.JSONObject

fun Options.Companion.jsonConfiguration(context: Context, file: String): Options? {

    return try {

        val jsonString = context.assets.readFile(file)

        val obj = JSONObject(jsonString)

        Options(
            host = obj.getString("host") ?: return null,
            projectUUID = obj.getString("projectId") ?: return null
        )

    } catch (ex: Exception) {
        null
    }
}

private fun AssetManager.readFile(fileName: String): String {
    val stream = open(fileName)
    val reader = BufferedReader(InputStreamReader(stream, Charsets.UTF_8))
    // use closes the reader, and with it the asset stream, even when reading throws.
    return reader.use { it.readText() }
}
