package com.ixlalia.model

/**
 * Variations of logo.
 *
 * @param padding padding required to maintain a consistently looking logo.
 */
enum class LogoCategoryType(val padding: Int) {
    COMPACT(3),
    REGULAR(6),
    WIDE(8),
    /**
     * An unrecognised category adds no padding around the logo.
     */
    UNKNOWN(0)
}
