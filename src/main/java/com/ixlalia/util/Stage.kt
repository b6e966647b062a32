/*
 * Closed set of build stages, each pairing a key string with development and approval flags;
 * Unknown has no key and neither flag set.
 */
package com.ixlalia.util

sealed class Stage(val key: String? = null, val isDevelopment: Boolean = false, val isApproval: Boolean = false) {

    data object Development : Stage(key = "development", isDevelopment = true, isApproval = false)

    data object Approval : Stage(key = "approval", isDevelopment = false, isApproval = true)

    data object Production : Stage(key = "production", isDevelopment = false, isApproval = false)

    data object Unknown : Stage(key = null, isDevelopment = false, isApproval = false)
}
