/*
 * Maps a child index to a description of that child one depth level deeper; the cast throws unless
 * the view is a ViewGroup.
 */
package com.amplitude

import android.view.View
import android.view.ViewGroup
import com.amplitude.android.sessionreplay.ReplayNodes

internal class ChildViewMapper(private val view: View, private val depth: Int) : Function1<Int, Any> {
    override fun invoke(index: Int): Any {
        return ReplayNodes.describeView((view as ViewGroup).getChildAt(index), depth + 1)
    }
}
