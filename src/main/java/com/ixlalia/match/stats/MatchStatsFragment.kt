/*
 * Shows a match's statistics either as a pre-match layout or as a live layout, based on the view
 * state from the stats view model, and reports banner impressions and clicks to tracking.
 * onViewCreated wires chart callbacks and starts observing the screen name and match stats. Each
 * stats emission goes through renderViewState, which picks a layout, fills its charts and
 * registers fresh observers for score, teams and dye. Each screen name emission installs the info
 * dialogs and banner click handlers that carry that name. onResume waits for the first screen name
 * and then hands a stats state to impression tracking.
 */
package com.ixlalia.match.stats

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.ixlalia.DFLApplication
import com.ixlalia.DFLFragment
import com.ixlalia.DFLTrackingManager
import com.ixlalia.R
import com.ixlalia.awsMatchFactsLinkContext
import com.ixlalia.databinding.FragmentMatchStatsBinding
import com.ixlalia.firebase.Ranking
import com.ixlalia.firebase.RankingContext
import com.ixlalia.match.MatchCenterFragmentDirections
import com.ixlalia.match.MatchFactsInfoDialog
import com.ixlalia.match.MatchViewModel
import com.ixlalia.match.stats.viewcomponents.PassEfficiencyRankingChart
import com.ixlalia.match.stats.viewcomponents.PlayerRankingChart
import com.ixlalia.model.match.MatchScore
import com.ixlalia.model.match.Teams
import com.ixlalia.model.stats.LiveMatchStats
import com.ixlalia.model.stats.PreMatchStats
import com.ixlalia.util.launchFantasyManagerIfPossible
import com.ixlalia.util.observeOnce
import com.ixlalia.util.safeNavigate
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import com.ixlalia.ui.R as UiR

class MatchStatsFragment : DFLFragment(), TeamFormMatchListener {

    /**
     * Lazy, so the application's tracking manager is read on first use; requireNotNull throws if
     * the application holds none.
     */
    private val trackingManager by lazy { requireNotNull(DFLApplication.instance.trackingManager) }

    private var binding: FragmentMatchStatsBinding? = null
    /**
     * Non-null accessor for the binding created in onCreateView; reading it while binding is null
     * throws IllegalArgumentException.
     */
    private val _binding: FragmentMatchStatsBinding
        get() = requireNotNull(binding)

    /**
     * The owner is the parent fragment, so this fragment shares one MatchViewModel instance with
     * its parent rather than creating its own.
     */
    private val matchViewModel: MatchViewModel by viewModels({ requireParentFragment() })

    /**
     * Koin builds the stats view model with the shared match view model as its parameter, so the
     * parent fragment must be attached the first time this is read.
     */
    private val matchStatsViewModel: MatchStatsViewModel by viewModel { parametersOf(matchViewModel) }


    /**
     * Every screen name emission calls setupInfoButtons again, replacing the earlier click lambdas
     * with ones that capture the new name.
     */
    private fun observeScreenName() {
        matchStatsViewModel.getScreenName().observe(viewLifecycleOwner) { setupInfoButtons(it) }
    }

    /**
     * Player taps open the person screen and ranking title taps open the ranking details screen.
     */
    private fun setupPlayerChart(view: PlayerRankingChart) {
        view.setOnPlayerClicked(::navigateToPerson)
        view.setOnRankingTitleClick(::navigateToRankingDetails)
    }

