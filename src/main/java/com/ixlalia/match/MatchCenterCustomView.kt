/*
 * Renders a match header whose layout and content follow the match's state, and moves between
 * regular, compact, expanded, fully expanded and bottom-expanded layouts by switching MotionLayout
 * constraint sets. A host pushes data in through updateInternalMatchState,
 * updateKickOffInformation, updatePlaytimeIndicator and updateScore. updateInternalMatchState
 * first fixes the coarse pre-match, live or post-match phase, which updateBroadcastersForState and
 * the nested-scroll handler then read. Nested scrolls from a NestedScrollView child drive layout
 * transitions, limited to one per second, while the transition listener keeps viewState and the
 * transitioning flag in step with the layout actually reached. The host wires the pager with
 * setViewPagerAdapter and then setTabLayoutMediator, and undoes that with the two reset methods.
 */
package com.ixlalia.match

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.StringRes
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixlalia.databinding.BroadcasterListItemBinding
import com.ixlalia.databinding.DividerBinding
import com.ixlalia.databinding.MatchCenterViewBinding
import com.ixlalia.firebase.responsemodel.match.MatchEventsItemDecoration
import com.ixlalia.model.Broadcaster
import com.ixlalia.model.DateQuality
import com.ixlalia.model.match.Match
import com.ixlalia.model.match.MatchState
import com.ixlalia.model.match.Minute
import com.ixlalia.model.match.Teams
import com.ixlalia.permissions.PermissionsHelper
import com.ixlalia.ui.R
import com.ixlalia.ui.view.util.attrToColor
import com.ixlalia.ui.view.util.isNightModeOn
import com.ixlalia.ui.view.util.setImageUrl
import com.ixlalia.ui.view.util.toBackgroundDrawable
import com.ixlalia.util.isNVScrolledToBottom
import com.ixlalia.util.isNVScrolledToTop
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import java.time.Instant
import java.util.Date
import kotlin.jvm.JvmOverloads
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Extends MotionLayout so the layouts named by id can be switched with transitionToState, and
 * implements KoinComponent so PermissionsHelper can be obtained by injection.
 */
class MatchCenterCustomView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MotionLayout(context, attrs, defStyleAttr), KoinComponent {

    /**
     * Coarse phase set in updateInternalMatchState: BEFORE and GOING_LIVE map to PRE_MATCH, FINAL
     * maps to POST_MATCH, and every other MatchState maps to LIVE.
     */
    enum class InternalMatchState {
        PRE_MATCH,
        LIVE,
        POST_MATCH
    }


    /**
     * Inflated with this view as parent, so the binding's views become direct children of the
     * MotionLayout and can be moved by its constraint sets.
     */
    private val binding =
        MatchCenterViewBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Set from transition start until completion; onNestedPreScroll returns early while it is set,
     * so a scroll cannot start a second transition mid-animation.
     */
    private var transitioning = false
    /**
     * Last layout reached, written only in onTransitionCompleted; the scroll handler branches on
     * this value rather than on currentState.
     */
    private var viewState: MatchCenterViewState = MatchCenterViewState.REGULAR
    /**
     * Time of the last scroll-triggered transition, read by isThrottleElapsed; because it starts
     * at construction, scrolls in the first second after creation change nothing.
     */
    private var lastStateChange: Instant = Instant.now()

    private var tabMediator: TabLayoutMediator? = null
    /**
     * Remembers whether the broadcaster bar belongs on screen, so that returning to the first tab
     * restores it after onTabUnselected hid it.
     */
    private var broadcasterVisible: Boolean = true

    var onBroadcasterClick: BroadcasterItemClickListener? = null
    /**
     * Receives the tapped team's dflDatalibraryClubId, three-letter code and short name, in that
     * order.
     */
    var onClubLogoClick: ((String, String, String) -> Unit)? = null
    var onNotificationBellClick: (() -> Unit)? = null
    /**
     * Invoked in place of toggling the bell when PermissionsHelper reports notifications as
     * disabled.
     */
    var onNotificationClickFailed: (() -> Unit)? = null

