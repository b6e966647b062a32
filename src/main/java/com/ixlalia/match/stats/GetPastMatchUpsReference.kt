/*
 * A function reference to GetPreMatchStatsUseCase.getPastMatchUps. Invoking it with a use case and
 * a Match calls that method and returns its result. PastMatchUpsCollector puts the shared instance
 * into its error messages.
 */
package com.ixlalia.match.stats

import com.ixlalia.model.match.Match
import kotlinx.coroutines.flow.Flow
import kotlin.jvm.internal.FunctionReferenceImpl

internal class GetPastMatchUpsReference : FunctionReferenceImpl,
    (GetPreMatchStatsUseCase, Match) -> Any? {

    companion object{
        val instance = GetPastMatchUpsReference()
    }

    constructor() : super(
        2,
        GetPreMatchStatsUseCase::class.java,
        "getPastMatchUps",
        "getPastMatchUps(Lcom/ixlalia/model/match/Match;)Lkotlinx/coroutines/flow/Flow;",
        0) {
    }

    override fun invoke(p0: GetPreMatchStatsUseCase, p1: Match): Any? = p0.getPastMatchUps(p1)
}