    /**
     * In either branch at most one of the three containers (empty view, pre-match, live) is left
     * visible; an empty state shows only the empty view.
     */
    private fun showLiveMatchStats(statsViewState: LiveMatchStats) {
        if (statsViewState.isEmpty) {
            _binding.clEmptyView.isVisible = true
            _binding.iPreMatchStats.root.isVisible = false
            _binding.iMatchStats.root.isVisible = false
        } else {
            _binding.clEmptyView.isVisible = false
            _binding.iPreMatchStats.root.isVisible = false
            _binding.iMatchStats.root.isVisible = true
            with(_binding.iMatchStats) {
                llStatsContainer.isVisible = true
                // The four values go in this order: home on target, home off target, away on
                // target, away off target.
                cvGoalAttempts.setValues(
                    statsViewState.shotsOnTarget.homeValue,
                    statsViewState.shotsOffTarget.homeValue,
                    statsViewState.shotsOnTarget.awayValue,
                    statsViewState.shotsOffTarget.awayValue,
                )
                cvPossession.setValues(
                    statsViewState.ballPossessionRatio.homeValue,
                    statsViewState.ballPossessionRatio.awayValue,
                )
                cvAccuracy.setValues(
                    statsViewState.passAccuracy.homeValue,
                    statsViewState.passAccuracy.awayValue,
                )
                cvPasses.updateChart(statsViewState.passes.homeValue, statsViewState.passes.awayValue)
                cvDistanceRun.updateChart(
                    statsViewState.distanceCovered.homeValue,
                    statsViewState.distanceCovered.awayValue,
                )
                cvSprint.updateChart(statsViewState.sprints.homeValue, statsViewState.sprints.awayValue)
                cvTackles.updateChart(statsViewState.tacklesWon.homeValue, statsViewState.tacklesWon.awayValue)
                cvCorners.updateChart(statsViewState.cornerKicks.homeValue, statsViewState.cornerKicks.awayValue)
                cvOffsides.setValues(
                    statsViewState.offsides.homeValue,
                    statsViewState.offsides.awayValue,
                )
                cvFouls.setValues(
                    statsViewState.fouls.homeValue,
                    statsViewState.fouls.awayValue,
                )
                cvPlayerShot.updateChart(statsViewState.playerRankings.shots.home, statsViewState.playerRankings.shots.away)
                // A null passEfficiency passes null for both home and away.
                cvPassEfficiency.updateChart(statsViewState.passEfficiency?.home, statsViewState.passEfficiency?.away)
                cvPlayerDistance.updateChart(
                    statsViewState.playerRankings.totalDistanceCovered.home,
                    statsViewState.playerRankings.totalDistanceCovered.away,
                )
                cvPlayerFastest.updateChart(
                    statsViewState.playerRankings.maximumSpeed.home,
                    statsViewState.playerRankings.maximumSpeed.away,
                )
                cvPlayerMostPressed.updateChart(
                    statsViewState.playerRankings.pressureIndex.home,
                    statsViewState.playerRankings.pressureIndex.away,
                )
                cvPlayerChallengesWon.updateChart(
                    statsViewState.playerRankings.challengesWon.home,
                    statsViewState.playerRankings.challengesWon.away,
                )
                // A null ranking hides the headline and the chart, and updateChart is skipped, so
                // the chart keeps its earlier content while hidden.
                statsViewState.fantasyManagerRanking.let { ranking ->
                    val isRankingDataAvailable = ranking != null
                    tvFantasyPlayerRankingsHeadline.isVisible = isRankingDataAvailable
                    cvFantasyPlayerRankings.isVisible = isRankingDataAvailable
                    ranking?.let { cvFantasyPlayerRankings.updateChart(ranking) }
                }
                // The view is hidden when xGoals is null, but setXGoals still runs, with 0.0f for
                // both sides.
                cvXGoals.run {
                    val isDataAvailable = statsViewState.xGoals != null
                    isVisible = isDataAvailable
                    setXGoals(statsViewState.xGoals?.homeValue ?: 0.0f, statsViewState.xGoals?.awayValue ?: 0.0f)
                }
                cvAttackingZone.update(statsViewState.attackingZones)
                // Each emission renders again: the observers of the previous one go first
                matchStatsViewModel.matchScore.removeObservers(viewLifecycleOwner)
                matchStatsViewModel.matchScore.observe(viewLifecycleOwner) { updateScores(it) }
                matchStatsViewModel.teams.removeObservers(viewLifecycleOwner)
                matchStatsViewModel.teams.observe(viewLifecycleOwner) { updateTeams(it) }
            }
        }
    }