    /**
     * Resolved once from the theme at construction; used for the closed bottom bar and for each
     * broadcaster row.
     */
    private val cardBackgroundColor = context
        .theme.attrToColor(R.attr.backgroundColorCardDark)

    /**
     * Bottom bar background while the broadcaster list is open.
     */
    private val cardBackgroundReverseColor = context
        .theme.attrToColor(R.attr.backgroundColorCardDarkReverse)

    private val permissionsHelper: PermissionsHelper by inject()

    /**
     * Date qualities for which broadcasters are treated as not offered, even when the broadcaster
     * list is non-empty.
     */
    private val noBroadcastDateQualities = listOf(
        DateQuality.POSTPONED,
        DateQuality.AWARDED_TO,
        DateQuality.ABANDONED,
        DateQuality.PLAYED,
        DateQuality.DECLARED_VOID,
        DateQuality.SEASON_CANCELED
    )
    /**
     * Same list without POSTPONED, so a postponed pre-match still shows the ticket bar while the
     * other qualities hide the bar entirely.
     */
    private val closedDateQualities = noBroadcastDateQualities.filterNot { it == DateQuality.POSTPONED }

    /**
     * Stays PRE_MATCH until the first updateInternalMatchState call.
     */
    private var internalMatchState = InternalMatchState.PRE_MATCH

