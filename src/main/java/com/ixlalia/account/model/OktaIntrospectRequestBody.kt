/*
 * Gson body that sends one token string under the JSON key token.
 */
package com.ixlalia.account.model

import com.google.gson.annotations.SerializedName

data class OktaIntrospectRequestBody(@SerializedName("token") val token: String)
