/*
 * Hands back the same captured fragment whenever it is invoked, with no arguments.
 */
package com.ixlalia.match

import androidx.fragment.app.Fragment

class MatchCenterFragmentSpecialInlinedViewModelDefaultClosure3(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}
