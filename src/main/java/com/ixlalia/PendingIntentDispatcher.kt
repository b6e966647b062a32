/*
 * Function object forwarding every received PendingIntent to the activity's handlePendingIntent.
 */
package com.ixlalia

internal class PendingIntentDispatcher(
    private val activity: MainActivity
) : (PendingIntent) -> Unit {

    override fun invoke(intent: PendingIntent) {
        activity.handlePendingIntent(intent)
    }
}
