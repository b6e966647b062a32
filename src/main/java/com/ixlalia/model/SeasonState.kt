package com.ixlalia.model

/**
 * SeasonState class is used to identify Bundesliga season states
 */
enum class SeasonState(val value: String) {
    /**
     * Each value is the constant's name in lowercase, except UNKNOWN.
     */
    PRE("pre"),
    RUNNING("running"),
    FINAL("final"),
    UNKNOWN("")
}
