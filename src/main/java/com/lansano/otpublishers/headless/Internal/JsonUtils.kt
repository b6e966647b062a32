/*
 * JSONObject and JSONArray each have one real check; every other method forwards to one of the
 * two.
 */
package com.lansano.otpublishers.headless.Internal

import org.json.JSONArray
import org.json.JSONObject

/** Null and emptiness checks of org.json values. */
object JsonUtils {

    /**
     * null and {} give true; {"a":1} gives false.
     */
    @JvmStatic
    fun isNullOrEmpty(json: JSONObject?): Boolean = json == null || json.length() == 0

    /**
     * The same rule for arrays: null and [] give true.
     */
    @JvmStatic
    fun isNullOrEmpty(array: JSONArray?): Boolean = array == null || array.length() == 0

    @JvmStatic
    fun isEmpty(json: JSONObject?): Boolean = isNullOrEmpty(json)

    @JvmStatic
    fun isEmpty(array: JSONArray?): Boolean = isNullOrEmpty(array)

    @JvmStatic
    fun isEmptyJson(json: JSONObject?): Boolean = isNullOrEmpty(json)

    @JvmStatic
    fun isNullOrEmptyArray(array: JSONArray?): Boolean = isNullOrEmpty(array)

    @JvmStatic
    fun isNullOrEmptyObject(json: JSONObject?): Boolean = isNullOrEmpty(json)
}
