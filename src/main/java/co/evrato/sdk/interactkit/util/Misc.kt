/*
 * Collects stateless vote helpers: index and total checks, percentage conversion with rounding
 * correction, array joining, URL scheme fixing, and UTC ISO date formatting. Only the date
 * formatter keeps state, a single instance created on first use.
 */
package co.evrato.sdk.interactkit.util

import android.annotation.SuppressLint

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Arrays
import java.util.Date
import java.util.TimeZone
import kotlin.math.roundToInt

object Misc {

    private val ISO_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss'Z'"
    private var mDateFormat: DateFormat? = null

    private val dataFormat: DateFormat
        @SuppressLint("SimpleDateFormat")
        get() {
            // The formatter is built once with a UTC zone, so the literal 'Z' in the pattern
            // matches the time it prints.
            if (mDateFormat == null) {
                val utc = TimeZone.getTimeZone("UTC")
                mDateFormat = SimpleDateFormat(ISO_DATE_FORMAT).apply {
                    timeZone = utc
                }
            }
            return mDateFormat!!
        }
    private fun summariseValues(array: IntArray?) = array?.sum() ?: 0

    /**
     * Only rejects negative indexes and does not check an upper bound; an empty list passes.
     */
    fun areValidIndexes(values: List<Int>): Boolean {
        for (index in values) {
            if (index < 0) {
                return false
            }
        }
        return true
    }


    /**
     * Passes when the sum is at most the maximum, and an empty list sums to 0.
     */
    fun areValidVotes(optionVotes: List<Int>, maxNumberOfVotes: Int): Boolean {
        var totalVotes = 0
        optionVotes.forEach { votes -> totalVotes += votes }
        return totalVotes <= maxNumberOfVotes
    }

    /**
     * Changes elements results value according to percentage system
     * Percentage values calculated on whole integer numbers, thus the rest is distributed according to mathematical rounding rules
     */
    fun calculatePercentages(counters: IntArray): IntArray {
        val indexesCount = counters.size
        val summarisedValues = summariseValues(counters)
        val calculatedArray = IntArray(indexesCount)
        var summRounding = 0

        for (i in 0 until indexesCount) {
            calculatedArray[i] =
                if (summarisedValues == 0) 0 else (100f * counters[i] / summarisedValues).roundToInt()
            summRounding += calculatedArray[i]
        }

        // first is the original index, second is the answer count, and third is the rounded
        // percentage.
        var sortingArray = Array(indexesCount) { Triplet(it, counters[it], calculatedArray[it]) }

        // If every count is zero, all percentages stay 0 and no correction is made. For counts
        // [1,1,1], each is 33, the sum is 99 and delta is 1.
        var delta = 100 - if (summRounding == 0) 100 else summRounding
        val direction = if (delta > 0) 1 else -1
        // Orders by answer count (direction-dependent), ties broken by index
        Arrays.sort(sortingArray) { a, b ->
            val diff = (b.second - a.second) * direction
            if (diff == 0) direction * (a.first - b.first) else diff
        }

        var i = 0
        while (delta != 0) {
            val el = sortingArray[i]
            // Options with zero answers are skipped so they stay at 0%. For [1,1,1] index 0
            // becomes 34, giving [34,33,33]. For six equal counts of 17 each, delta is -2 and
            // indexes 5 and 4 drop to 16.
            if (el.second > 0) {
                el.third += direction
                delta -= direction
            }
            i += 1
        }

        // Restores the original option order before the values are copied back.
        Arrays.sort(sortingArray) { a, b -> a.first - b.first }
        calculatedArray.indices.forEach { i ->
            calculatedArray[i] = sortingArray[i].third
        }
        return calculatedArray
    }

    private class Triplet(var first: Int, var second: Int, var third: Int)

    /**
     * Places all of a first, followed by b.
     */
    fun concat(a: IntArray, b: IntArray): IntArray {
        val result = IntArray(a.size + b.size)
        a.indices.forEach { result[it] = a[it] }
        b.indices.forEach { result[a.size + it] = b[it] }
        return result
    }

    fun fixUrl(url: String): String {
        return if (url.startsWith("http:") ||
            url.startsWith("https:")
        ) {
            url
        } else "https:" + url
    }

    fun getFormattedDate(date: Long): String? {
        return dataFormat.format(Date(date))
    }

    /**
     * Increases each index by 1
     */
    fun increaseIndexing(values: Array<Int>) = IntArray(values.size) { values[it] + 1 }
}
