/*
 * Holds the CDN host that the facade passes to OneTrust's startSDK.
 */
package com.ixlalia.privacy.provider

const val ONE_TRUST_CDN_DOMAIN = "cdn.cookielaw.org"
