/*
 * Wraps a fragment as a zero-argument function that returns that fragment unchanged.
 */
package com.ixlalia.match

import androidx.fragment.app.Fragment

class MatchesFragmentSpecialInlinedViewModelDefaultClosure(private val fragment: Fragment) :
  () -> Fragment {
  override fun invoke(): Fragment = fragment
}
