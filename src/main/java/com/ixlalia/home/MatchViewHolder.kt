/*
 * Binds one match to a list row: team logos and codes, a score or centered-code layout, and an
 * info slot that shows a date-quality indicator, broadcaster logos or a text label. bind first
 * checks the date quality, which may claim the info slot and set prioriseDateQuality. It then
 * hands off by match state to bindPrematchState, bindLiveState or bindFinalState, which read that
 * flag. Taps on the row and on the info container call the onRowClick and onInfoClick lambdas that
 * bind reassigns. A swipe changes the push subscription on an IO coroutine, and unbind clears the
 * bottom margin that bind may add.
 */
package com.ixlalia.home

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.ixlalia.DFLTrackingManager
import com.ixlalia.databinding.MatchSnippetRowBinding
import com.ixlalia.match.MatchItemClickListener
import com.ixlalia.match.Swipeable
import com.ixlalia.model.Broadcaster
import com.ixlalia.model.DateQuality
import com.ixlalia.model.match.Match
import com.ixlalia.model.match.MatchState
import com.ixlalia.permissions.PermissionsHelper
import com.ixlalia.push.PushManager
import com.ixlalia.ui.R
import com.ixlalia.ui.view.util.attrToColor
import com.ixlalia.ui.view.util.setImageUrl
import com.ixlalia.ui.view.util.toBackgroundDrawable
import com.ixlalia.ui.view.util.convertDpToPixel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.math.roundToInt

/**
 * Serves as its own click listener, and as the Swipeable and Unbindable hooks the list calls.
 * scope runs subscription changes off the main thread.
 */
