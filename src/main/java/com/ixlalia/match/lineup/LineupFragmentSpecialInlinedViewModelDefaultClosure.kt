/*
 * Returns the same fragment it was built with on every call, serving as a supplier of it.
 */
package com.ixlalia.match.lineup

import androidx.fragment.app.Fragment

class LineupFragmentSpecialInlinedViewModelDefaultClosure(fragment: Fragment) : Function0<Fragment> {

    val fragment: Fragment

    init {
        this.fragment = fragment
    }

    public override fun invoke(): Fragment {
        return fragment
    }
}
