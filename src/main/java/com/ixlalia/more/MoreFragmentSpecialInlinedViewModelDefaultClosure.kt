package com.ixlalia.more

import androidx.fragment.app.Fragment

/** Supplies the fragment itself as the view model store owner. */
class MoreFragmentSpecialInlinedViewModelDefaultClosure(
    private val fragment: Fragment
) : () -> Fragment {

    /**
     * Returns the fragment itself, so the view model store is the fragment's own.
     */
    override fun invoke(): Fragment {
        return fragment
    }
}
