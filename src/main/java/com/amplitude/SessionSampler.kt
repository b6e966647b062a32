/*
 * Decides for each session id whether the session falls within the sample rate, caching each
 * answer so repeated ids skip the hash.
 */
package com.amplitude

class SessionSampler(sampleRate: Number) {
    private val sampleRate = sampleRate.toDouble();
    private val cache = LinkedHashMap<Long, Boolean>()

    fun isSampled(l: Long): Boolean {
        if (cache.containsKey(l)) {
           return cache[l]!!
        }
        val sessionId = l.toString()
        // The shift and subtract multiply by 31 per digit: id 1 gives '1' code 49, so hash 49,
        // then 49*31 = 1519, 1519 % 100 = 19, and 0.19 is compared with the rate.
        val hash = sessionId.fold(0L) { acc, char -> (acc shl 5) - acc + char.code }
        val result = ((Math.abs(hash) * 31) % 100) / 100.0 < sampleRate
        cache.put(l, result)
        return result;
    }
}
