/*
 * Shows one season ranking as a vertical card: the leader in a LeadingRankingView and the second
 * and third places in RegularRankingView rows. The ranking is fixed at inflation from an XML
 * integer attribute. The caller must set rankingType before calling updateCard or showError,
 * because both read it. updateCard takes a list ordered from first place, fills the three slots,
 * and enables the full-ranking button only when the list has entries. Row clicks pass the
 * contestant's dflDatalibraryObjectId to onContestantRowClicked, and the button calls
 * onDetailActionClick.
 */
package com.ixlalia.stats.viewcomponents

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewOutlineProvider
import android.widget.LinearLayout
import androidx.core.content.res.getIntegerOrThrow
import com.ixlalia.DFLApplication
import com.ixlalia.Utils
import com.ixlalia.awsMatchFactsLinkContext
import com.ixlalia.databinding.RankingCardBinding
import com.ixlalia.firebase.Ranking
import com.ixlalia.firebase.RankingType
import com.ixlalia.model.stats.Contestant
import com.ixlalia.ui.R
import com.ixlalia.ui.view.util.isNightModeOn
import java.util.Locale

class RankingCard : LinearLayout {

    /**
     * Inflated with this view as parent, so the row layout is attached directly under the card.
     */
    private val binding: RankingCardBinding

    /**
     * Must be assigned before updateCard or showError runs, otherwise reading this lateinit throws
     * UninitializedPropertyAccessException.
     */
    lateinit var rankingType: RankingType
    /**
     * Set by the constructor from the rankingCardTarget attribute; it decides titles and value
     * formatting on each later updateCard.
     */
    lateinit var ranking: Ranking

    /**
     * Receives the clicked contestant's object id; clicks on empty rows or on contestants with a
     * null id never reach it.
     */
    var onContestantRowClicked: ((contestantId: String) -> Unit)? = null
    var onDetailActionClick: (() -> Unit)? = null

