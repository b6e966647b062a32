/*
 * Serializes an RrwebEvent with nulls kept and tags it with v = "v1". It then deflates the UTF-8
 * bytes in zlib format and returns them as a JSON string literal.
 */
package com.amplitude

import com.google.gson.GsonBuilder
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import java.util.zip.Deflater
import org.json.JSONObject

class EventCompressor {
    private val gson = GsonBuilder().serializeNulls().create()

    fun compressEvent(event: RrwebEvent): String {
        val eventJson = JSONObject(gson.toJson(event))
        eventJson.put("v", "v1")
        val data = eventJson.toString().toByteArray(Charset.forName("UTF-8"))
        val buffer = ByteArray(data.size * 4)
        val compressor = Deflater()
        compressor.setInput(data)
        compressor.finish()
        val size = compressor.deflate(buffer)
        val compressed = buffer.copyOfRange(0, size)
        // ISO_8859_1 maps each byte to exactly one char, so the compressed bytes survive as a
        // string; toJson then quotes and escapes it.
        return gson.toJson(String(compressed, StandardCharsets.ISO_8859_1))
    }
}
