package com.ixlalia.model.match

/**
 * Enum for event Specification
 */
enum class EventType {
    /**
     * YELLOW_RED_CARD is its own constant, separate from RED_CARD and YELLOW_CARD.
     */
    GOAL,
    OWN_GOAL,
    RED_CARD,
    YELLOW_RED_CARD,
    YELLOW_CARD,
    SUBSTITUTION,
}
