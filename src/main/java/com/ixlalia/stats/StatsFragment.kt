package com.ixlalia.stats

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import com.ixlalia.DFLApplication
import com.ixlalia.DFLApplication.Companion.Competitions
import com.ixlalia.DFLFragment
import com.ixlalia.DFLTrackingManager
import com.ixlalia.MainNavGraphDirections
import com.ixlalia.Result
import com.ixlalia.databinding.FragmentStatsBinding
import com.ixlalia.firebase.Ranking
import com.ixlalia.firebase.RankingContext
import com.ixlalia.firebase.RankingType
import com.ixlalia.match.MatchFactsInfoDialog
import com.ixlalia.stats.viewcomponents.RankingCard
import com.ixlalia.ui.view.util.convertDpToPixel
import com.ixlalia.util.formatDateShort
import com.ixlalia.util.getConverted
import com.ixlalia.util.safeNavigate
import kotlin.math.roundToInt
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

class StatsFragment : DFLFragment() {

    companion object {
        const val RANKING_TYPE = "RankingType"
        const val RANKING_CONTEXT = "RankingContext"
    }

    private val viewModel: StatsViewModel by viewModel { createViewModelParams() }
    private var _binding: FragmentStatsBinding? = null
    private val binding: FragmentStatsBinding
        get() = requireNotNull(_binding)

    private lateinit var rankingType: RankingType
    private lateinit var rankingContext: RankingContext

    private var clubRankingCards: List<View> = listOf()
    private var playerRankingCards: List<View> = listOf()
    private val awsTrackingLabels = mutableSetOf<String>()

    private fun initRankingCardGroups() {
        clubRankingCards = listOf(
            binding.goalsRanking,
            binding.ballPossessionRatioRanking,
            binding.setPieceThreatCorners,
            binding.setPieceThreatFreeKicks
        )
        playerRankingCards = listOf(
            binding.shotsAtGoalSuccessfulRanking,
            binding.maximumSpeedRanking,
            binding.goalkeeperSavesRanking,
            binding.assistsRanking,
            binding.shotSpeedRanking
        )
    }

    private fun getScreenName(rankingType: RankingType): String {
        return when (rankingType) {
            RankingType.PLAYER -> "Stats/Player"
            RankingType.CLUB -> "Stats/Club"
        }
    }

