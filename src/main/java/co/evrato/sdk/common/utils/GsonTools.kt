/*
 * Builds the Gson used to decode SDK responses, with ResponseDataAdapter handling every
 * ResponseData value.
 */
package co.evrato.sdk.common.utils

import co.evrato.sdk.common.models.ResponseData
import co.evrato.sdk.common.models.ResponseDataAdapter
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.ToNumberPolicy

object GsonTools {

    fun getResponseGson(): Gson {
        // A new instance is built per call; untyped JSON numbers become Long when integral,
        // otherwise Double.
        return GsonBuilder().registerTypeAdapter(ResponseData::class.java, ResponseDataAdapter())
                .setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE)
                .create()
    }

}
