/*
 * Maps each supported sign-in method to a human-readable label string.
 */
package com.ixlalia

enum class LoginProvider(val value: String) {
    APPLE("Apple SSO"),
    E_MAIL("E-Mail"),
    FACEBOOK("Facebook SSO"),
    GOOGLE("Google SSO")
}
