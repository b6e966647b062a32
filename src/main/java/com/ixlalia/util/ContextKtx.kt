package com.ixlalia.util

import android.content.Context
import android.os.VibrationEffect
import android.os.Vibrator

private const val VIBRATION_MILLIS = 50L

/**
 * A short vibration that confirms an action (e.g. a match subscription).
 */
fun Context.vibrate() {
    getSystemService(Vibrator::class.java)
        ?.vibrate(VibrationEffect.createOneShot(VIBRATION_MILLIS, VibrationEffect.DEFAULT_AMPLITUDE))
}
