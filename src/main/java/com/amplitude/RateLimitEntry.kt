/*
 * Mutable per-key record in which count starts at 1 and timestamp at 0.
 */
package com.amplitude

class RateLimitEntry(val key: String) {
    var timestamp: Long = 0
    var count: Int = 1
}
