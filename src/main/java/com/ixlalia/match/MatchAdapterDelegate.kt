/*
 * Renders MatchCell.MatchRow entries of a RecyclerView list as match snippet rows. Each
 * MatchViewHolder receives the scope, push, permission, click and tracking dependencies given to
 * the delegate. Rows are bound with club logos shown, and each holder is unbound when its view
 * detaches.
 */
package com.ixlalia.match

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixlalia.DFLTrackingManager
import com.ixlalia.databinding.MatchSnippetRowBinding
import com.ixlalia.home.MatchViewHolder
import com.ixlalia.permissions.PermissionsHelper
import com.ixlalia.push.PushManager
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import kotlinx.coroutines.CoroutineScope

class MatchAdapterDelegate(
    private val context: Context,
    private val coroutineScope: CoroutineScope,
    private val pushManager: PushManager,
    private val permissionsHelper: PermissionsHelper,
    private val listener: MatchItemClickListener,
    private val trackingManager: DFLTrackingManager
) : AdapterDelegate<List<MatchCell>>() {
    override fun isForViewType(items: List<MatchCell>, position: Int): Boolean {
        return items[position] is MatchCell.MatchRow
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // The view is inflated with attachToRoot false because RecyclerView attaches it itself.
        return MatchSnippetRowBinding.inflate(
            LayoutInflater.from(context), parent, false
        ).run {
            MatchViewHolder(coroutineScope, this, pushManager, permissionsHelper, listener, trackingManager)
        }
    }

    override fun onBindViewHolder(items: List<MatchCell>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        // Both casts rely on isForViewType having claimed this position only for a MatchRow, which
        // this delegate's holders display.
        with(holder as MatchViewHolder) {
            with(items[position] as MatchCell.MatchRow) {
                bind(match, broadcasters, showClubLogos = true)
            }
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        // Each detach calls unbind, undoing the bind made in onBindViewHolder.
        super.onViewDetachedFromWindow(holder)
        (holder as MatchViewHolder).unbind()
    }
}