    init {
        // Leaving the first tab hides the broadcaster bar; returning to it restores the remembered
        // visibility.
        binding.tlMatchCenter.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                if (tab?.position == 0)
                    setBroadcasterVisible(false)
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                binding.run {
                    // Switching tabs while the events list is expanded or fully expanded first
                    // collapses back to the regular layout.
                    if (currentState == com.ixlalia.R.id.expanded || currentState == com.ixlalia.R.id.fullyExpanded)
                        transitionToState(com.ixlalia.R.id.regular)

                    when (tab?.position) {
                        0 -> setBroadcasterVisible(broadcasterVisible)
                    }
                }
            }
        })

        setTransitionListener(object : TransitionListener {
            override fun onTransitionChange(
                motionLayout: MotionLayout?,
                startId: Int,
                endId: Int,
                progress: Float
            ) {
                transitioning = true
            }

            override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {
                // Leaving the bottom-expanded layout by any transition restores the bar's closed
                // look; this test must run before viewState is overwritten below.
                if (viewState == MatchCenterViewState.BOTTOM_EXPANDED && currentId != com.ixlalia.R.id.bottomExpanded) {
                    setBottomBarAppearance(true)
                }

                // Both compact variants map to COMPACT, so the scroll handler treats them alike;
                // an id outside the six listed throws.
                viewState = when (currentId) {
                    com.ixlalia.R.id.regular -> MatchCenterViewState.REGULAR
                    com.ixlalia.R.id.compact -> MatchCenterViewState.COMPACT
                    com.ixlalia.R.id.expanded -> MatchCenterViewState.EXPANDED
                    com.ixlalia.R.id.fullyExpanded -> MatchCenterViewState.FULLY_EXPANDED
                    com.ixlalia.R.id.bottomExpanded -> MatchCenterViewState.BOTTOM_EXPANDED
                    com.ixlalia.R.id.compact_pre_match -> MatchCenterViewState.COMPACT
                    else -> throw IllegalStateException("The view has transitioned to an unknown state!")
                }

                transitioning = false
            }

            override fun onTransitionStarted(
                motionLayout: MotionLayout?,
                startId: Int,
                endId: Int
            ) {
                transitioning = true
            }

            override fun onTransitionTrigger(
                motionLayout: MotionLayout?,
                triggerId: Int,
                positive: Boolean,
                progress: Float
            ) {
            }
        })

        binding.ibMatchEvents.run {
            // Tints the events toggle with the theme's soft icon colour; a tap opens or closes the
            // events list.
            setColorFilter(context.theme.attrToColor(R.attr.colorIconSoft))
            setOnClickListener {
                toggleMatchEvents()
            }
        }

        // When notifications are disabled, only onNotificationClickFailed fires and the bell keeps
        // its state. Otherwise the selection flips before onNotificationBellClick runs, so the
        // callback can read the new state through isNotificationBellSelected.
        binding.ibNotificationBell.setOnClickListener { v ->
            if (!permissionsHelper.hasNotificationsEnabled()) {
                onNotificationClickFailed?.invoke()
                return@setOnClickListener
            }

            if (v.isSelected) {
                toggleNotificationBell(false)
            } else {
                toggleNotificationBell(true)
            }
            onNotificationBellClick?.invoke()
        }
    }

    /**
     * Scrolls the events list to its top, then opens it from the regular layout or returns to
     * regular from any other layout.
     */
    private fun toggleMatchEvents() {
        binding.rvMatchEvents.scrollToPosition(0)
        if (currentState == com.ixlalia.R.id.regular) expandMatchEvents() else transitionToState(com.ixlalia.R.id.regular)
    }

    private fun setPlaytimeVisible(isVisible: Boolean) {
        binding.apply {
            cvPlaytimeIndicator.visibility = if (isVisible) View.VISIBLE else View.GONE
            tvPlaytimeLabel.visibility = if (isVisible) View.VISIBLE else View.GONE
        }
    }

    private fun setKickoffVisible(isVisible: Boolean) {
        binding.apply {
            tvKickoff.visibility = if (isVisible) View.VISIBLE else View.GONE
            ivStadiumIcon.visibility = if (isVisible) View.VISIBLE else View.GONE
            tvStadiumName.visibility = if (isVisible) View.VISIBLE else View.GONE
        }
    }


    private fun setScoreVisible(isVisible: Boolean) {
        binding.apply {
            tvHomeTeamScore.visibility = if (isVisible) View.VISIBLE else View.GONE
            tvAwayTeamScore.visibility = if (isVisible) View.VISIBLE else View.GONE
        }
    }

    /**
     * Shows a bar in the home team's colours whose tap opens ticketSaleUrl through an ACTION_VIEW
     * intent; Color.parseColor throws IllegalArgumentException for a colour string it cannot
     * parse.
     */
    private fun showBuyTicketBar(match: Match) {
        val bgColor = Color.parseColor(match.teams.home.gradientStartColor)
        val fgColor = Color.parseColor(match.teams.home.textColor)
        val ticketSaleUrl = match.ticketSaleUrl

        binding.iBottomBar.apply {
            visibility = View.VISIBLE
            root.setBackgroundColor(bgColor)
            tvItemTitle.setTextColor(fgColor)
            tvItemTitle.text = context.getText(R.string.match_buyTicketButton_label)
            ivItemIcon.setColorFilter(fgColor)
            ivItemIcon.setImageResource(R.drawable.ic_attr_color_arrow_link_out)
            ivItemLogo.visibility = View.GONE

            root.setOnClickListener {
                val openUrlIntent = Intent(Intent.ACTION_VIEW, Uri.parse(ticketSaleUrl))
                context.startActivity(openUrlIntent)
            }
        }
    }

    /**
     * From the regular layout, opens the broadcaster list and gives the bar its open look; from
     * any other layout, returns to regular and restores the closed look.
     */
    private fun toggleBottomExpanded() {
        if (currentState == com.ixlalia.R.id.regular) {
            transitionToState(com.ixlalia.R.id.bottomExpanded)
            setBottomBarAppearance(false)
        } else {
            transitionToState(com.ixlalia.R.id.regular)
            setBottomBarAppearance(true)
        }
    }

    /**
     * With exactly one broadcaster, the bar itself shows its logo, and a tap reports that
     * broadcaster at index 0. With any other count, the bar becomes a toggle for a list of rows,
     * one per broadcaster, each reporting its own index. plannedKickOffInfoDate is passed to the
     * click listener unchanged.
     */
    private fun showBroadcasters(broadcasters: List<Broadcaster>, plannedKickOffInfoDate: Date? = null) {
        val foregroundColor = context.getColor(R.color.white)

        binding.iBottomBar.apply {
            tvItemTitle.text = context.getText(R.string.epg_liveOn_label)
            tvItemTitle.setTextColor(foregroundColor)
            ivItemIcon.setColorFilter(foregroundColor)

            if (broadcasters.size == 1) {
                root.setBackgroundColor(cardBackgroundColor)
                val broadcaster = broadcasters.first()
                ivItemLogo.setImageUrl(broadcaster.getLogoForBackground(context, cardBackgroundColor))
                ivItemLogo.visibility = View.VISIBLE
                root.setOnClickListener {
                    onBroadcasterClick?.onBroadcasterItemClick(broadcasters.first(), plannedKickOffInfoDate, 0)
                }
            } else {
                // Clearing first keeps rows from accumulating when broadcasters are pushed again
                // on a later state update.
                binding.llBroadcasterContainer.removeAllViews()

                broadcasters.forEachIndexed { index, broadcaster ->
                    val rowBinding = BroadcasterListItemBinding.inflate(LayoutInflater.from(context))

                    rowBinding.clItemRow.setBackgroundColor(cardBackgroundColor)
                    rowBinding.tvItemTitle.text = broadcaster.broadcasterName
                    rowBinding.tvItemTitle.setTextColor(foregroundColor)
                    rowBinding.ivItemIcon.setColorFilter(foregroundColor)
                    rowBinding.ivItemLogo.setImageUrl(broadcaster.getLogoForBackground(context, cardBackgroundColor))
                    rowBinding.root.setOnClickListener {
                        onBroadcasterClick?.onBroadcasterItemClick(broadcaster, plannedKickOffInfoDate, index)
                    }

                    binding.llBroadcasterContainer.addView(rowBinding.root)
                    // Inflated with attachToRoot true, so each row, the last one included, is
                    // directly followed by a divider.
                    DividerBinding.inflate(LayoutInflater.from(context), binding.llBroadcasterContainer, true)
                }

                // After a rebuild, the bar's arrow and colour match whether the list is currently
                // open.
                setBottomBarAppearance(currentState != com.ixlalia.R.id.bottomExpanded)

                root.setOnClickListener { toggleBottomExpanded() }
            }
        }
    }

    fun isNotificationBellSelected(): Boolean = binding.ibNotificationBell.isSelected

    /**
     * Sets selection and icon together: selected shows the ringing icon, unselected the off icon.
     */
    fun toggleNotificationBell(isEnabled: Boolean) {
        binding.ibNotificationBell.isSelected = isEnabled

        if (isEnabled) {
            binding.ibNotificationBell.setImageResource(R.drawable.ic_notification_ringing_red)
        } else {
            binding.ibNotificationBell.setImageResource(R.drawable.ic_notification_off)
        }
    }

    /**
     * Order matters here. Teams and per-state visibility are bound first, and internalMatchState
     * is set inside the when. updateDateQuality can then override the bell, kickoff and post-match
     * label. updateBroadcastersForState reads the freshly set internalMatchState.
     */
    fun updateInternalMatchState(state: MatchCenterState) {
        val match = state.match
        bindTeams(match.teams)
        when (match.state) {
            MatchState.BEFORE,
            MatchState.GOING_LIVE -> {
                // Night mode picks the white stadium icon, day mode the black one.
                val stadiumIconUrl = if (context.isNightModeOn())
                    match.stadiumIconUrlWhite else
                    match.stadiumIconUrlBlack

                internalMatchState = InternalMatchState.PRE_MATCH

                binding.tvPostMatchLabel.visibility = View.GONE
                binding.ibNotificationBell.visibility = View.VISIBLE
                binding.ibMatchEvents.visibility = View.GONE

                setScoreVisible(false)
                setTeamTlcCentered(true)
                setKickoffVisible(true)
                setPlaytimeVisible(false)
                bindStadium(stadiumIconUrl, match.stadiumName)
            }
            MatchState.FINAL -> {
                internalMatchState = InternalMatchState.POST_MATCH

                binding.tvPostMatchLabel.visibility = View.VISIBLE
                binding.ibNotificationBell.visibility = View.GONE
                binding.ibMatchEvents.visibility = View.VISIBLE

                setScoreVisible(true)
                setTeamTlcCentered(false)
                setKickoffVisible(false)
                setPlaytimeVisible(false)
            }
            else -> {
                internalMatchState = InternalMatchState.LIVE

                binding.tvPostMatchLabel.visibility = View.GONE
                binding.ibNotificationBell.visibility = View.VISIBLE
                binding.ibMatchEvents.visibility = View.VISIBLE

                setScoreVisible(true)
                setTeamTlcCentered(false)
                setKickoffVisible(false)
                setPlaytimeVisible(true)
            }
        }

        // Runs after the state block, so an awarded, abandoned, void or cancelled match hides the
        // bell and kickoff even in the pre-match or live state.
        updateDateQuality(match.dateQuality)
        updateBroadcastersForState(state)
    }

    /**
     * Postponed, countdown and pending texts are shown in red. A countdown inserts the state's
     * label into the localized minutes-to-kickoff template. Any other type shows the label as
     * given, in the body text colour.
     */
    fun updateKickOffInformation(kickOffInfoState: KickOffInfoState) {
        binding.tvKickoff.apply {
            when (kickOffInfoState.type) {
                KickOffType.POSTPONED -> {
                    setTextColor(context.theme.attrToColor(R.attr.colorRed))
                    setText(R.string.match_matchStateIndicator_postponed)
                }
                KickOffType.COUNTDOWN -> {
                    setTextColor(context.theme.attrToColor(R.attr.colorRed))
                    val label = String.format(context.getText(R.string.match_minutesToKickoff_label).toString(), kickOffInfoState.label)
                    text = label
                }
                KickOffType.KICKOFF_PENDING -> {
                    setTextColor(context.theme.attrToColor(R.attr.colorRed))
                    setText(R.string.match_kickoffPending_label)
                }
                else -> {
                    setTextColor(context.theme.attrToColor(R.attr.textColorBodyDark))
                    text = kickOffInfoState.label
                }
            }
        }
    }

    /**
     * Break states show fixed minutes: HALFTIME 45', PRE_EXTRA 90', HALFTIME_EXTRA 105', and
     * PRE_PENALTY or PENALTY 120'. Otherwise a non-zero injuryTime wins, so minute 90 with
     * injuryTime 3 shows +3', while minute 67 with injuryTime null or 0 shows 67'. A null Minute
     * leaves the label empty.
     */
    fun updatePlaytimeIndicator(playTime: Pair<Minute?, MatchState?>) {
        val (minutes, matchState) = playTime

        val indicatorText = if (minutes != null) {
            val injuryTime = minutes.injuryTime
            when {
                matchState == MatchState.HALFTIME -> "45'"
                matchState == MatchState.PRE_EXTRA -> "90'"
                matchState == MatchState.HALFTIME_EXTRA -> "105'"
                matchState == MatchState.PRE_PENALTY || matchState == MatchState.PENALTY -> "120'"
                injuryTime != null && injuryTime != 0 -> "+${injuryTime}'"
                else -> "${minutes.minute}'"
            }
        } else {
            ""
        }

        binding.cvPlaytimeIndicator.apply {
            // With no minute given, the indicator receives Minute(0, 0) instead.
            value = minutes ?: Minute(0, 0)
        }
        binding.tvPlaytimeLabel.text = indicatorText
    }

    fun updateScore(score: Pair<String?, String?>) {
        val (homeScore, awayScore) = score
        binding.tvHomeTeamScore.text = homeScore
        binding.tvAwayTeamScore.text = awayScore
    }

    /**
     * Closed uses the card colour with an up arrow; open uses the reverse colour with a down
     * arrow.
     */
    private fun setBottomBarAppearance(closed: Boolean) {
        binding.iBottomBar.apply {
            if (closed) {
                root.setBackgroundColor(cardBackgroundColor)
                ivItemIcon.setImageResource(R.drawable.ic_arrow_simple_up)
            } else {
                root.setBackgroundColor(cardBackgroundReverseColor)
                ivItemIcon.setImageResource(R.drawable.ic_arrow_simple_down)
            }
        }
    }

    /**
     * Binds both teams the same way: logo and tap callback, a box background from
     * gradientStartColor, the three-letter code in full and compact views, and the text colour for
     * code and score. Each listener captures this call's teams, so rebinding replaces it with the
     * latest data.
     */
    private fun bindTeams(teams: Teams) {
        // HOME TEAM
        binding.ivHomeTeamLogo.setImageUrl(teams.home.logoUrl)
        binding.ivHomeTeamLogo.setOnClickListener {
            onClubLogoClick?.invoke(
                teams.home.dflDatalibraryClubId,
                teams.home.threeLetterCode,
                teams.home.nameShort
            )
        }

        binding.vHomeTeamBox.background = Color
            .parseColor(teams.home.gradientStartColor)
            .toBackgroundDrawable(context)

        binding.tvHomeTeamTlc.run {
            setTextColor(Color.parseColor(teams.home.textColor))
            text = teams.home.threeLetterCode
        }

        binding.tvHomeTeamScore.setTextColor(Color.parseColor(teams.home.textColor))
        binding.tvHomeTeamTlcCompact.text = teams.home.threeLetterCode

        // AWAY TEAM
        binding.ivAwayTeamLogo.setImageUrl(teams.away.logoUrl)
        binding.ivAwayTeamLogo.setOnClickListener {
            onClubLogoClick?.invoke(
                teams.away.dflDatalibraryClubId,
                teams.away.threeLetterCode,
                teams.away.nameShort
            )
        }

        binding.vAwayTeamBox.background = Color
            .parseColor(teams.away.gradientStartColor)
            .toBackgroundDrawable(context)

        binding.tvAwayTeamTlc.run {
            setTextColor(Color.parseColor(teams.away.textColor))
            text = teams.away.threeLetterCode
        }

        binding.tvAwayTeamScore.setTextColor(Color.parseColor(teams.away.textColor))
        binding.tvAwayTeamTlcCompact.text = teams.away.threeLetterCode
    }

    /**
     * Pre-match centres the codes, since no score is shown; the other states align them to the
     * top.
     */
    private fun setTeamTlcCentered(isCentered: Boolean) {
        val gravity = if (isCentered) Gravity.CENTER else Gravity.TOP
        binding.tvHomeTeamTlc.gravity = gravity
        binding.tvAwayTeamTlc.gravity = gravity
    }

    /**
     * POSTPONED only changes the kickoff text. Awarded, abandoned, void and cancelled hide the
     * bell and kickoff and show the quality's own label in red. Any other value, null and PLAYED
     * included, sets the final-score text without touching colour or visibility, which stay as the
     * state block set them.
     */
    private fun updateDateQuality(dateQuality: DateQuality?) {
        when (dateQuality) {
            DateQuality.POSTPONED -> updateKickOffInformation(KickOffInfoState(KickOffType.POSTPONED))
            DateQuality.AWARDED_TO,
            DateQuality.ABANDONED,
            DateQuality.DECLARED_VOID,
            DateQuality.SEASON_CANCELED -> {
                binding.ibNotificationBell.visibility = View.GONE
                setKickoffVisible(false)
                setPostMatchLabel(dateQuality.dateQualityLabel)
            }
            else -> setPostMatchLabel(R.string.match_finalScore_label, false)
        }
    }

    /**
     * With overrideColor false, only the text changes; colour and visibility are left as they
     * were.
     */
    private fun setPostMatchLabel(@StringRes textRes: Int, overrideColor: Boolean = true) {
        binding.tvPostMatchLabel.run {
            if (overrideColor) {
                setTextColor(context.theme.attrToColor(R.attr.colorRed))
                visibility = View.VISIBLE
            }
            setText(textRes)
        }
    }

    /**
     * Without a stadium name, nothing is bound, and the previous icon and name stay.
     */
    private fun bindStadium(stadiumIconUrl: String?, stadiumName: String?) {
        if (stadiumName != null) {
            binding.ivStadiumIcon.setImageUrl(stadiumIconUrl)
            binding.tvStadiumName.text = stadiumName
        }
    }

    /**
     * Picks fullyExpanded when the header plus the events list is taller than the display height
     * minus the tab strip. For example, a 2000 px display with a 100 px tab strip leaves 1900 px;
     * a 600 px header and a 1500 px list give 2100, which exceeds it, so fullyExpanded is used.
     * Otherwise the layout goes to expanded.
     */
    private fun expandMatchEvents() {
        val rootViewHeight = context.resources.displayMetrics.heightPixels
        val remainingHeight = rootViewHeight - binding.tlMatchCenter.height

        if (binding.header.height + binding.rvMatchEvents.height > remainingHeight) {
            binding.rvMatchEvents.scrollToPosition(0)
            transitionToState(com.ixlalia.R.id.fullyExpanded)
        } else {
            transitionToState(com.ixlalia.R.id.expanded)
        }
    }

    fun resetViewPagerAdapter() {
        binding.pager.adapter = null
    }

    /**
     * Detaches and drops the mediator; setTabLayoutMediator creates a new one.
     */
    fun resetTabLayoutMediator() {
        tabMediator?.detach()
        tabMediator = null
    }

    fun setViewPagerAdapter(adapter: MatchCenterPagerAdapter) {
        binding.pager.adapter = adapter
    }

    /**
     * Must follow setViewPagerAdapter, because TabLayoutMediator.attach throws when the pager has
     * no adapter; pager positions beyond the three titled tabs throw here.
     */
    fun setTabLayoutMediator() {
        tabMediator = TabLayoutMediator(binding.tlMatchCenter, binding.pager) { tab, position ->
            tab.text = when (position) {
                0 -> context.getString(R.string.liveticker_tabTitle)
                1 -> context.getString(R.string.lineup_tabTitle)
                2 -> context.getString(R.string.stats_tabTitle)
                else -> throw IllegalStateException("Tab position can't be resolved")
            }
        }.also { it.attach() }
    }

    /**
     * Each call adds one more MatchEventsItemDecoration to the list.
     */
    fun setupMatchEvents(
        layoutManager: LinearLayoutManager,
        adapter: MatchEventAdapter
    ) {
        binding.rvMatchEvents.let {
            it.layoutManager = layoutManager
            it.adapter = adapter
            it.addItemDecoration(MatchEventsItemDecoration(it.context))
        }
    }

    /**
     * Jumps to the page without animation; a null or unrecognised target leaves the current page.
     */
    fun setCurrentPagerItem(screenTarget: String?) {
        when (screenTarget) {
            "liveticker" -> {
                binding.pager.setCurrentItem(0, false)
            }
            "lineup" -> {
                binding.pager.setCurrentItem(1, false)
            }
        }
    }

    /**
     * Only NestedScrollView targets count, and nothing happens mid-transition. Scrolling up at the
     * top from regular expands the events list. Scrolling down from regular compacts, using the
     * pre-match variant before kickoff. Scrolling down from expanded, or down at the bottom from
     * fully expanded, returns to regular, as does scrolling up at the top from compact. consumed
     * is left untouched, so the child still scrolls by the full dy.
     */
    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {
        if (target !is NestedScrollView || transitioning) return

        if (dy < 0 && target.isNVScrolledToTop() && viewState == MatchCenterViewState.REGULAR) {
            if (isThrottleElapsed()) {
                expandMatchEvents()
                lastStateChange = Instant.now()
            }
        } else if (dy > 0 && viewState == MatchCenterViewState.REGULAR) {
            if (isThrottleElapsed()) {
                if (internalMatchState == InternalMatchState.PRE_MATCH) {
                    transitionToState(com.ixlalia.R.id.compact_pre_match)
                } else {
                    transitionToState(com.ixlalia.R.id.compact)

                }
                lastStateChange = Instant.now()
            }
        } else if (dy > 0 && viewState == MatchCenterViewState.EXPANDED) {
            if (isThrottleElapsed()) {
                transitionToState(com.ixlalia.R.id.regular)
                lastStateChange = Instant.now()
            }
        } else if (dy > 0 && target.isNVScrolledToBottom() && viewState == MatchCenterViewState.FULLY_EXPANDED) {
            if (isThrottleElapsed()) {
                transitionToState(com.ixlalia.R.id.regular)
                lastStateChange = Instant.now()
            }
        } else if (dy < 0 && target.isNVScrolledToTop() && viewState == MatchCenterViewState.COMPACT) {
            if (isThrottleElapsed()) {
                transitionToState(com.ixlalia.R.id.regular)
                lastStateChange = Instant.now()
            }
        } else if (viewState == MatchCenterViewState.BOTTOM_EXPANDED) {
            transitionToState(com.ixlalia.R.id.regular)
        }
    }

    // Allows at most one scroll-triggered state change per second
    private fun isThrottleElapsed(): Boolean = lastStateChange.plusMillis(1000L).isBefore(Instant.now())

    /**
     * Takes a nullable value so match.dateQuality passes straight in; null is in neither list, so
     * it counts as broadcasts offered.
     */
    private fun isNoBroadcastDateQuality(dateQuality: DateQuality?): Boolean = noBroadcastDateQualities.contains(dateQuality)

    private fun isClosedDateQuality(dateQuality: DateQuality?): Boolean = closedDateQualities.contains(dateQuality)

    /**
     * Hides or shows the multi-broadcaster list and the bottom bar together.
     */
    private fun setBroadcasterVisible(visible: Boolean) {
        binding.llBroadcasterContainer.visibility = if (visible) View.VISIBLE else View.GONE
        binding.iBottomBar.root.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Before kickoff, offered broadcasters are shown with the planned kickoff; if none are
     * offered, the ticket bar appears unless the quality is closed, in which case everything is
     * hidden. While live, broadcasters are shown without a kickoff date or hidden. After the match
     * the bar is always hidden. Each branch stores its result in broadcasterVisible for tab
     * reselection.
     */
    private fun updateBroadcastersForState(matchCenterState: MatchCenterState) {
        val match = matchCenterState.match
        val broadcasters = matchCenterState.broadcasters

        // For example, two broadcasters with POSTPONED still count as none offered; before kickoff
        // this leads to the ticket bar, since POSTPONED is not a closed quality.
        val noBroadcastsOffered = broadcasters.isEmpty() || isNoBroadcastDateQuality(match.dateQuality)

        when (internalMatchState) {
            InternalMatchState.PRE_MATCH -> broadcasterVisible = if (noBroadcastsOffered) {
                if (isClosedDateQuality(match.dateQuality)) {
                    setBroadcasterVisible(false)
                    false
                } else {
                    showBuyTicketBar(match)
                    true
                }
            } else {
                showBroadcasters(broadcasters, match.plannedKickOff)
                true
            }
            InternalMatchState.LIVE -> broadcasterVisible = if (noBroadcastsOffered) {
                setBroadcasterVisible(false)
                false
            } else {
                setBroadcasterVisible(true)
                showBroadcasters(broadcasters)
                true
            }
            InternalMatchState.POST_MATCH -> {
                broadcasterVisible = false
                setBroadcasterVisible(broadcasterVisible)
            }
        }
    }

    private companion object
}
