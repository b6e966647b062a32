package com.ixlalia.match.stats

import com.ixlalia.model.stats.PastMatchUp

// Orders past match-ups by date, newest first
class PastMatchUpDateComparator : Comparator<PastMatchUp> {
    override fun compare(o1: PastMatchUp, o2: PastMatchUp): Int {
        // Arguments are swapped so later dates compare as smaller and sort first.
        return compareValues(o2.date, o1.date)
    }
}
