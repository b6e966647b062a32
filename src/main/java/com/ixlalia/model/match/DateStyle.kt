package com.ixlalia.model.match

/**
 * enum for date format type
 */
enum class DateStyle {
    /**
     * Reordering these constants changes their ordinals and compareTo results.
     */
    FULL, MEDIUM, SHORT
}
