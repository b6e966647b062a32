// Stand-in for the consent SDK's OTUIDisplayReason (com.lansano.otpublishers headless SDK, public API not in
// the tree and not served): why a consent UI was (or was not) shown, as a code and a message.
package com.lansano.otpublishers.headless.Public.OTUIDisplayReason

class OTUIDisplayReason(val responseCode: Int, val responseMessage: String) {

    override fun toString(): String = "OTUIDisplayReason(code=$responseCode, message=$responseMessage)"

    companion object {
        private val MESSAGES = mapOf(
            -1 to "Unable to determine why the UI is shown",
            210 to "Preference center shown on user request"
        )

        /** The message of a display-reason [code]. */
        @JvmStatic
        fun getResponseMessage(code: Int): String = MESSAGES[code] ?: "UI display reason $code"
    }
}
