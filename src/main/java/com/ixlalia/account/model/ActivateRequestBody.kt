/*
 * Wraps a single recovery token string as an activation request body.
 */
package com.ixlalia.account.model

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
data class ActivateRequestBody(
    val recoveryToken: String,
)
