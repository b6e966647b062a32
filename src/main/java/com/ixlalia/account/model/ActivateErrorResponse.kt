/*
 * Holds an activation error's code, summary, link and id as strings, and the companion names two
 * errorCode values as constants.
 */
package com.ixlalia.account.model

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
data class ActivateErrorResponse(
    val errorCode: String,
    val errorSummary: String,
    val errorLink: String,
    val errorId: String,
) {
    companion object {
        const val INVALID_OR_EXPIRED_RECOVERY_TOKEN_CODE = "E0000105"
        const val AUTHENTICATION_FAILED_CODE = "E0000004"
    }
}
