package com.lansano.otpublishers.headless.gpp

import android.content.Context
import com.lansano.otpublishers.headless.Internal.Preferences.DefaultUserPreferences
import org.json.JSONObject

/**
 * Turns the consent of the groups named by the GPP US templates (category ids) into GPP field values.
 * A group's consent is read from the CMP consent map ("OT_CMP_CONSENT_STATUS_MAP"), else from the SDK's
 * group consents ("OTT_CONSENT_STATUS"): 1 consented, 0 not consented.
 * Opt-out fields: 0 not applicable (no group, or its consent unknown), 1 opted out, 2 did not opt out.
 */
class CcpaConsentHelper(context: Context) {

    private val consents: JSONObject = read(
        DefaultUserPreferences(context, ".OT_CMP_DEFAULT_USER").getSharedPreferences()
            .getString("OT_CMP_CONSENT_STATUS_MAP", null)
    ) ?: read(
        DefaultUserPreferences(context, "OTT_DEFAULT_USER").getSharedPreferences()
            .getString("OTT_CONSENT_STATUS", null)
    ) ?: JSONObject()

    private fun status(categoryId: String?): Int =
        if (categoryId.isNullOrEmpty() || !consents.has(categoryId)) -1 else consents.optInt(categoryId, -1)

    /** Whether the group [categoryId] is consented. */
    fun isConsentGiven(categoryId: String?): Boolean = status(categoryId) == 1

    /** Whether a notice applies for [categoryId]: the group exists with a known consent. */
    fun isYes(categoryId: String?): Boolean = status(categoryId) >= 0

    /** The opt-out value of [categoryId] (see the class comment). */
    fun getConsentValue(categoryId: String?): Int = when (status(categoryId)) {
        1 -> 2
        0 -> 1
        else -> 0
    }

    fun toFlag(categoryId: String?): Int = getConsentValue(categoryId)

    fun optionToInt(categoryId: String?): Int = getConsentValue(categoryId)

    companion object {

        @JvmStatic
        fun toInt(value: Boolean): Int = if (value) 1 else 0

        @JvmStatic
        fun toBit(value: Boolean): Int = toInt(value)

        @JvmStatic
        fun toFlag(value: Boolean): Int = toInt(value)

        /** The 2-bit fields named by [keys], in that order (a missing field is 0). */
        @JvmStatic
        fun encodeFields(fields: HashMap<String, Int>, keys: Array<String>): StringBuilder {
            val out = StringBuilder()
            for (key in keys) out.append(GppIntEncoder.encodeInt(fields[key] ?: 0, 2))
            return out
        }

        @JvmStatic
        fun encodeToBitString(fields: HashMap<String, Int>, keys: Array<String>): StringBuilder =
            encodeFields(fields, keys)

        /** The already encoded fields named by [keys], in that order (a missing field is "00"). */
        @JvmStatic
        fun encodeBits(fields: HashMap<String, String>, keys: Array<String>): StringBuilder {
            val out = StringBuilder()
            for (key in keys) out.append(fields[key] ?: GppIntEncoder.encodeInt(0, 2))
            return out
        }

        private fun read(text: String?): JSONObject? = try {
            text?.takeIf { it.isNotEmpty() }?.let { JSONObject(it) }
        } catch (e: Exception) {
            null
        }
    }
}
