/*
 * Removes the trailing fade value from a results array and returns a shorter copy.
 */
package co.evrato.sdk.interactkit.util

object FadeHelper {

    fun removeFadeValue(results: IntArray): IntArray {
        // The input needs at least one element, since an empty array gives a size of minus one.
        val resultArray = IntArray(results.size - 1)
        results.copyInto(resultArray, endIndex = results.size - 1)
        return resultArray
    }
}
