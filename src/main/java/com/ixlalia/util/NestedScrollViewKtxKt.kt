package com.ixlalia.util

import androidx.core.widget.NestedScrollView

/**
 * Returns true if no further downward scrolling can be performed (nested scroll views), in other words,
 * returns true if the scroll view has reached its maximum downward scroll.
 */
fun NestedScrollView.isNVScrolledToBottom(): Boolean =
    canScrollVertically(1).not()

/**
 * Returns true if no further upward scrolling can be performed (nested scroll views), in other words,
 * returns true if the scroll view has reached its maximum upward scroll.
 */
fun NestedScrollView.isNVScrolledToTop(): Boolean =
    canScrollVertically(-1).not()
