/*
 * Lists the live blog event kinds, each paired with the string key that identifies it in the data.
 */
package com.ixlalia.firebase.responsemodel.match.liveblogentries

enum class EntryType(val key: String) {
    RED_CARD("redCard"),
    YELLOW_RED_CARD("yellowRedCard"),
    YELLOW_CARD("yellowCard"),
    GOAL("goal"),
    OWN_GOAL("ownGoal"),
    SUBSTITUTION("sub");

    companion object {
        /**
         * Matching is exact and case-sensitive, and any key that matches no entry gives null, e.g.
         * "Goal" or "substitution" both return null.
         */
        fun getByKey(key: String) = EntryType.entries.firstOrNull { key == it.key }
    }
}
