/*
 * Function object that, when invoked, sends the activity's navController to account activation
 * using the held activation value.
 */
package com.ixlalia

import com.ixlalia.util.navigateToAccountActivation

class MainActivityNavigateToAccountActivationInvokeSuspendInlinedWithResumedClosure1x1(
    private val activity: MainActivity,
    private val activation: PendingIntent.Activation
) : () -> Unit {

    override fun invoke() = activity.navController.navigateToAccountActivation(activation)
}