    /**
     * A missing side or live value counts as 0; for example home null and away live 2 gives
     * setScores(0, 2).
     */
    private fun updateScores(score: MatchScore) {
        _binding.iMatchStats.cvXGoals.setScores(score.home?.live ?: 0, score.away?.live ?: 0)
    }

    private fun updateTeams(teams: Teams) {
        _binding.iMatchStats.cvAttackingZone.setTeams(teams)
    }

    /**
     * The person id travels under the bundle key "PERSON_ID".
     */
    internal fun navigateToPerson(personId: String) {
        findNavController().safeNavigate(
            R.id.action_match_to_person,
            bundleOf("PERSON_ID" to personId)
        )
    }

    private fun showPreMatchStats(preMatchStats: PreMatchStats) {
        if (preMatchStats.isEmpty()) {
            _binding.clEmptyView.isVisible = true
            _binding.iPreMatchStats.root.isVisible = false
            _binding.iMatchStats.root.isVisible = false
        } else {
            _binding.clEmptyView.isVisible = false
            _binding.iPreMatchStats.root.isVisible = true
            _binding.iMatchStats.root.isVisible = false
            // With no table snippet the method returns after switching containers, so the
            // pre-match container is shown but its table, past match-ups, set-piece chart, fantasy
            // rankings and form views keep their previous content.
            val tableViewContainer = preMatchStats.tableSnippet ?: return

            with(_binding.iPreMatchStats) {
                // Rows are cleared first so that a repeated emission does not append the same rows
                // twice.
                cvTableView.clearRows()
                cvTableView.addRows(tableViewContainer)

                cvPastMatchUps.update(preMatchStats.pastMatchUps)

                cvSetPieceThreat.updateChart(
                    homeTeamName = preMatchStats.shortNameHome,
                    awayTeamName = preMatchStats.shortNameAway,
                    cornerThreat = preMatchStats.setPieceThreatCorners,
                    freeKickThreat = preMatchStats.setPieceThreatFreeKicks,
                )

                preMatchStats.fantasyManagerRanking.let { ranking ->
                    val isNotEmpty = ranking?.isEmpty() == false
                    tvFantasyManagerHeadline.isVisible = isNotEmpty
                    cvFantasyPlayerRankings.isVisible = isNotEmpty
                    ranking?.let { cvFantasyPlayerRankings.updateChart(ranking) }
                }

                // The fragment is passed as the TeamFormMatchListener, so a tap in a form view
                // arrives in onClick below.
                cvHomeTeamForm.setUpFormViews(
                    preMatchStats.clubIdHome,
                    preMatchStats.shortNameHome,
                    preMatchStats.logoUrlHome,
                    preMatchStats.formHomeClub,
                    this@MatchStatsFragment
                )
                cvAwayTeamForm.setUpFormViews(
                    preMatchStats.clubIdAway,
                    preMatchStats.shortNameAway,
                    preMatchStats.logoUrlAway,
                    preMatchStats.formAwayClub,
                    this@MatchStatsFragment
                )
            }
        }
    }

    /**
     * A true showPreMatchStats flag takes the pre-match path, and false takes the live path; only
     * the chosen state is read.
     */
    private fun renderViewState(statsViewState: MatchStatsViewState) {
        if (statsViewState.showPreMatchStats) {
            showPreMatchStats(statsViewState.preMatchStats)
        } else {
            showLiveMatchStats(statsViewState.liveMatchStats)
        }

        // This runs on every render, so the previous dye observer is removed before a new one is
        // added, and only one stays active.
        matchStatsViewModel.statsDye.removeObservers(viewLifecycleOwner)
        matchStatsViewModel.statsDye.observe(viewLifecycleOwner) { applyDye(it) }
    }

    /**
     * The ranking details screen is opened in the MATCH context, with competition, match day and
     * match ids taken from the shared match view model.
     */
    internal fun navigateToRankingDetails(ranking: Ranking) {
        findNavController().safeNavigate(
            MatchCenterFragmentDirections.actionMatchToRankingDetails(
                ranking,
                rankingContext = RankingContext.MATCH,
                competitionId = matchViewModel.competitionId,
                matchDayId = matchViewModel.matchDayId,
                matchId = matchViewModel.matchId
            )
        )
    }

