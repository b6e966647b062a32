/*
 * Measures the time in milliseconds between a page starting and finishing in a web view.
 */
package co.evrato.sdk.launcherkit.util

internal class ExperienceViewLoadTimer {

    private var startTime: Long = 0

    private fun reset() {
        startTime = 0
    }

    fun onPageFinished(): Long {
        val currentTimeStamp = System.currentTimeMillis()

        // Without a recorded start this returns 0. Resetting makes a repeated finish also return
        // 0. Example: a start at 1000 and a finish at 1450 give 450.
        return if (startTime > 0) {
            val duration = currentTimeStamp - startTime
            reset()
            duration
        } else { 0 }
    }

    fun onPageStarted() {
        startTime = System.currentTimeMillis()
    }
}
