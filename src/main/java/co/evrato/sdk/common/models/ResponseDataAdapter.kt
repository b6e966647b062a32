/*
 * Converts ResponseData to and from JSON through Gson. Reading wraps the JSON object's entries in
 * a string-keyed map, and writing emits only that map.
 */
package co.evrato.sdk.common.models

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class ResponseDataAdapter : JsonDeserializer<ResponseData>, JsonSerializer<ResponseData> {

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): ResponseData {
        // Under Gson's default number policy, JSON numbers arrive here as Double, so an integer
        // like 3 is read back as 3.0.
        val data = context.deserialize<Map<String, Any>>(
            json, object : TypeToken<Map<String, Any>>() {}.type
        )
        return ResponseData(data)
    }

    override fun serialize(src: ResponseData, typeOfSrc: Type, context: JsonSerializationContext): JsonElement {
        // A fresh default Gson is used, not the context, so adapters or settings on the calling
        // Gson don't apply to the map's values.
        return Gson().toJsonTree(src.data)
    }
}