    /**
     * Hands the stats state delivered through the observeOnce helper to impression tracking; since
     * onResume calls this, each resume registers it again.
     */
    private fun observeMatchStatsOnce(screenName: String) {
        matchStatsViewModel.matchStats.observeOnce(viewLifecycleOwner) {
            trackMatchFactsImpressions(screenName, it)
        }
    }


    /**
     * Every emission is rendered, for as long as the view lifecycle is active.
     */
    private fun observeMatchStats() {
        matchStatsViewModel.matchStats.observe(viewLifecycleOwner) { renderViewState(it) }
    }

    /**
     * Each banner lambda captures screenName, so a click is reported under the name that was
     * current when the handler was installed.
     */
    private fun setupBannerClicks(screenName: String) {
        with(_binding.iMatchStats) {

            cvXGoals.cvAwsMatchFactsBanner.onClick = { uri ->
                trackXGoalsBannerClick(screenName, uri)
            }

            cvAttackingZone.cvAwsMatchFactsBanner.onClick = { uri ->
                trackAttackingZonesBannerClick(screenName, uri)
            }

            cvPassEfficiency.cvAwsMatchFactsBanner.onClick = { uri ->
                trackPassEfficiencyBannerClick(cvPassEfficiency, screenName, uri)
            }

            cvPlayerFastest.cvAwsMatchFactsBanner.onClick = { uri ->
                trackPlayerFastestBannerClick(cvPlayerFastest, screenName, uri)
            }

            cvPlayerMostPressed.cvAwsMatchFactsBanner.onClick = { uri ->
                trackPlayerMostPressedBannerClick(cvPlayerMostPressed, screenName, uri)
            }

            // The set-piece banner is in the pre-match layout, so it is reached through _binding
            // and not through the receiver of the surrounding with block.
            _binding.iPreMatchStats.cvSetPieceThreat.cvAwsMatchFactsBanner.onClick = { uri ->
                trackSetPieceBannerClick(screenName, uri)
            }
        }
    }

    /**
     * Colours the listed charts in both the live and pre-match layouts, whichever one is visible,
     * so switching layouts needs no extra dye pass.
     */
    private fun applyDye(dye: Dye) {
        val dyeables = listOf(
            _binding.iMatchStats.cvGoalAttempts,
            _binding.iMatchStats.cvPossession,
            _binding.iMatchStats.cvPasses,
            _binding.iMatchStats.cvDistanceRun,
            _binding.iMatchStats.cvSprint,
            _binding.iMatchStats.cvTackles,
            _binding.iMatchStats.cvCorners,
            _binding.iMatchStats.cvOffsides,
            _binding.iMatchStats.cvFouls,
            _binding.iMatchStats.cvPlayerShot,
            _binding.iMatchStats.cvPlayerDistance,
            _binding.iMatchStats.cvPassEfficiency,
            _binding.iMatchStats.cvPlayerFastest,
            _binding.iMatchStats.cvPlayerMostPressed,
            _binding.iMatchStats.cvPlayerChallengesWon,
            _binding.iMatchStats.cvFantasyPlayerRankings,
            _binding.iMatchStats.cvXGoals,
            _binding.iMatchStats.cvAttackingZone,
            _binding.iPreMatchStats.cvSetPieceThreat,
            _binding.iPreMatchStats.cvFantasyPlayerRankings
        )
        dyeables.forEach {
            it.setDye(dye)
        }
    }

    /**
     * The passed tracking manager is not used; the screen view is reported through the stats view
     * model with the host activity.
     */
    override fun trackScreen(trackingManager: DFLTrackingManager) {
        matchStatsViewModel.trackScreenView(requireActivity())
    }

