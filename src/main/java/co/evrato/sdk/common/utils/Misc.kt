/*
 * Holds shared string constants and small helpers for searching characters, reading the clock and
 * formatting int arrays.
 */
package co.evrato.sdk.common.utils

object Misc {

    const val MESSAGES_DIVIDER: String = "\u0000" //null symbol
    const val COLON: String = ":"
    const val SLASH: String = "/"
    const val VERTICAL_SLASH: String = "|"

    const val PREFIX_POLL_CHANNEL: String = "p-"

    /**
     * Counts from 1, so text "a:b:c" with needle ':' and n 2 gives 3. The result is -1 when there
     * are fewer than n matches or when n is zero or less.
     */
    fun nthIndexOf(text: String, needle: Char, n: Int): Int {
        var count = 0

        for(i in text.indices) {
            if(text[i] == needle) {
                count++

                if(count == n) {
                    return i
                }
            }
        }

        return -1
    }

    fun now(): Long = System.currentTimeMillis()

    /**
     * Interleaves each option with its vote. For example, options [1,2], votes [5,7] and "," give
     * "1,5,2,7". votes must be at least as long as options.
     */
    fun concatWithSeparator(options: Array<Int>, votes: Array<Int>, separator: String): String {
        val sb = StringBuilder()
        options.indices.forEach { index ->
            sb.append(options[index])
            sb.append(separator)
            sb.append(votes[index])
            // add separator only if it is not the last element
            if (index != options.size - 1) sb.append(separator)
        }

        return sb.toString()
    }

    /**
     * The last chunk holds the remainder, so 5 items with chunkSize 2 give chunks of sizes 2, 2
     * and 1.
     */
    fun chunkArray(array: IntArray, chunkSize: Int): Array<IntArray> {
        return array.asList().chunked(chunkSize) { it.toIntArray() }.toTypedArray()
    }

    fun getDebugString(map: Map<String, IntArray?>): String {
        val sb = StringBuilder()
        sb.append("[")
        for ((key, value) in map) {
            // A null array prints as "null", and every entry, including the last, is followed by a
            // space.
            sb.append(key + "=" + value.contentToString() + " ")
        }
        sb.append("]")
        return sb.toString()
    }
}
