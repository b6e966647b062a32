package com.ixlalia.match.lineup

internal class PairTripleZipper :
    suspend (
        Pair<Boolean, Boolean>,
        Pair<PositionalTrend, Map<PlayerPosition, Position?>>,
    ) -> Triple<Boolean, Boolean, Pair<PositionalTrend, Map<PlayerPosition, Position?>>> {

    override suspend fun invoke(
        isMatchWithinMinute11: Pair<Boolean, Boolean>,
        trendsTabFilterActive: Pair<PositionalTrend, Map<PlayerPosition, Position?>>,
    ): Triple<Boolean, Boolean, Pair<PositionalTrend, Map<PlayerPosition, Position?>>> {

        return Triple(isMatchWithinMinute11.first, isMatchWithinMinute11.second, trendsTabFilterActive)
    }
}
