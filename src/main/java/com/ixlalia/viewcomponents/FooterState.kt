package com.ixlalia.viewcomponents

/**
 * Footers have different states if there was reached the end of a list.
 */
enum class FooterState {
    /**
     * These are exclusive: a footer at the end of a list shows exactly one state.
     */
    ERROR,
    EMPTY,
    CONTENT
}
