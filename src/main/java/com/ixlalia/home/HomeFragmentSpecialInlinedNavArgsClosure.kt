/*
 * Supplies the fragment's argument Bundle on demand, throwing IllegalStateException if the
 * fragment has no arguments set.
 */
package com.ixlalia.home

import android.os.Bundle
import androidx.fragment.app.Fragment

class HomeFragmentSpecialInlinedNavArgsClosure(private val fragment: Fragment) : () -> Bundle {
    override fun invoke(): Bundle {
        return fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }
}
