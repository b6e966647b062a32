/*
 * A plain RecyclerView adapter over a MatchCell list, whose view type is the ordinal of
 * MatchCellType. Match rows are created, bound and detached through an AdapterDelegatesManager
 * whose single delegate is registered under the match row ordinal; headers, the ad and the spacer
 * are handled here. The adapter owns a coroutine scope given to that delegate and one
 * AdManagerAdView at a time, and cancel() releases both. updateMatches swaps the whole list and
 * redraws everything without diffing.
 */
package com.ixlalia.match

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.ixlalia.ConsentAwareAdRequest
import com.ixlalia.DFLApplication
import com.ixlalia.DFLTrackingManager
import com.ixlalia.MainViewModel
import com.ixlalia.databinding.MatchesAdRowBinding
import com.ixlalia.databinding.MatchesKickoffHeaderRowBinding
import com.ixlalia.databinding.MatchesMatchdayHeaderRowBinding
import com.ixlalia.model.match.DateStyle
import com.ixlalia.model.match.Match
import com.ixlalia.permissions.PermissionsHelper
import com.ixlalia.push.PushManager
import com.ixlalia.ui.R
import com.ixlalia.ui.view.util.convertDpToPixel
import java.util.TimeZone
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel

/**
 * The matches list of MatchesFragment: matchday headers, kick-off headers, match rows (through
 * [MatchAdapterDelegate]), one ad row and a closing spacer, as [MatchesViewModel] builds the cells.
 */