    /**
     * Called from a team form view when a match is tapped; season and competition come from
     * mainModel's current values, and only the match and match day come from the tap.
     */
    override fun onClick(
        matchDayId: String,
        matchId: String
    ) {
        val args = bundleOf(
            "STARTED_FROM" to "Match",
            "matchId" to matchId,
            "matchDayId" to matchDayId,
            "seasonId" to mainModel.getCurrentSeasonId(),
            "competitionId" to mainModel.getCurrentCompetitionId(),
        )

        findNavController().safeNavigate(
            R.id.action_global_matchCenter,
            args
        )
    }

    /**
     * The binding is inflated without a parent, and embedLayout decides how it is attached under
     * container.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMatchStatsBinding.inflate(inflater)
        return embedLayout(_binding, inflater, container)
    }

    /**
     * binding is not cleared in the shown code, so the table's child views are removed here once
     * the fragment is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding?.iPreMatchStats?.cvTableView?.removeAllViews()
    }

    override fun onResume() {
        super.onResume()
        // The coroutine runs in the view lifecycle scope and is cancelled with the view; first()
        // suspends until the screen name LiveData holds a value.
        viewLifecycleOwner.lifecycleScope.launch {
            val screenNamePayload = matchStatsViewModel.getScreenName().asFlow().first()
            observeMatchStatsOnce(screenNamePayload)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Chart callbacks are set before the stats are observed, so the first render already has
        // working clicks.
        with(_binding.iMatchStats) {
            setupPlayerChart(cvPlayerShot)
            setupPlayerChart(cvPlayerDistance)
            setupPlayerChart(cvPlayerFastest)
            setupPlayerChart(cvPlayerChallengesWon)
            setupPlayerChart(cvPlayerMostPressed)

            // The pass efficiency chart gets only the ranking title callback, not a player click.
            cvPassEfficiency.onRankingTitleClick = ::navigateToRankingDetails
        }

        // The same lambda serves the fantasy charts in both layouts.
        val openFantasyManager: () -> Unit = {
            requireContext().launchFantasyManagerIfPossible()
        }
        _binding.iMatchStats.cvFantasyPlayerRankings.onClick = openFantasyManager
        _binding.iPreMatchStats.cvFantasyPlayerRankings.onClick = openFantasyManager

        // The base class receives the stats view model as its view state provider before
        // observation starts.
        setUpWithViewStateProvider(matchStatsViewModel)
        observeScreenName()
        observeMatchStats()

        // A retry tap is passed on to the stats view model.
        onRetryDo { matchStatsViewModel.onRetryClicked() }
    }

    /**
     * The when block yields the banner labels for the current layout: one for pre-match and five
     * for live. Each label gets one impression event, and the same labels are used for the clicks
     * and info dialogs below.
     */
    private fun trackMatchFactsImpressions(screenName: String, viewState: MatchStatsViewState) {
        when {
            viewState.showPreMatchStats -> {
                listOf("Set-piece threat pre-match")
            }
            else -> {
                listOf("xGoals match", "Attacking zones match", Ranking.MATCH_MAXIMUM_SPEED.awsTrackingEventLabel, Ranking.MATCH_MOST_PRESSED.awsTrackingEventLabel, Ranking.MATCH_PASS_EFFICIENCY.awsTrackingEventLabel)
            }
        }.forEach { bannerLabel ->
            trackingManager.trackAwsMatchFactsBannerImpression(screenName,bannerLabel)
        }
    }

    private fun trackXGoalsBannerClick(screenName: String, url: Uri) {
        trackBannerOutboundClick(screenName, "xGoals match", url)
    }

    private fun trackAttackingZonesBannerClick(screenName: String, url: Uri) {
        trackBannerOutboundClick(screenName, "Attacking zones match", url)
    }

    private fun trackPassEfficiencyBannerClick(
        passEfficiencyRankingChart: PassEfficiencyRankingChart,
        screenName: String, url: Uri
    ) {
        // The label comes from the chart's ranking property, not from a fixed string.
        trackBannerOutboundClick(screenName, passEfficiencyRankingChart.ranking.awsTrackingEventLabel, url)
    }

