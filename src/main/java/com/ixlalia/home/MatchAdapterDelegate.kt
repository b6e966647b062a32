/*
 * Renders the match rows of the feed's delegate list and keeps each row's content live. Every
 * bound row holds a LiveData built from its cell's match flow and rebinds the row whenever a
 * successful result arrives. The adapter's attach and detach callbacks start and stop that
 * observation, so a row is observed only while it is in the window, and a detached row is also
 * unbound. Broadcasters are looked up again from the EPG service on every update, together with
 * the layout flags carried by the cell.
 */
package com.ixlalia.home

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.asLiveData
import androidx.recyclerview.widget.RecyclerView
import com.ixlalia.DFLTrackingManager
import com.ixlalia.EPGService
import com.ixlalia.Result
import com.ixlalia.databinding.MatchSnippetRowBinding
import com.ixlalia.match.MatchItemClickListener
import com.ixlalia.model.match.Match
import com.ixlalia.permissions.PermissionsHelper
import com.ixlalia.push.PushManager
import com.ixlalia.viewcomponents.ItemCell
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import kotlinx.coroutines.CoroutineScope

/**
 * Match rows of the feed: each row observes its match (live score and state) while it is attached and
 * shows the broadcasters the EPG service knows for it.
 */
class MatchAdapterDelegate(
    private val context: Context,
    private val coroutineScope: CoroutineScope,
    private val pushManager: PushManager,
    private val permissionsHelper: PermissionsHelper,
    private val listener: MatchItemClickListener,
    private val epgService: EPGService,
    private val trackingManager: DFLTrackingManager,
    private val lifecycleOwner: LifecycleOwner
) : AdapterDelegate<List<ItemCell>>() {

    override fun isForViewType(items: List<ItemCell>, position: Int): Boolean =
        items[position] is HomeItemCell.Match

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        HomeMatchViewHolder(
            coroutineScope,
            MatchSnippetRowBinding.inflate(LayoutInflater.from(context), parent, false),
            pushManager,
            permissionsHelper,
            listener,
            trackingManager
        )

    override fun onBindViewHolder(
        items: List<ItemCell>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        (holder as HomeMatchViewHolder).observe(items[position] as HomeItemCell.Match)
    }

    /**
     * Resumes observation when a row comes back into the window; observe() already started it on
     * bind, and the hasObservers check in startObserving keeps the observer from being added
     * twice.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        (holder as HomeMatchViewHolder).startObserving()
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // Stops the LiveData observer first and then calls the base holder's unbind(); the cell
        // and its LiveData stay in place, so a re-attached row only needs startObserving.
        with(holder as HomeMatchViewHolder) {
            stopObserving()
            unbind()
        }
    }

    inner class HomeMatchViewHolder(
        scope: CoroutineScope,
        binding: MatchSnippetRowBinding,
        pushManager: PushManager,
        permissionsHelper: PermissionsHelper,
        listener: MatchItemClickListener,
        trackingManager: DFLTrackingManager
    ) : MatchViewHolder(scope, binding, pushManager, permissionsHelper, listener, trackingManager) {

        /**
         * Set by observe(); the observer reads it on every result, so the margin and logo flags
         * always come from the latest bound cell.
         */
        private var cell: HomeItemCell.Match? = null
        /**
         * Built anew for each bound cell and kept across detach, so a re-attached row reuses the
         * same LiveData.
         */
        private var matchLiveData: LiveData<Result<Match>>? = null

        /**
         * Only successful results rebind, so the row keeps its last shown match while other
         * results arrive; a result that comes while no cell is set is dropped.
         */
        private val observer = Observer<Result<Match>> { result ->
            val matchCell = cell
            if (result is Result.Success && matchCell != null) {
                bind(
                    result.data,
                    epgService.getBroadcasters(result.data),
                    matchCell.requiresMargin,
                    matchCell.showClubLogos
                )
            }
        }

        /**
         * Removes the observer from the previous cell's LiveData before replacing it; otherwise
         * the old match would keep rebinding this recycled row.
         */
        fun observe(matchCell: HomeItemCell.Match) {
            stopObserving()
            cell = matchCell
            matchLiveData = matchCell.matchFlow.asLiveData()
            startObserving()
        }

        fun startObserving() {
            // The hasObservers check keeps the one shared observer from being registered twice
            // when bind and attach both call this.
            matchLiveData?.let { if (!it.hasObservers()) it.observe(lifecycleOwner, observer) }
        }

        fun stopObserving() {
            matchLiveData?.removeObserver(observer)
        }
    }
}
