/*
 * Maps each cookie category to the OneTrust group id used when querying that category's consent.
 */
package com.ixlalia.privacy.provider

enum class OneTrustCookieCategory(val id: String) {
    STRICTLY_NECESSARY_COOKIES("C0001"),
    PERFORMANCE("C0002"),
    FUNCTIONAL("C0003"),
    MARKETING_AND_ANALYTICS("C0004"),
    SOCIAL_MEDIA("C0005")
}