    /**
     * requireNotNull makes construction throw IllegalArgumentException when the application has no
     * trackingManager.
     */
    private val trackingManager = requireNotNull(DFLApplication.instance.trackingManager)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr,
    ) {
        binding = RankingCardBinding.inflate(LayoutInflater.from(context), this)

        // getIntegerOrThrow throws if the attribute is missing, so every card must declare a
        // target in XML. Values 0 to 24 map one to one, for example 8 gives SEASON_GOALS, and any
        // other value fails via error(). The typed array is recycled after the mapping.
        context.obtainStyledAttributes(attrs, R.styleable.RankingCard, 0, 0).also {
            ranking = when (it.getIntegerOrThrow(R.styleable.RankingCard_rankingCardTarget)) {
                0 -> Ranking.SEASON_ASSISTS
                1 -> Ranking.SEASON_BALL_POSSESSION_RATIO
                2 -> Ranking.SEASON_CARDS
                3 -> Ranking.SEASON_CARDS_YELLOW
                4 -> Ranking.SEASON_CROSSES_FROM_PLAY
                5 -> Ranking.SEASON_DISTANCE_COVERED
                6 -> Ranking.SEASON_FOULS_AGAINST_OPPONENT
                7 -> Ranking.SEASON_GOALKEEPER_SAVES
                8 -> Ranking.SEASON_GOALS
                9 -> Ranking.SEASON_INTENSIVE_RUNS
                10 -> Ranking.SEASON_MAXIMUM_SPEED
                11 -> Ranking.SEASON_SHOT_SPEED
                12 -> Ranking.SEASON_OWN_GOALS
                13 -> Ranking.SEASON_PASSES_FROM_PLAY_RATIO
                14 -> Ranking.SEASON_PENALTIES
                15 -> Ranking.SEASON_PENALTIES_SUCCESSFUL
                16 -> Ranking.SEASON_SHOTS_AT_GOAL
                17 -> Ranking.SEASON_SHOTS_AT_GOAL_SUCCESSFUL
                18 -> Ranking.SEASON_SHOTS_AT_GOAL_WOOD_WORK
                19 -> Ranking.SEASON_SPRINTS
                20 -> Ranking.SEASON_TACKLING_GAMES_AIR_WON
                21 -> Ranking.SEASON_TACKLING_GAMES_WON
                22 -> Ranking.SEASON_X_GOALS_EFFICIENCY
                23 -> Ranking.SEASON_SET_PIECE_THREAT_CORNERS
                24 -> Ranking.SEASON_SET_PIECE_THREAT_FREEKICKS
                else -> error("Unable to map target to ranking")
            }
        }.recycle()

        orientation = LinearLayout.VERTICAL

        with(binding.fullRankingButton) {
            root.setOnClickListener { onFullRankingClicked() }
        }

        // Stays disabled until updateCard gets a non-empty list.
        setFullRankingEnabled(false)

        // Elevation and a bounds outline are applied only outside night mode; in night mode the
        // layout's own values remain.
        if (!context.isNightModeOn()) {
            binding.root.elevation =
                Utils.convertDpToPixel(context.resources.getDimension(R.dimen.cardViewElevation), context)
            binding.root.outlineProvider = ViewOutlineProvider.BOUNDS
        }
    }

    /**
     * Lets callers reach the leading row directly, for example to configure its banner.
     */
    val leadingRankingView: LeadingRankingView
        get() = binding.leadingContestant.root

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context) : this(context, null)

    /**
     * True only when both ranks are known and differ, so shared places and missing contestants
     * hide the rank number. For example, ranks 2 and 2 give false.
     */
    private fun isRankDifferent(rankPursued: Int?, rankPursuer: Int?): Boolean =
        rankPursuer != null && rankPursued != null && rankPursued != rankPursuer

    private fun setFullRankingEnabled(enabled: Boolean) {
        binding.fullRankingButton.run {
            root.isEnabled = enabled
            forwardingButtonText.isEnabled = enabled
            // Disabled text is dimmed to 0.2 alpha as well as being made unclickable.
            forwardingButtonText.alpha = if (enabled) 1.0f else 0.2f
        }
    }

    /**
     * Each pursuer's rank is checked against the contestant directly above it: second place
     * against the leader, third against second. For ranks 1, 1, 2 the second row hides its rank
     * and the third row shows it.
     */
    private fun showPursuingContestants(
        pursuingFirst: Contestant?,
        pursuingSecond: Contestant?,
        leading: Contestant?,
    ) {
        with(binding.secondPlaced.root) {
            showRanking(isRankDifferent(leading?.rank, pursuingFirst?.rank))
            setContestant(pursuingFirst, ranking, Locale.getDefault())

            // Rebound on every update, so the listener always holds the contestant currently
            // shown.
            setOnClickListener { onSecondPlacedClicked(pursuingFirst) }
        }

        with(binding.thirdPlaced.root) {
            showRanking(isRankDifferent(pursuingFirst?.rank, pursuingSecond?.rank))
            setContestant(pursuingSecond, ranking, Locale.getDefault())

            setOnClickListener { onThirdPlacedClicked(pursuingSecond) }
        }
    }

    /**
     * The title and subtitle come from the ranking property combined with rankingType. The cast in
     * each branch throws ClassCastException if the contestant type does not match rankingType.
     */
    private fun showLeadingContestant(topRated: Contestant?) =
        with(binding.leadingContestant.root) {
            showMatchFactsBanner = ranking.isAwsMatchFact
            showInfoIcon = ranking.requiresInfoBottomSheet

            setTitle(ranking.getRankingTitle(rankingType), ranking.getRankingTitleArgument())
            setSubtitle(ranking.getRankingSubtitle(rankingType))

            when (rankingType) {
                RankingType.CLUB -> {
                    expandTitleOverFullWidth()
                    setClub(topRated as Contestant.Club?, ranking)
                }

                RankingType.PLAYER -> {
                    setPlayer(topRated as Contestant.Player?, ranking)
                }
            }

            setOnClickListener { onLeadingContestantClicked(topRated) }
        }

    /**
     * A banner click sends two events: the banner click itself and an outbound click carrying the
     * banner's URI.
     */
    fun initAwsBannerClickTracking(screenName: String, eventLabel: String) {
        binding.leadingContestant.root.cvAwsMatchFactsBanner.onClick = { uri ->
            trackingManager.trackAwsMatchFactsBannerClick(
                screenName = screenName,
                eventLabel = eventLabel,
            )
            trackingManager.trackOutboundClick(
                screenName = screenName,
                url = uri.toString(),
                linkContext = awsMatchFactsLinkContext,
            )
        }
    }

    /**
     * Clears the rows first and only then puts the partial-error message on the leading row;
     * reversing the order would let updateCard redraw over the message.
     */
    fun showError() {
        updateCard(emptyList())
        binding.leadingContestant.root.showError(
            when (rankingType) {
                RankingType.CLUB -> context.getString(R.string.clubRankings_partialError_label)
                RankingType.PLAYER -> context.getString(R.string.playerRankings_partialError_label)
            },
        )
    }

    /**
     * The parameter shadows the ranking property here, but the helpers it calls still read the
     * property for formatting.
     */
    fun updateCard(ranking: List<Contestant>) {
        with(binding.fullRankingButton.forwardingButtonText) {
            text = when (rankingType) {
                RankingType.CLUB -> context.getText(R.string.clubRankings_showFullList_button)
                RankingType.PLAYER -> context.getText(R.string.playerRankings_showFullList_button)
            }
        }
        if (ranking.isEmpty()) {
            showLeadingContestant(null)
            showPursuingContestants(null, null, null)
            setFullRankingEnabled(false)
        } else {
            // Index 0 is taken as the leader. getOrNull pads shorter lists, so a two-entry list
            // resets the third row to placeholders.
            val top = ranking[0]
            showLeadingContestant(top)
            showPursuingContestants(ranking.getOrNull(1), ranking.getOrNull(2), top)
            setFullRankingEnabled(true)
        }
    }

    /**
     * The three row handlers behave the same way and differ only in which row wires them up.
     */
    private fun onSecondPlacedClicked(contestant: Contestant?) {
        contestant?.dflDatalibraryObjectId?.let {
            onContestantRowClicked?.invoke(it)
        }
    }

    private fun onThirdPlacedClicked(contestant: Contestant?) {
        contestant?.dflDatalibraryObjectId?.let {
            onContestantRowClicked?.invoke(it)
        }
    }

    private fun onLeadingContestantClicked(contestant: Contestant?) {
        contestant?.dflDatalibraryObjectId?.let {
            onContestantRowClicked?.invoke(it)
        }
    }

    /**
     * Fires only while the button is enabled, that is, after a non-empty update.
     */
    private fun onFullRankingClicked() {
        onDetailActionClick?.invoke()
    }
}
