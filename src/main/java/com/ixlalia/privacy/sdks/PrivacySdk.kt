/*
 * Lets one consent category switch a single SDK's collection on or off.
 */
package com.ixlalia.privacy.sdks

import com.ixlalia.privacy.provider.OneTrustCookieCategory

interface PrivacySdk {
    val category: OneTrustCookieCategory

    fun disable()

    fun enable()
}
