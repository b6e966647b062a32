/*
 * Returns the captured fragment on every call, as a no-argument supplier.
 */
package com.ixlalia.match

import androidx.fragment.app.Fragment

class MatchCenterFragmentSpecialInlinedViewModelDefaultClosure(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}
