// Stand-in for fresco fbcore's Clock (com.facebook.fresco:fbcore, served but not used: it holds its own
// copy of MonotonicClock, which the tree keeps): a source of the current time in milliseconds.
package com.facebook.common.time

fun interface Clock {
    fun now(): Long
}
