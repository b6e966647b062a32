/*
 * Returns the same fragment on every call, serving as a fragment-provider function.
 */
package com.ixlalia.stats

import androidx.fragment.app.Fragment

class StatsFragmentSpecialInlinedViewModelDefaultClosure(
    private val fragment: Fragment
) : () -> Fragment {

    override fun invoke(): Fragment = fragment
}
