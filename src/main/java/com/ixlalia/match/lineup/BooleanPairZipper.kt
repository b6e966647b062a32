/*
 * Packs two Booleans, unchanged and in argument order, into the Pair shape that PairTripleZipper
 * takes as its first input.
 */
package com.ixlalia.match.lineup

internal class BooleanPairZipper : suspend (Boolean, Boolean) -> Pair<Boolean, Boolean> {

    override suspend fun invoke(isMatchWithinMinute11: Boolean, isAverageActive: Boolean): Pair<Boolean, Boolean> {
        return Pair(isMatchWithinMinute11, isAverageActive)
    }
}
