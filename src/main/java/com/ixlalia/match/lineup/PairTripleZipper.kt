/*
 * Flattens a Pair of two Booleans and a trend/map Pair into one Triple, keeping both Booleans in
 * order, which is the input shape that LineupViewModelSpecialInlinedFlatMapLatestClosure4
 * consumes.
 */
package com.ixlalia.match.lineup

internal class PairTripleZipper :
    suspend (
        Pair<Boolean, Boolean>,
        Pair<PositionalTrend, Map<String, Int>>,
    ) -> Triple<Boolean, Boolean, Pair<PositionalTrend, Map<String, Int>>> {

    override suspend fun invoke(
        isMatchWithinMinute11: Pair<Boolean, Boolean>,
        trendsTabFilterActive: Pair<PositionalTrend, Map<String, Int>>,
    ): Triple<Boolean, Boolean, Pair<PositionalTrend, Map<String, Int>>> {

        return Triple(isMatchWithinMinute11.first, isMatchWithinMinute11.second, trendsTabFilterActive)
    }
}