    private fun trackPlayerFastestBannerClick(
        playerFastestChart: PlayerRankingChart,
        screenName: String,
        url: Uri
    ) {
        trackBannerOutboundClick(screenName, playerFastestChart.ranking.awsTrackingEventLabel, url)
    }

    private fun trackPlayerMostPressedBannerClick(
        playerMostPressedChart: PlayerRankingChart,
        screenName: String,
        url: Uri
    ) {
        trackBannerOutboundClick(screenName, playerMostPressedChart.ranking.awsTrackingEventLabel, url)
    }

    private fun trackSetPieceBannerClick(screenName: String, url: Uri) {
        trackBannerOutboundClick(screenName, "Set-piece threat pre-match", url)
    }

    /**
     * One click records two events: a banner click under the label, and an outbound click carrying
     * the URL string and the match facts link context.
     */
    private fun trackBannerOutboundClick(screenName: String, bannerLabel: String, url: Uri) {
        trackingManager.trackAwsMatchFactsBannerClick(screenName, bannerLabel)
        trackingManager.trackOutboundClick(screenName, url.toString(), awsMatchFactsLinkContext)
    }

    /**
     * Each dialog is shown on the child fragment manager with no tag, and its tracking is set up
     * with the same screen name and label used for that banner's impressions.
     */
    private fun setupInfoButtons(screenName: String) {
        with(_binding.iMatchStats) {
            cvXGoals.onInfoButtonClick = {
                val headline = getString(UiR.string.matchcenter_stats_xGoalsInfoHeadline)
                val body = getString(UiR.string.matchcenter_stats_xGoalsInfoBody)
                MatchFactsInfoDialog(headline, body).apply {
                    setTrackingParameters(screenName, "xGoals match")
                }.show(childFragmentManager, null)
            }

            // The chart is held in a local so the click lambda reads the ranking of this same view
            // when the click happens.
            val cvPassEfficiencyCopy = cvPassEfficiency
            cvPassEfficiencyCopy.setupInfoButton {
                val headline = getString(UiR.string.matchcenter_stats_passEfficiencyInfo_title)
                val body = getString(UiR.string.matchcenter_stats_passEfficiencyInfo_body)
                MatchFactsInfoDialog(headline, body).apply {
                    setTrackingParameters(screenName, cvPassEfficiencyCopy.ranking.awsTrackingEventLabel)
                }.show(childFragmentManager, null)
            }

            val cvPlayerMostPressedCopy = cvPlayerMostPressed
            cvPlayerMostPressedCopy.setupInfoButton {
                val headline = getString(UiR.string.matchcenter_stats_pressureIndexInfoHeadline)
                val body = getString(UiR.string.matchcenter_stats_pressureIndexInfoBody)
                MatchFactsInfoDialog(headline, body).apply {
                    setTrackingParameters(screenName, cvPlayerMostPressedCopy.ranking.awsTrackingEventLabel)
                }.show(childFragmentManager, null)
            }

            cvAttackingZone.onInfoButtonClick = {
                val title = getString(UiR.string.matchcenter_stats_attackingZonesInfoHeadline)
                val body = getString(UiR.string.matchcenter_stats_attackingZonesInfoBody)
                MatchFactsInfoDialog(title, body).apply {
                    setTrackingParameters(screenName, "Attacking zones match")
                }.show(childFragmentManager, null)
            }
        }

        with(_binding.iPreMatchStats) {
            cvSetPieceThreat.setupInfoButton {
                val headline = getString(UiR.string.matchcenter_preStats_setPieceThreatInfotitle)
                val body = getString(UiR.string.matchcenter_preStats_setPieceThreatInfobody)
                MatchFactsInfoDialog(headline, body).apply {
                    setTrackingParameters(screenName, "Set-piece threat pre-match")
                }.show(childFragmentManager, null)
            }
        }
        // Banner handlers are installed here, not in onViewCreated, because they need the screen
        // name.
        setupBannerClicks(screenName)
    }
}
