/*
 * A one-argument callable bound to a receiver that passes its string argument on to the receiver's
 * navigateToPerson.
 */
package com.ixlalia.match.stats

import kotlin.Unit
import kotlin.jvm.internal.FunctionReferenceImpl

internal class PersonDetailsReference(
    fragment: Any?
) : FunctionReferenceImpl(
    1,
    fragment,
    MatchStatsFragment::class.java,
    "showPersonDetails",
    "showPersonDetails(Ljava/lang/String;)V",
    0
), Function1<String, Any?> {
    /**
     * The receiver given at construction must be a non-null MatchStatsFragment, or this cast
     * fails.
     */
    override fun invoke(p1: String) {
        (receiver as MatchStatsFragment).navigateToPerson(p1)
    }
}
