/*
 * Holds extension-name strings as compile-time constants for other code to reference.
 */
package co.evrato.sdk.interactkit.models

object ExtensionNames {
    const val SUBMISSIONS = "submissions"
    const val GAMIFICATION = "gamification"
    const val CONTENT_TRACKER = "content-tracker"
    const val IDENTIFY = "lvis-id-custom-tab"
}
