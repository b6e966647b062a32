package com.lansano.otpublishers.headless.cmp.api

import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import com.lansano.otpublishers.headless.cmp.ui.mobile.fragments.b_2
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Obfuscated Retrofit callback of the vendor disclosure request: parses the answer into [result] (first
 * element) and hands it to [callback]; a failed or unreadable answer hands on null.
 */
class n_2(private val result: Array<JSONObject?>, private val callback: b_2) : Callback<String> {

    override fun onResponse(call: Call<String>, response: Response<String>) {
        val body = response.body()
        result[0] = try {
            if (response.isSuccessful && !body.isNullOrEmpty()) JSONObject(body) else null
        } catch (e: JSONException) {
            OTLogger.logError("OTCMP", "Vendor disclosure answer is not JSON: ${e.message}")
            null
        }
        callback.a(result[0])
    }

    override fun onFailure(call: Call<String>, t: Throwable) {
        OTLogger.logError("OTCMP", "Vendor disclosure request failed: ${t.message}")
        callback.a(null)
    }
}