open class MatchViewHolder(
    val scope: CoroutineScope,
    val binding: MatchSnippetRowBinding,
    private val pushManager: PushManager,
    private val permissionsHelper: PermissionsHelper,
    private val listener: MatchItemClickListener,
    val trackingManager: DFLTrackingManager,
) : RecyclerView.ViewHolder(binding.root), View.OnClickListener, Unbindable,
    Swipeable {

    /**
     * Set at the start of bind; onSwipe reads it, so swiping a holder that was never bound throws
     * UninitializedPropertyAccessException.
     */
    lateinit var match: Match

    /**
     * Mirrors whether pushManager reports this match as subscribed at the last bind.
     */
    override var isActivated: Boolean = false
    /**
     * Computed in bind from state and subscription; see the example there.
     */
    override var isSwipeable: Boolean = false

    private val context = binding.root.context

    /**
     * Resolved once from the theme when the holder is created, so every bind reuses the same
     * colors.
     */
    private val bodySoftColor = context.theme.attrToColor(R.attr.textColorBodySoft)
    private val redColor = context.theme.attrToColor(R.attr.colorRed)
    private val headlineColor = context.theme.attrToColor(R.attr.textColorHeadlineReduced)
    private val scoreColor = context.theme.attrToColor(R.attr.textColorScoreResults)
    private val boxColor = context.theme.attrToColor(R.attr.colorBox)

    /**
     * Start as no-ops so a tap before the first bind does nothing. onRowClick is rebuilt on every
     * bind; onInfoClick is replaced only by the branches that fill the info slot.
     */
    private var onRowClick: () -> Unit = ::ignoreRowClick
    private var onInfoClick: () -> Unit = ::ignoreInfoClick

    companion object {
        /**
         * Logos show only if there is a broadcaster, the date quality is null or ignorable, and
         * there is no highlight. Because ?: binds tighter than &&, a null dateQuality counts as
         * ignorable: null, one broadcaster, no highlight gives true; the same with a highlight
         * gives false.
         */
        fun shouldShowEpgLogo(
            dateQuality: DateQuality?,
            broadcasters: List<Broadcaster>,
            hasHighlight: Boolean
        ): Boolean {
            return broadcasters.isNotEmpty() &&
                    dateQuality?.canBeIgnored() ?: true &&
                    hasHighlight.not()
        }

        private fun ignoreRowClick() {}

        private fun ignoreInfoClick() {}

        /**
         * The handlers take the holder as a parameter, so the stored lambdas capture it and the
         * match of that bind. All of them call onMatchItemClick except onTicketClick and
         * notifyBroadcastersClick.
         */
        private fun notifyMatchRowClick(holder: MatchViewHolder, match: Match) {
            holder.listener.onMatchItemClick(match)
        }

        private fun onHighlightClick(holder: MatchViewHolder, match: Match) {
            holder.listener.onMatchItemClick(match)
        }

        private fun onFinalInfoClick(holder: MatchViewHolder, match: Match) {
            holder.listener.onMatchItemClick(match)
        }

        private fun onLiveInfoClick(holder: MatchViewHolder, match: Match) {
            holder.listener.onMatchItemClick(match)
        }

        private fun onTicketClick(holder: MatchViewHolder, match: Match) {
            // Passes only the ticket sale URL, not the match.
            holder.listener.onTicketItemClick(match.ticketSaleUrl)
        }

        private fun onPrematchInfoClick(holder: MatchViewHolder, match: Match) {
            holder.listener.onMatchItemClick(match)
        }

        private fun notifyBroadcastersClick(
            holder: MatchViewHolder,
            match: Match,
            broadcasters: List<Broadcaster>
        ) {
            holder.listener.onBroadcastersClick(match, broadcasters)
        }

        private fun onStateIndicatorClick(holder: MatchViewHolder, match: Match) {
            holder.listener.onMatchItemClick(match)
        }
    }

    init {
        // Both views share this listener; onClick tells them apart by view id.
        binding.root.setOnClickListener(this)
        binding.clMatchInfoContainer.setOnClickListener(this)
    }

    /**
     * Keeps the horizontal padding and sets equal top and bottom padding from the logo category.
     */
    private fun setLogoPadding(imageView: ImageView, broadcaster: Broadcaster) {
        val padding = logoPaddingPx(broadcaster)
        imageView.setPadding(imageView.paddingLeft, padding, imageView.paddingRight, padding)
    }

    /**
     * Shows the broadcaster container in place of tvMatchInfo. One broadcaster shows one logo, two
     * show both, and more than two show only the label. An empty list matches no branch, but bind
     * calls this only when shouldShowEpgLogo has ruled that out.
     */
    private fun showEpgLogos(broadcasters: List<Broadcaster>) {
        with(binding) {
            clEpgContainer.root.isVisible = true
            tvMatchInfo.isVisible = false
            when {
                broadcasters.size == 1 -> {
                    val broadcaster = broadcasters.first()
                    with(clEpgContainer) {
                        setLogoPadding(ivEpgLogoOne, broadcaster)
                        ivEpgLogoOne.isVisible = true
                        ivEpgLogoTwo.isVisible = false
                        epgMultipleBroadcastersLabel.isVisible = false
                        ivEpgLogoOne.setImageUrl(broadcaster.getModeSpecificLogo(context))
                    }
                }
                broadcasters.size == 2 -> {
                    val broadcaster1 = broadcasters[0]
                    val broadcaster2 = broadcasters[1]
                    with(clEpgContainer) {
                        setLogoPadding(ivEpgLogoOne, broadcaster1)
                        setLogoPadding(ivEpgLogoTwo, broadcaster2)
                        ivEpgLogoOne.isVisible = true
                        ivEpgLogoTwo.isVisible = true
                        epgMultipleBroadcastersLabel.isVisible = false
                        ivEpgLogoOne.setImageUrl(broadcaster1.getModeSpecificLogo(context))
                        ivEpgLogoTwo.setImageUrl(broadcaster2.getModeSpecificLogo(context))
                    }
                }
                broadcasters.size > 2 -> {
                    with(clEpgContainer) {
                        ivEpgLogoOne.isVisible = false
                        ivEpgLogoTwo.isVisible = false
                        epgMultipleBroadcastersLabel.isVisible = true
                        // Clearing the images stops a recycled row from keeping logos from an
                        // earlier match behind the hidden views.
                        ivEpgLogoOne.setImageUrl(null)
                        ivEpgLogoTwo.setImageUrl(null)
                    }
                }
            }
        }
    }

    /**
     * Shows both scores in neutral theme colors. A highlight takes the info slot unless a
     * date-quality indicator is already shown. Otherwise the "final" label replaces whatever bind
     * put there, broadcaster logos and their click handler included.
     */
    private fun bindFinalState(match: Match, prioriseDateQuality: Boolean) {
        with(binding) {
            vHomeTeamBox.setBackgroundColor(boxColor)
            vAwayTeamBox.setBackgroundColor(boxColor)

            tvHomeTeamTlc.setTextColor(headlineColor)
            tvHomeTeamTlc.isVisible = true
            tvHomeTeamTlcCentered.isVisible = false

            tvAwayTeamTlc.setTextColor(headlineColor)
            tvAwayTeamTlc.isVisible = true
            tvAwayTeamTlcCentered.isVisible = false

            tvHomeTeamScore.setTextColor(scoreColor)
            tvHomeTeamScore.isVisible = true
            tvHomeTeamScore.text = match.totalHomeScore()
            tvAwayTeamScore.setTextColor(scoreColor)
            tvAwayTeamScore.isVisible = true
            tvAwayTeamScore.text = match.totalGuestScore()

            when {
                match.hasHighlight() && !prioriseDateQuality -> {
                    clEpgContainer.root.isVisible = false
                    tvMatchInfo.isVisible = true
                    tvMatchInfo.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_attr_color_play_icon,
                        0,
                        0,
                        0
                    )
                    // 4dp converted to pixels and rounded; at density 2.75 that gives 11px.
                    tvMatchInfo.compoundDrawablePadding =
                        tvMatchInfo.context.convertDpToPixel(4f).roundToInt()
                    tvMatchInfo.setTextColor(bodySoftColor)
                    tvMatchInfo.setText(R.string.match_matchStateIndicator_highlight)
                    onInfoClick = { onHighlightClick(this@MatchViewHolder, match) }
                }
                // Leaves the indicator and click handler that showStateIndicator set in bind.
                prioriseDateQuality -> {
                    // do nothing
                }
                else -> {
                    clEpgContainer.root.isVisible = false
                    tvMatchInfo.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                    tvMatchInfo.compoundDrawablePadding = 0
                    tvMatchInfo.isVisible = true
                    tvMatchInfo.setTextColor(bodySoftColor)
                    tvMatchInfo.setText(R.string.match_matchStateIndicator_final)
                    onInfoClick = { onFinalInfoClick(this@MatchViewHolder, match) }
                }
            }
        }
    }

    /**
     * Colors come from the team's color strings; Color.parseColor throws IllegalArgumentException
     * if one cannot be parsed. Only an empty broadcaster list writes the live ticker label. This
     * method does not read prioriseDateQuality, so with no broadcasters the label replaces a
     * date-quality indicator.
     */
    private fun bindLiveState(match: Match, broadcasters: List<Broadcaster>) {
        val homeTeamColor = Color.parseColor(match.teams.home.textColor)
        val guestTeamColor = Color.parseColor(match.teams.away.textColor)

        with(binding) {
            vHomeTeamBox.background =
                Color.parseColor(match.teams.home.gradientStartColor).toBackgroundDrawable(context)
            vAwayTeamBox.background =
                Color.parseColor(match.teams.away.gradientStartColor).toBackgroundDrawable(context)

            tvHomeTeamTlc.isVisible = true
            tvHomeTeamTlc.setTextColor(homeTeamColor)
            tvHomeTeamTlcCentered.isVisible = false
            tvAwayTeamTlc.isVisible = true
            tvAwayTeamTlc.setTextColor(guestTeamColor)
            tvAwayTeamTlcCentered.isVisible = false

            tvHomeTeamScore.isVisible = true
            tvHomeTeamScore.setTextColor(homeTeamColor)
            tvHomeTeamScore.text = match.totalHomeScore()
            tvAwayTeamScore.isVisible = true
            tvAwayTeamScore.setTextColor(guestTeamColor)
            tvAwayTeamScore.text = match.totalGuestScore()

            if (broadcasters.isEmpty()) {
                clEpgContainer.root.isVisible = false
                tvMatchInfo.isVisible = true
                tvMatchInfo.setTextColor(bodySoftColor)
                tvMatchInfo.setText(R.string.match_matchStateIndicator_liveticker)
                onInfoClick = { onLiveInfoClick(this@MatchViewHolder, match) }
            }
        }
    }

    /**
     * Hides scores and shows the centered codes. No broadcasters and no indicator gives the ticket
     * label with a ticket icon, and a tap opens the ticket URL. No broadcasters but an indicator
     * keeps the indicator and routes the tap to onPrematchInfoClick. With broadcasters, the slot
     * is left as bind set it.
     */
    private fun bindPrematchState(
        match: Match,
        broadcasters: List<Broadcaster>,
        prioriseDateQuality: Boolean
    ) {
        with(binding) {
            vHomeTeamBox.setBackgroundColor(context.theme.attrToColor(R.attr.colorBox))
            vAwayTeamBox.setBackgroundColor(context.theme.attrToColor(R.attr.colorBox))

            tvHomeTeamTlc.isVisible = false
            tvHomeTeamTlcCentered.setTextColor(headlineColor)
            tvHomeTeamTlcCentered.isVisible = true
            tvHomeTeamScore.isVisible = false
            tvAwayTeamTlc.isVisible = false
            tvAwayTeamTlcCentered.isVisible = true
            tvAwayTeamTlcCentered.setTextColor(headlineColor)
            tvAwayTeamScore.isVisible = false

            if (broadcasters.isEmpty() && !prioriseDateQuality) {
                clEpgContainer.root.isVisible = false

                onInfoClick = { onTicketClick(this@MatchViewHolder, match) }
                tvMatchInfo.isVisible = true
                tvMatchInfo.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_attr_color_tickets,
                    0,
                    0,
                    0
                )
                tvMatchInfo.compoundDrawablePadding =
                    tvMatchInfo.context.convertDpToPixel(4f).roundToInt()
                tvMatchInfo.setTextColor(bodySoftColor)
                tvMatchInfo.setText(R.string.match_matchStateIndicator_prematch)
            } else if (broadcasters.isEmpty()) {
                onInfoClick = { onPrematchInfoClick(this@MatchViewHolder, match) }
            }
        }
    }

    /**
     * Truncates rather than rounds: a 5dp padding at density 2.625 is 13.125px and becomes 13.
     */
    private fun logoPaddingPx(broadcaster: Broadcaster) =
        context.convertDpToPixel(broadcaster.logoCategory.padding.toFloat()).toInt()

    /**
     * Clears any ticket or play icon and padding left on this recycled row, then shows the text in
     * red; a tap opens the match.
     */
    private fun showStateIndicator(match: Match, @StringRes text: Int) {
        with(binding) {
            clEpgContainer.root.isVisible = false
            tvMatchInfo.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            tvMatchInfo.compoundDrawablePadding = 0
            tvMatchInfo.isVisible = true
            tvMatchInfo.setTextColor(redColor)
            tvMatchInfo.setText(text)
            onInfoClick = { onStateIndicatorClick(this@MatchViewHolder, match) }
        }
    }

    /**
     * Sends the new subscription state, the match id and both team codes, with the fixed source
     * label "MatchSnippet".
     */
    private fun trackSubscription(subscribed: Boolean, match: Match) {
        trackingManager.trackMatchSubscription(
            subscribed,
            match.dflMatchId,
            match.teams.home.threeLetterCode,
            match.teams.away.threeLetterCode,
            "MatchSnippet"
        )
    }

    /**
     * Order matters: date quality is handled before match state so the state binders know whether
     * an indicator already owns the info slot. requiresMargin adds a 40dp bottom margin, and bind
     * never removes it; only unbind resets it.
     */
    fun bind(
        match: Match,
        broadcasters: List<Broadcaster>,
        requiresMargin: Boolean = false,
        showClubLogos: Boolean
    ) {
        this.match = match

        with(binding) {
            if (requiresMargin) {
                val lp = (root.layoutParams as RecyclerView.LayoutParams)
                lp.setMargins(0, 0, 0, context.convertDpToPixel(40f).roundToInt())
                root.layoutParams = lp
            }

            ivHomeTeamLogo.setImageUrl(match.teams.home.logoUrl)
            ivHomeTeamLogo.contentDescription = "Club logo " + match.teams.home.nameFull
            tvHomeTeamTlc.text = match.teams.home.threeLetterCode
            tvHomeTeamTlcCentered.text = match.teams.home.threeLetterCode
            // Nullable binding fields, so the name is set only when the inflated layout contains
            // these views.
            tvHomeTeamName?.text = match.teams.home.nameShort

            ivAwayTeamLogo.setImageUrl(match.teams.away.logoUrl)
            ivAwayTeamLogo.contentDescription = "Club logo " + match.teams.away.nameFull
            tvAwayTeamTlc.text = match.teams.away.threeLetterCode
            tvAwayTeamTlcCentered.text = match.teams.away.threeLetterCode
            tvAwayTeamName?.text = match.teams.away.nameShort

            var prioriseDateQuality = false

            // Abandoned, awarded, void, cancelled and postponed matches show a red indicator and
            // set the flag. Any other quality may show broadcaster logos, whose tap opens the
            // broadcaster list.
            when (match.dateQuality) {
                DateQuality.ABANDONED -> {
                    prioriseDateQuality = true
                    showStateIndicator(match, R.string.matches_matchStateIndicator_abandoned)
                }
                DateQuality.AWARDED_TO -> {
                    prioriseDateQuality = true
                    showStateIndicator(match, R.string.matches_matchStateIndicator_awardedTo)
                }
                DateQuality.DECLARED_VOID -> {
                    prioriseDateQuality = true
                    showStateIndicator(match, R.string.matches_matchStateIndicator_declaredVoid)
                }
                DateQuality.SEASON_CANCELED -> {
                    prioriseDateQuality = true
                    showStateIndicator(match, R.string.matches_matchStateIndicator_canceled)
                }
                DateQuality.POSTPONED -> {
                    prioriseDateQuality = true
                    showStateIndicator(match, R.string.matches_matchStateIndicator_postponed)
                }
                else -> {
                    if (shouldShowEpgLogo(match.dateQuality, broadcasters, match.hasHighlight())) {
                        showEpgLogos(broadcasters)
                        onInfoClick = {
                            notifyBroadcastersClick(this@MatchViewHolder, match, broadcasters)
                        }
                    }
                }
            }

            when (match.state) {
                MatchState.BEFORE,
                MatchState.GOING_LIVE -> bindPrematchState(
                    match = match,
                    broadcasters = broadcasters,
                    prioriseDateQuality = prioriseDateQuality
                )
                MatchState.FIRST_HALF,
                MatchState.HALFTIME,
                MatchState.SECOND_HALF,
                MatchState.PRE_EXTRA,
                MatchState.FIRST_HALF_EXTRA,
                MatchState.HALFTIME_EXTRA,
                MatchState.SECOND_HALF_EXTRA,
                MatchState.PRE_PENALTY,
                MatchState.PENALTY -> {
                    bindLiveState(match, broadcasters)
                }
                MatchState.FINAL -> {
                    bindFinalState(match, prioriseDateQuality)
                }
            }

            ivHomeTeamLogo.contentDescription = "Placeholder"
            ivHomeTeamLogo.isVisible = showClubLogos

            ivAwayTeamLogo.contentDescription = "Placeholder"
            ivAwayTeamLogo.isVisible = showClubLogos

            // Read again on every bind, so a recycled holder does not keep another match's
            // subscription state.
            isActivated = pushManager.isMatchSubscribed(match.dflMatchId)

            // For example, a finished match the user is not subscribed to cannot be swiped, while
            // a finished match still subscribed can be swiped to unsubscribe.
            isSwipeable = match.state != MatchState.FINAL || isActivated

            // onSwipe reads this indicator to choose between unsubscribing and subscribing, so it
            // must stay tied to isActivated.
            vSubscriptionIndicator.isVisible =
                isActivated && permissionsHelper.hasNotificationsEnabled()

            onRowClick = { notifyMatchRowClick(this@MatchViewHolder, match) }
        }
    }

    /**
     * Taps on views other than the row root and the info container are ignored.
     */
    override fun onClick(v: View) {
        when (v.id) {
            com.ixlalia.R.id.cl_match_snippet_row -> onRowClick()
            com.ixlalia.R.id.cl_match_info_container -> onInfoClick()
        }
    }

    /**
     * With notifications disabled, the listener is told and nothing changes. A visible indicator
     * means unsubscribe, any non-final match means subscribe, and a finished match without the
     * indicator does nothing. The pushManager call runs on Dispatchers.IO in scope, and tracking
     * is sent only when it returns true.
     */
    override fun onSwipe(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        if (permissionsHelper.hasNotificationsEnabled().not()) {
            listener.onEnableNotifactionsFailed()
            return
        }

        // Throws ClassCastException if the list passes a holder of another type.
        val matchViewHolder = viewHolder as MatchViewHolder
        val matchSnippetRowBinding = matchViewHolder.binding
        when {
            matchSnippetRowBinding.vSubscriptionIndicator.isVisible -> {
                scope.launch(Dispatchers.IO) {
                    val subscribed = pushManager.setMatchSubscription(
                        (viewHolder as MatchViewHolder).match.dflMatchId,
                        false
                    )
                    if (subscribed) {
                        trackSubscription(false, match)
                    } else {
                        withContext(Dispatchers.Main) { }
                    }
                }
            }
            matchViewHolder.match.state != MatchState.FINAL -> {
                scope.launch(Dispatchers.IO) {
                    val subscribed = pushManager.setMatchSubscription(
                        (viewHolder as MatchViewHolder).match.dflMatchId,
                        true
                    )
                    if (subscribed) {
                        trackSubscription(true, match)
                    } else {
                        withContext(Dispatchers.Main) { }
                    }
                }
            }
        }
    }

    /**
     * Sets all four margins to zero, undoing the bottom margin from bind and any other margin on
     * this row.
     */
    override fun unbind() {
        with(binding) {
            val lp = (root.layoutParams as RecyclerView.LayoutParams)
            lp.setMargins(0, 0, 0, 0)
            root.layoutParams = lp
        }
    }
}
