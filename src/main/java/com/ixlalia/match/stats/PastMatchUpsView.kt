/*
 * Shows up to a list of past match-ups between two clubs, either as a vertical list or, when the
 * list is empty, as an empty-state layout. The adapter is created once during construction, and
 * each later update() call passes the new data to it.
 */
package com.ixlalia.match.stats

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixlalia.databinding.PastMatchUpsViewBinding
import com.ixlalia.model.stats.PastMatchUp

class PastMatchUpsView : FrameLayout {
    companion object {
        const val PAST_MATCH_UPS_SIZE = 3
    }

    /**
     * Inflating with this view as the parent attaches the layout directly. Because this
     * initializer runs before the secondary constructor body, the binding already exists when the
     * constructor sets up the list.
     */
    private val binding = PastMatchUpsViewBinding.inflate(LayoutInflater.from(context), this)
    private val pastMatchUpsAdapter: PastMatchUpsAdapter

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        with(binding.rvPastMatchUps) {
            layoutManager = LinearLayoutManager(context)
            adapter = PastMatchUpsAdapter(context)
        }
        // The cast is safe only because the adapter was assigned just above; keeping the reference
        // avoids repeating the cast on every update.
        pastMatchUpsAdapter = binding.rvPastMatchUps.adapter as PastMatchUpsAdapter
    }

    /**
     * Exactly one of the list and the empty-state layout is visible, and the adapter still
     * receives an empty list so its old rows are dropped.
     */
    fun update(pastMatchUps: List<PastMatchUp>) {
        val empty = pastMatchUps.isEmpty()
        binding.rvPastMatchUps.visibility = if (!empty) View.VISIBLE else View.GONE
        binding.llEmptyScreen.visibility = if (empty) View.VISIBLE else View.GONE
        pastMatchUpsAdapter.update(pastMatchUps)
    }
}
