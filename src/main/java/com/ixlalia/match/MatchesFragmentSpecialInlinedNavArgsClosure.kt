/*
 * Supplies a fragment's argument bundle on demand and throws IllegalStateException naming the
 * fragment when no arguments were set.
 */
package com.ixlalia.match

import android.os.Bundle
import androidx.fragment.app.Fragment

class MatchesFragmentSpecialInlinedNavArgsClosure(private val fragment: Fragment) :
  () -> Bundle {
  override fun invoke(): Bundle = checkNotNull(fragment.arguments) {
      "Fragment ${fragment} has null arguments"
  }
}
