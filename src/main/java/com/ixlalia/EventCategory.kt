package com.ixlalia

/**
 * An enum listing the main sections of the App.
 */
enum class EventCategory(val value: String) {
    /**
     * value holds the readable label with spaces, for example "Sign Up", not the enum name.
     */
    ONBOARDING("Onboarding"),
    MORE("More"),
    SIGNUP("Sign Up"),
    LOGIN("Login"),
    HORIZONTAL_TABLE("Horizontal Table"),
    GAMES("Games"),
    CONTENT("Content"),
    GLOBAL("Global"),
    GENERAL("General")
}