class MatchesAdapter(
    private val context: Context,
    listener: MatchItemClickListener,
    private val mainModel: MainViewModel,
    matches: List<MatchCell>,
    pushManager: PushManager,
    permissionsHelper: PermissionsHelper,
    trackingManager: DFLTrackingManager,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Each entry's ordinal is the view type int: getItemViewType returns it, onCreateViewHolder
     * reads it back through entries, and the delegate is keyed by it.
     */
    enum class MatchCellType {
        MATCHDAY_HEADER,
        KICKOFF_HEADER,
        MATCH_ROW,
        AD,
        SPACER,
    }

    // Subscriptions started by a swipe on a row run here until the list goes away (cancel()).
    private val coroutineScope: CoroutineScope = CoroutineScope(Job() + Dispatchers.IO)

    /**
     * Registered under MATCH_ROW's ordinal so the int from getItemViewType reaches this delegate,
     * which receives the whole list and the position.
     */
    private val delegatesManager = AdapterDelegatesManager<List<MatchCell>>().apply {
        addDelegate(
            MatchCellType.MATCH_ROW.ordinal,
            MatchAdapterDelegate(context, coroutineScope, pushManager, permissionsHelper, listener, trackingManager),
        )
    }

    /**
     * Created on the first ad bind and kept, so the banner loads once per adapter; cancel()
     * destroys it and resets it to null.
     */
    private var adView: AdManagerAdView? = null

    var matches: List<MatchCell> = matches
        private set

    @SuppressLint("NotifyDataSetChanged")
    fun updateMatches(matches: List<MatchCell>) {
        // Equal lists, compared element by element, skip the redraw; any change rebinds every row.
        if (this.matches == matches) return
        this.matches = matches
        notifyDataSetChanged()
    }

    /**
     * Coroutines launched in the cancelled scope after this do not run. A later ad bind would
     * build a new ad view, because adView is null again.
     */
    fun cancel() {
        coroutineScope.cancel()
        adView?.destroy()
        adView = null
    }

    override fun getItemCount(): Int = matches.size

    /**
     * Ad and Spacer are single objects, matched by equality. The when has no else, so a new
     * MatchCell kind needs its own MatchCellType entry.
     */
    override fun getItemViewType(position: Int): Int = when (matches[position]) {
        is MatchCell.MatchDayHeader -> MatchCellType.MATCHDAY_HEADER
        is MatchCell.MatchesKickoffHeader -> MatchCellType.KICKOFF_HEADER
        is MatchCell.MatchRow -> MatchCellType.MATCH_ROW
        MatchCell.Ad -> MatchCellType.AD
        MatchCell.Spacer -> MatchCellType.SPACER
    }.ordinal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        // entries[viewType] throws for an int outside the enum, which cannot occur while view
        // types come from getItemViewType.
        return when (MatchCellType.entries[viewType]) {
            MatchCellType.MATCHDAY_HEADER -> MatchdayHeaderViewHolder(MatchesMatchdayHeaderRowBinding.inflate(inflater, parent, false))
            MatchCellType.KICKOFF_HEADER -> KickoffHeaderViewHolder(MatchesKickoffHeaderRowBinding.inflate(inflater, parent, false))
            MatchCellType.MATCH_ROW -> delegatesManager.onCreateViewHolder(parent, viewType)
            MatchCellType.AD -> AdViewHolder(MatchesAdRowBinding.inflate(inflater, parent, false))
            MatchCellType.SPACER -> SpacerViewHolder(
                View(context).apply {
                    // The spacer spans the width and is SPACER_HEIGHT_DP passed through
                    // convertDpToPixel, rounded to whole pixels.
                    layoutParams = RecyclerView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        context.convertDpToPixel(SPACER_HEIGHT_DP).roundToInt(),
                    )
                },
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts hold because onCreateViewHolder builds the matching holder for each view type;
        // spacers have nothing to bind.
        when (val cell = matches[position]) {
            is MatchCell.MatchDayHeader -> (holder as MatchdayHeaderViewHolder).bind(cell.match)
            is MatchCell.MatchesKickoffHeader -> (holder as KickoffHeaderViewHolder).bind(cell.match)
            is MatchCell.MatchRow -> delegatesManager.onBindViewHolder(matches, position, holder)
            MatchCell.Ad -> (holder as AdViewHolder).bind()
            MatchCell.Spacer -> Unit
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // Only match-row holders came from the delegate manager, so only they are passed back to
        // it.
        if (holder.itemViewType == MatchCellType.MATCH_ROW.ordinal) {
            delegatesManager.onViewDetachedFromWindow(holder)
        }
    }

    class MatchdayHeaderViewHolder(private val binding: MatchesMatchdayHeaderRowBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(match: Match) {
            binding.matchRowHeader.text = match.matchdayLabel
        }
    }

    class KickoffHeaderViewHolder(private val binding: MatchesKickoffHeaderRowBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(match: Match) {
            val locale = DFLApplication.locale
            val timeZone = DFLApplication.timeZone
            with(binding) {
                // With no planned kick-off, the date falls back to the not-scheduled label when it
                // is null or empty, and time and zone are hidden. Both branches set visibility
                // because holders are recycled.
                if (match.plannedKickOff == null) {
                    tvKickoffDate.text = match.kickOffDate(locale, timeZone, DateStyle.FULL)
                        ?.takeIf { it.isNotEmpty() }
                        ?: root.context.getString(R.string.matches_notScheduledHeader_label)
                    tvKickoffTime.isVisible = false
                    tvTimezone.isVisible = false
                } else {
                    tvKickoffDate.text = match.kickOffDate(locale, timeZone, DateStyle.FULL)
                    tvKickoffTime.text = match.kickOffTime(locale, timeZone)
                    tvKickoffTime.isVisible = true
                    // The zone name follows daylight saving at the kick-off moment, so the same
                    // zone can show its standard or its summer short name depending on the match
                    // date.
                    tvTimezone.text = timeZone.getDisplayName(timeZone.inDaylightTime(match.plannedKickOff), TimeZone.SHORT, locale)
                    tvTimezone.isVisible = true
                }
            }
        }
    }

    /**
     * Inner so it can reach the adapter's adView, context and mainModel.
     */
    inner class AdViewHolder(private val binding: MatchesAdRowBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind() {
            // Rebinding or scrolling back never reloads the ad, and only the first bound ad holder
            // ever gets a view.
            if (adView != null) return
            val view = AdManagerAdView(context).apply {
                // Any of the three sizes may be served into the row.
                setAdSizes(AdSize.BANNER, AdSize.LARGE_BANNER, AdSize.MEDIUM_RECTANGLE)
                adUnitId = mainModel.matchesAdId
                adListener = object : AdListener() {
                    // The row is hidden when a load fails and shown once an ad arrives.
                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        binding.matchesAdRow.isVisible = false
                    }

                    override fun onAdLoaded() {
                        binding.matchesAdRow.isVisible = true
                    }
                }
            }
            adView = view
            binding.matchesAdViewContainer.removeAllViews()
            binding.matchesAdViewContainer.addView(view)
            view.loadAd(ConsentAwareAdRequest.build(context))
        }
    }

    class SpacerViewHolder(view: View) : RecyclerView.ViewHolder(view)

    private companion object {
        const val SPACER_HEIGHT_DP = 80f
    }
}
