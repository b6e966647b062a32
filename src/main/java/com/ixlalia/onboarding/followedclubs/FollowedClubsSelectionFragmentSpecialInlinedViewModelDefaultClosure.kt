/*
 * A function object that returns the fragment it was built with on every call.
 */
package com.ixlalia.onboarding.followedclubs

import androidx.fragment.app.Fragment

class FollowedClubsSelectionFragmentSpecialInlinedViewModelDefaultClosure(private val fragment: Fragment): (()->Fragment) {
    override fun invoke(): Fragment {
        return fragment
    }
}
