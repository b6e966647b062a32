/*
 * Forwards each Ranking it receives to navigateToRankingDetails on the bound receiver, while its
 * reference metadata names showRankingDetails with one parameter.
 */
package com.ixlalia.match.stats

import com.ixlalia.firebase.Ranking

import kotlin.Unit
import kotlin.jvm.internal.FunctionReferenceImpl

internal class RankingDetailsReferenceCopy(
    fragment: Any?
) : FunctionReferenceImpl(
    1,
    fragment,
    MatchStatsFragment::class.java,
    "showRankingDetails",
    "showRankingDetails(Lcom/ixlalia/firebase/Ranking;)V",
    0
), Function1<Ranking, Any?> {
    /**
     * Works only when the constructor received a non-null MatchStatsFragment; any other receiver
     * makes this cast throw.
     */
    override fun invoke(p1: Ranking) {
        (receiver as MatchStatsFragment).navigateToRankingDetails(p1)
    }
}
