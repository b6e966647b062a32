/*
 * Deserializes preference center JSON into an OTPreferenceCenterData through one shared Gson
 * instance. That instance matches JSON keys to fields using upper camel case naming.
 */
package com.ixlalia.onboarding.privacy

import com.ixlalia.onboarding.model.response.OTPreferenceCenterData
import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder

object OTResponseParser {
    private val gson =
        GsonBuilder()
            .setFieldNamingPolicy(FieldNamingPolicy.UPPER_CAMEL_CASE)
            .create()

    fun deserializePreferenceCenterData(json: String): OTPreferenceCenterData =
        gson.fromJson(json, OTPreferenceCenterData::class.java)
}
