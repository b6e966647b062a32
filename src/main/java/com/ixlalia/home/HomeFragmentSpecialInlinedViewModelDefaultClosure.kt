/*
 * Returns the very fragment it was built with each time it is invoked.
 */
package com.ixlalia.home

import androidx.fragment.app.Fragment

class HomeFragmentSpecialInlinedViewModelDefaultClosure(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
