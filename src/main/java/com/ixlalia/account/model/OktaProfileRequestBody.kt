/*
 * Wraps either profile payload under the JSON key profile for sending.
 */
package com.ixlalia.account.model

import com.google.gson.annotations.SerializedName

data class OktaProfileRequestBody(@SerializedName("profile") val profile: OktaProfile)
