package com.ixlalia.firebase

import com.ixlalia.firebase.responsemodel.match.MatchResponse

import java.util.Comparator

import kotlin.comparisons.compareValues

/**
 * Orders match responses by ascending seasonOrder, so a match with seasonOrder 1 sorts before one
 * with 3.
 */
internal class FirebaseDataProviderObtainMatchListInlinedSortByClosure : Comparator<MatchResponse> {

    override fun compare(o1: MatchResponse, o2: MatchResponse): Int =
        compareValues(o1.seasonOrder, o2.seasonOrder)
}
