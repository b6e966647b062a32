/*
 * Predicate that matches a Boolean continuation handler exactly when its handled flag is set.
 */
package co.evrato.sdk.interactkit.data.source

import co.evrato.sdk.interactkit.util.ContinuationHandler

internal object ConnectDataSourceConnectionContinuationClosure : (ContinuationHandler<Boolean>) -> Boolean {
    override fun invoke(it: ContinuationHandler<Boolean>) = it.handled
}