    override fun onBottomNavItemReselected() {
        binding.nvStats.smoothScrollTo(0, 0)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentStatsBinding.inflate(inflater)
        return embedLayout(binding, inflater, container)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        awsTrackingLabels.forEach {
            DFLApplication.instance.trackingManager?.trackAwsMatchFactsBannerImpression(
                getScreenName(rankingType),
                it
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        rankingType = arguments?.getConverted(RANKING_TYPE, RankingType::class.java)!!
        rankingContext = arguments?.getConverted(RANKING_CONTEXT, RankingContext::class.java)!!

        binding.assistsRanking.setDetailClickListener(Ranking.SEASON_ASSISTS)
        binding.ballPossessionRatioRanking.setDetailClickListener(Ranking.SEASON_BALL_POSSESSION_RATIO)
        binding.cardsRanking.setDetailClickListener(Ranking.SEASON_CARDS)
        binding.yellowCardsRanking.setDetailClickListener(Ranking.SEASON_CARDS_YELLOW)
        binding.crossesFromPlayRanking.setDetailClickListener(Ranking.SEASON_CROSSES_FROM_PLAY)
        binding.distanceCoveredRanking.setDetailClickListener(Ranking.SEASON_DISTANCE_COVERED)
        binding.foulsAgainstOpponentRanking.setDetailClickListener(Ranking.SEASON_FOULS_AGAINST_OPPONENT)
        binding.goalkeeperSavesRanking.setDetailClickListener(Ranking.SEASON_GOALKEEPER_SAVES)
        binding.goalsRanking.setDetailClickListener(Ranking.SEASON_GOALS)
        binding.intensiveRunsRanking.setDetailClickListener(Ranking.SEASON_INTENSIVE_RUNS)
        binding.shotSpeedRanking.setDetailClickListener(Ranking.SEASON_SHOT_SPEED)
        binding.maximumSpeedRanking.setDetailClickListener(Ranking.SEASON_MAXIMUM_SPEED)
        binding.ownGoalsRanking.setDetailClickListener(Ranking.SEASON_OWN_GOALS)
        binding.passesFromPlayRatioRanking.setDetailClickListener(Ranking.SEASON_PASSES_FROM_PLAY_RATIO)
        binding.penaltiesRanking.setDetailClickListener(Ranking.SEASON_PENALTIES)
        binding.penaltiesSuccessfulRanking.setDetailClickListener(Ranking.SEASON_PENALTIES_SUCCESSFUL)
        binding.shotsAtGoalRanking.setDetailClickListener(Ranking.SEASON_SHOTS_AT_GOAL)
        binding.shotsAtGoalSuccessfulRanking.setDetailClickListener(Ranking.SEASON_SHOTS_AT_GOAL_SUCCESSFUL)
        binding.shotsAtGoalWoodWorkRanking.setDetailClickListener(Ranking.SEASON_SHOTS_AT_GOAL_WOOD_WORK)
        binding.sprintsRanking.setDetailClickListener(Ranking.SEASON_SPRINTS)
        binding.tacklingGamesAirWonRanking.setDetailClickListener(Ranking.SEASON_TACKLING_GAMES_AIR_WON)
        binding.tacklingGamesWonRanking.setDetailClickListener(Ranking.SEASON_TACKLING_GAMES_WON)
        binding.xGoalsEfficiency.bindRankingCard(Ranking.SEASON_X_GOALS_EFFICIENCY)
        binding.setPieceThreatCorners.bindRankingCard(Ranking.SEASON_SET_PIECE_THREAT_CORNERS)
        binding.setPieceThreatFreeKicks.bindRankingCard(Ranking.SEASON_SET_PIECE_THREAT_FREEKICKS)

        setContestantClickListeners()
        initRankingCardGroups()
        applyRankingTypeToCards()

        setUpWithViewStateProvider(viewModel)

        viewModel.currentCompetition.observe(viewLifecycleOwner) { loadRankingsForCompetitions(it) }
        viewModel.observableViewState.observe(viewLifecycleOwner) { renderViewState(it) }
    }

    override fun trackScreen(trackingManager: DFLTrackingManager) {
        val screenName = getScreenName(rankingType)
        mainModel.currentTrackingScreenName = screenName
        trackingManager.trackScreenView(screenName)
    }

    private fun loadRankingsForCompetitions(competitions: Competitions) {
        val competitionId = competitions.dflCompetitionId
        val seasonId = mainModel.getCurrentSeasonId()
        viewModel.loadRankings(competitionId, seasonId, rankingType)
    }

    private fun renderViewState(viewState: RankingsViewState) {
        // start / pre season state
        if (viewState.isInPreSeasonState) {
            binding.preSeasonState.root.isVisible = true
            binding.preSeasonState.title.text = getString(com.ixlalia.ui.R.string.playerRankings_preSeasonState_title)
            binding.preSeasonState.message.text = getString(
                com.ixlalia.ui.R.string.playerRankings_preSeasonState_message,
                DFLApplication.locale.formatDateShort(viewModel.firstMatchday)
            )
        } else {
            binding.preSeasonState.root.isVisible = false
        }
        // rankings specific to the ranking type
        when (rankingType) {
            RankingType.PLAYER -> {
                setGroupVisibility(true)

                when (val rankingData = viewState.shotsAtGoalSuccessful) {
                    is Result.Success -> binding.shotsAtGoalSuccessfulRanking.updateCard(rankingData.data)
                    is Result.Error -> binding.shotsAtGoalSuccessfulRanking.showError()
                }
                when (val rankingData = viewState.maximumSpeed) {
                    is Result.Success -> binding.maximumSpeedRanking.updateCard(rankingData.data)
                    is Result.Error -> binding.maximumSpeedRanking.showError()
                }
                when (val rankingData = viewState.shotSpeed) {
                    is Result.Success -> binding.shotSpeedRanking.updateCard(rankingData.data)
                    is Result.Error -> binding.shotSpeedRanking.showError()
                }
                when (val rankingData = viewState.goalkeeperSaves) {
                    is Result.Success -> binding.goalkeeperSavesRanking.updateCard(rankingData.data)
                    is Result.Error -> binding.goalkeeperSavesRanking.showError()
                }
                when (val rankingData = viewState.assists) {
                    is Result.Success -> binding.assistsRanking.updateCard(rankingData.data)
                    is Result.Error -> binding.assistsRanking.showError()
                }
            }
            RankingType.CLUB -> {
                setGroupVisibility(false)
                val llp =
                    binding.intensiveRunsRanking.layoutParams as LinearLayout.LayoutParams
                llp.bottomMargin = requireContext().convertDpToPixel(26f).roundToInt()
                binding.intensiveRunsRanking.layoutParams = llp

                when (val rankingData = viewState.ballPossessionRatio) {
                    is Result.Success -> binding.ballPossessionRatioRanking.updateCard(rankingData.data)
                    is Result.Error -> binding.ballPossessionRatioRanking.showError()
                }
                when (val rankingData = viewState.goals) {
                    is Result.Success -> binding.goalsRanking.updateCard(rankingData.data)
                    is Result.Error -> binding.goalsRanking.showError()
                }
                when (val rankingData = viewState.setPieceThreatCorners) {
                    is Result.Success -> binding.setPieceThreatCorners.updateCard(rankingData.data)
                    is Result.Error -> binding.setPieceThreatCorners.showError()
                }
                when (val rankingData = viewState.setPieceThreatFreekicks) {
                    is Result.Success -> binding.setPieceThreatFreeKicks.updateCard(rankingData.data)
                    is Result.Error -> binding.setPieceThreatFreeKicks.showError()
                }
            }
        }
        // shared rankings
        when (val rankingData = viewState.cards) {
            is Result.Success -> binding.cardsRanking.updateCard(rankingData.data)
            is Result.Error -> binding.cardsRanking.showError()
        }
        when (val rankingData = viewState.cardsYellow) {
            is Result.Success -> binding.yellowCardsRanking.updateCard(rankingData.data)
            is Result.Error -> binding.yellowCardsRanking.showError()
        }
        when (val rankingData = viewState.crossesFromPlay) {
            is Result.Success -> binding.crossesFromPlayRanking.updateCard(rankingData.data)
            is Result.Error -> binding.crossesFromPlayRanking.showError()
        }
        when (val rankingData = viewState.distanceCovered) {
            is Result.Success -> binding.distanceCoveredRanking.updateCard(rankingData.data)
            is Result.Error -> binding.distanceCoveredRanking.showError()
        }
        when (val rankingData = viewState.foulsAgainstOpponent) {
            is Result.Success -> binding.foulsAgainstOpponentRanking.updateCard(rankingData.data)
            is Result.Error -> binding.foulsAgainstOpponentRanking.showError()
        }
        when (val rankingData = viewState.intensiveRuns) {
            is Result.Success -> binding.intensiveRunsRanking.updateCard(rankingData.data)
            is Result.Error -> binding.intensiveRunsRanking.showError()
        }
        when (val rankingData = viewState.ownGoals) {
            is Result.Success -> binding.ownGoalsRanking.updateCard(rankingData.data)
            is Result.Error -> binding.ownGoalsRanking.showError()
        }
        when (val rankingData = viewState.passesFromPlayRatio) {
            is Result.Success -> binding.passesFromPlayRatioRanking.updateCard(rankingData.data)
            is Result.Error -> binding.passesFromPlayRatioRanking.showError()
        }
        when (val rankingData = viewState.penalties) {
            is Result.Success -> binding.penaltiesRanking.updateCard(rankingData.data)
            is Result.Error -> binding.penaltiesRanking.showError()
        }
        when (val rankingData = viewState.penaltiesSuccessful) {
            is Result.Success -> binding.penaltiesSuccessfulRanking.updateCard(rankingData.data)
            is Result.Error -> binding.penaltiesSuccessfulRanking.showError()
        }
        when (val rankingData = viewState.shotsAtGoal) {
            is Result.Success -> binding.shotsAtGoalRanking.updateCard(rankingData.data)
            is Result.Error -> binding.shotsAtGoalRanking.showError()
        }
        when (val rankingData = viewState.shotsAtGoalWoodWork) {
            is Result.Success -> binding.shotsAtGoalWoodWorkRanking.updateCard(rankingData.data)
            is Result.Error -> binding.shotsAtGoalWoodWorkRanking.showError()
        }
        when (val rankingData = viewState.sprints) {
            is Result.Success -> binding.sprintsRanking.updateCard(rankingData.data)
            is Result.Error -> binding.sprintsRanking.showError()
        }
        when (val rankingData = viewState.tacklingGamesAirWon) {
            is Result.Success -> binding.tacklingGamesAirWonRanking.updateCard(rankingData.data)
            is Result.Error -> binding.tacklingGamesAirWonRanking.showError()
        }
        when (val rankingData = viewState.tacklingGamesWon) {
            is Result.Success -> binding.tacklingGamesWonRanking.updateCard(rankingData.data)
            is Result.Error -> binding.tacklingGamesWonRanking.showError()
        }
        when (val rankingData = viewState.xGoalsEfficiency) {
            is Result.Success -> binding.xGoalsEfficiency.updateCard(rankingData.data)
            is Result.Error -> binding.xGoalsEfficiency.showError()
        }
    }

    private fun RankingCard.bindRankingCard(ranking: Ranking) {
        setDetailClickListener(ranking)
        setInfoIconClickListener(ranking)
    }

    private fun RankingCard.setDetailClickListener(ranking: Ranking) {
        onDetailActionClick = {
            navigateToRankingDetails(ranking)
        }
    }

    private fun navigateToRankingDetails(ranking: Ranking) {
        findNavController().safeNavigate(
            StatsTabsFragmentDirections.actionShowRankingDetails(
                competitionId = mainModel.getCurrentCompetitionId(),
                rankingType = rankingType,
                ranking = ranking,
                rankingContext = rankingContext
            )
        )
    }

    private fun RankingCard.setInfoIconClickListener(ranking: Ranking) {
        val bottomSheetScreenName = getScreenName(rankingType)
        val bottomSheetTitle = if (rankingType == RankingType.PLAYER) {
            ranking.playerInfoBottomSheetTitle
        } else {
            ranking.clubInfoBottomSheetTitle
        }
        val bottomSheetText = if (rankingType == RankingType.PLAYER) {
            ranking.playerInfoBottomSheetBody
        } else {
            ranking.clubInfoBottomSheetBody
        }
        leadingRankingView.onInfoIconClick = {
            showRankingInfoDialog(
                bottomSheetTitle,
                bottomSheetText,
                bottomSheetScreenName,
                ranking
            )
        }
    }

    private fun showRankingInfoDialog(title: Int, body: Int, screenName: String, ranking: Ranking) {
        MatchFactsInfoDialog(getString(title), getString(body)).apply {
            setTrackingParameters(screenName, ranking.awsTrackingEventLabel)
        }.show(childFragmentManager, null)
    }

    private fun RankingCard.setupAwsBannerTracking() {
        if (ranking.isAwsMatchFact) {
            initAwsBannerClickTracking(
                getScreenName(rankingType),
                ranking.awsTrackingEventLabel
            )
            awsTrackingLabels.add(ranking.awsTrackingEventLabel)
        }
    }

    private fun applyRankingTypeToCards() {
        binding.stats.children.forEach { view ->
            if (view is RankingCard) {
                view.rankingType = rankingType
                when (rankingType) {
                    RankingType.CLUB -> if (!playerRankingCards.contains(view)) view.setupAwsBannerTracking()
                    RankingType.PLAYER -> if (!clubRankingCards.contains(view)) view.setupAwsBannerTracking()
                }
            }
        }
    }

    private fun setContestantClickListeners() {
        val personClickHandler: (String) -> Unit = { personId ->
            navigateToPersonDetail(personId)
        }
        val clubClickHandler: (String) -> Unit = { clubId ->
            navigateToClubDetail(clubId)
        }
        binding.stats.children.forEach {
            if (it is RankingCard) {
                it.rankingType = rankingType
                when (rankingType) {
                    RankingType.PLAYER -> it.onContestantRowClicked = personClickHandler
                    RankingType.CLUB -> it.onContestantRowClicked = clubClickHandler
                }
            }
        }
    }

    private fun navigateToPersonDetail(id: String) {
        findNavController().safeNavigate(com.ixlalia.R.id.action_show_person_detail, bundleOf("PERSON_ID" to id))
    }

    private fun navigateToClubDetail(clubId: String) {
        findNavController().safeNavigate(
            MainNavGraphDirections.actionGlobalClub(clubId, "", "")
        )
    }

    private fun setGroupVisibility(isPlayer: Boolean) {
        playerRankingCards.forEach { view ->
            view.isVisible = isPlayer
        }
        clubRankingCards.forEach { view ->
            view.isVisible = !isPlayer
        }
    }

    private fun createViewModelParams(): ParametersHolder {
        return parametersOf(mainModel.getFirstMatchdayStart())
    }
}
