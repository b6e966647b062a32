/*
 * A no-argument function that always returns the fragment it was built with.
 */
package com.ixlalia.match.stats

import androidx.fragment.app.Fragment

class MatchStatsFragmentSpecialInlinedViewModelDefaultClosure(internal val fragment: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}
