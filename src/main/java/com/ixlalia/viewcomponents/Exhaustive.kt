package com.ixlalia.viewcomponents

/**
 * Makes a `when` over a sealed or enum type a checked expression, so a missing branch is a compile error.
 */
val <T> T.exhaustive: T
    get() = this
