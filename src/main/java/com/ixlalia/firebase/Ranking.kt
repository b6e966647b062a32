/*
 * Catalogues the statistics rankings as enum entries. Each entry holds the database key for player
 * rankings, an optional club key, string resource ids for titles, subtitles, explanation sheets
 * and details sheets, and flags for those sheets and the match-facts banner. Callers pick a title
 * or subtitle by passing a RankingType and a RankingContext, and pick a database key by
 * RankingType. The derived properties turn the flags and ids into yes-or-no display decisions. A
 * resource id of 0 means nothing is set, and several season and match entries share a key, so a
 * key alone does not identify an entry.
 */
package com.ixlalia.firebase

import androidx.annotation.StringRes
import com.ixlalia.R
import java.util.Locale

/**
 * Every resource parameter defaults to 0 and clubKey defaults to null, so an entry states only
 * what it shows. The private ones are read only through the methods below, which decide by ranking
 * type and context which one applies.
 */
enum class Ranking(
    private val key: String,
    private val clubKey: String? = null,
    @StringRes val playerTitleRes: Int = 0,
    @StringRes private val clubTitleRes: Int = 0,
    @StringRes val clubSubtitleRes: Int = 0,
    @StringRes private val matchTitleRes: Int = 0,
    @StringRes val playerInfoTitleRes: Int = 0,
    @StringRes val playerInfoBodyRes: Int = 0,
    @StringRes val clubInfoTitleRes: Int = 0,
    @StringRes val clubInfoBodyRes: Int = 0,
    @StringRes val playerDetailsTitleRes: Int = 0,
    @StringRes val playerDetailsBodyRes: Int = 0,
    @StringRes val clubDetailsTitleRes: Int = 0,
    @StringRes val clubDetailsBodyRes: Int = 0,
    val showsPlayerInfo: Boolean = false,
    val showsClubInfo: Boolean = false,
    val hasDescription: Boolean = false,
    val description: String = ""
) {

    // Season
    SEASON_ASSISTS(
        key = "assists",
        playerTitleRes = R.string.playerRankings_assists_title
    ),
    /**
     * Club only: with playerTitleRes left at 0, getRankingTitle(PLAYER) returns 0, while
     * getKey(PLAYER) still returns ballPossessionRatio.
     */
    SEASON_BALL_POSSESSION_RATIO(
        key = "ballPossessionRatio",
        clubKey = "Possession",
        clubTitleRes = R.string.clubRankings_ballPossessionRatio_title
    ),
    SEASON_CARDS(
        key = "cards",
        clubKey = "Cards",
        playerTitleRes = R.string.playerRankings_cards_title,
        clubTitleRes = R.string.clubRankings_cards_title
    ),
    SEASON_CARDS_YELLOW(
        key = "cardsYellow",
        clubKey = "YellowCards",
        playerTitleRes = R.string.playerRankings_cardsYellow_title,
        clubTitleRes = R.string.clubRankings_cardsYellow_title
    ),
    SEASON_CROSSES_FROM_PLAY(
        key = "crossesFromPlay",
        clubKey = "Crosses",
        playerTitleRes = R.string.playerRankings_crossesFromPlay_title,
        clubTitleRes = R.string.clubRankings_crossesFromPlay_title
    ),
    SEASON_DISTANCE_COVERED(
        key = "distanceCovered",
        clubKey = "DistanceCovered",
        playerTitleRes = R.string.playerRankings_distanceCovered_title,
        clubTitleRes = R.string.clubRankings_distanceCovered_title
    ),
    SEASON_FOULS_AGAINST_OPPONENT(
        key = "foulsAgainstOpponent",
        clubKey = "FoulsCommitted",
        playerTitleRes = R.string.playerRankings_foulsAgainstOpponent_title,
        clubTitleRes = R.string.clubRankings_foulsAgainstOpponent_title
    ),
    /**
     * Player only: clubKey is null, so getKey(CLUB) returns null and getTrackingName(CLUB) falls
     * back to goalkeeperSaves.
     */
    SEASON_GOALKEEPER_SAVES(
        key = "goalkeeperSaves",
        playerTitleRes = R.string.playerRankings_goalkeeperSaves_title
    ),
    SEASON_GOALS(
        key = "goals",
        clubKey = "Goals",
        clubTitleRes = R.string.clubRankings_goals_title
    ),
    SEASON_INTENSIVE_RUNS(
        key = "intensiveRuns",
        clubKey = "IntensiveRuns",
        playerTitleRes = R.string.playerRankings_intensiveRuns_title,
        clubTitleRes = R.string.clubRankings_intensiveRuns_title
    ),
    /**
     * Shares the key maximumSpeed with MATCH_MAXIMUM_SPEED; the two differ only in titles and in
     * the description used as tracking label.
     */
    SEASON_MAXIMUM_SPEED(
        key = "maximumSpeed",
        playerTitleRes = R.string.playerRankings_maximumSpeed_title,
        hasDescription = true,
        description = "Top speed season"
    ),
    /**
     * The only entry for which getRankingTitleArgument returns a unit, and the only season entry
     * with a matchTitleRes, so getRankingTitle in a non-season context also yields its player
     * title here.
     */
    SEASON_SHOT_SPEED(
        key = "shotSpeed",
        playerTitleRes = R.string.playerRankings_shotSpeed_title,
        matchTitleRes = R.string.playerRankings_shotSpeed_title,
        hasDescription = true,
        description = "Shot speed"
    ),
    SEASON_OWN_GOALS(
        key = "ownGoals",
        clubKey = "OwnGoals",
        playerTitleRes = R.string.playerRankings_ownGoals_title,
        clubTitleRes = R.string.clubRankings_ownGoals_title
    ),
    /**
     * Sets club info and club details but no player ones, so requiresInfoBottomSheet and
     * hasRankingDetails are true and the player sheet getters return 0. getRankingSubtitle(CLUB)
     * returns the corner-threat subtitle.
     */
    SEASON_SET_PIECE_THREAT_CORNERS(
        key = "setPieceThreatCorners",
        clubKey = "SetPieceThreatCorner",
        clubTitleRes = R.string.clubRankings_cornerThreat_title,
        clubSubtitleRes = R.string.clubRankings_cornerThreat_subtitle,
        clubInfoTitleRes = R.string.clubRankings_cornerThreatInfo_title,
        clubInfoBodyRes = R.string.clubRankings_cornerThreatInfo_body,
        clubDetailsTitleRes = R.string.clubRankingDetails_cornerThreatInfo_title,
        clubDetailsBodyRes = R.string.clubRankingDetails_cornerThreatInfo_body,
        showsClubInfo = true,
        hasDescription = true,
        description = "Set-piece threat corner season"
    ),
    SEASON_SET_PIECE_THREAT_FREEKICKS(
        key = "setPieceThreatFreeKicks",
        clubKey = "SetPieceThreatFreekick",
        clubTitleRes = R.string.clubRankings_freekickThreat_title,
        clubSubtitleRes = R.string.clubRankings_freekickThreat_subtitle,
        clubInfoTitleRes = R.string.clubRankings_freekickThreatInfo_title,
        clubInfoBodyRes = R.string.clubRankings_freekickThreatInfo_body,
        clubDetailsTitleRes = R.string.clubRankingDetails_freekickThreatInfo_title,
        clubDetailsBodyRes = R.string.clubRankingDetails_freekickThreatInfo_body,
        showsClubInfo = true,
        hasDescription = true,
        description = "Set-piece threat freekick season"
    ),
    SEASON_PASSES_FROM_PLAY_RATIO(
        key = "passesFromPlayRatio",
        clubKey = "SuccessfulPasses",
        playerTitleRes = R.string.playerRankings_passesFromPlayRatio_title,
        clubTitleRes = R.string.clubRankings_passesFromPlayRatio_title
    ),
    SEASON_PENALTIES(
        key = "penalties",
        clubKey = "Penalties",
        playerTitleRes = R.string.playerRankings_penalties_title,
        clubTitleRes = R.string.clubRankings_penalties_title
    ),
    SEASON_PENALTIES_SUCCESSFUL(
        key = "penaltiesSuccessful",
        clubKey = "PenaltiesScored",
        playerTitleRes = R.string.playerRankings_penaltiesSuccessful_title,
        clubTitleRes = R.string.clubRankings_penaltiesSuccessful_title
    ),
    SEASON_SHOTS_AT_GOAL(
        key = "shotsAtGoal",
        clubKey = "Shots",
        playerTitleRes = R.string.playerRankings_shotsAtGoal_title,
        clubTitleRes = R.string.clubRankings_shotsAtGoal_title
    ),
    SEASON_SHOTS_AT_GOAL_SUCCESSFUL(
        key = "shotsAtGoalSuccessful",
        playerTitleRes = R.string.playerRankings_shotsAtGoalSuccessful_title
    ),
    SEASON_SHOTS_AT_GOAL_WOOD_WORK(
        key = "shotsAtGoalWoodWork",
        clubKey = "ShotsAgainstPost",
        playerTitleRes = R.string.playerRankings_shotsAtGoalWoodWork_title,
        clubTitleRes = R.string.clubRankings_shotsAtGoalWoodWork_title
    ),
    SEASON_SPRINTS(
        key = "sprints",
        clubKey = "Sprints",
        playerTitleRes = R.string.playerRankings_sprints_title,
        clubTitleRes = R.string.clubRankings_sprints_title
    ),
    SEASON_TACKLING_GAMES_AIR_WON(
        key = "tacklingGamesAirWon",
        clubKey = "AirDuelsWon",
        playerTitleRes = R.string.playerRankings_tacklingGamesAirWon_title,
        clubTitleRes = R.string.clubRankings_tacklingGamesAirWon_title
    ),
    SEASON_TACKLING_GAMES_WON(
        key = "tacklingGamesWon",
        clubKey = "DuelsWon",
        playerTitleRes = R.string.playerRankings_tacklingGamesWon_title,
        clubTitleRes = R.string.clubRankings_tacklingGamesWon_title
    ),
    /**
     * The only entry that sets all eight info and details ids, so both the player and club
     * explanation sheets have text. It has no clubKey, so getKey(CLUB) is null.
     */
    SEASON_X_GOALS_EFFICIENCY(
        key = "xGoalsEfficiency",
        playerTitleRes = R.string.playerRankings_xGoalsEfficiency_title,
        clubTitleRes = R.string.clubRankings_xGoalsEfficiency_title,
        playerInfoTitleRes = R.string.playerRankings_xGoalsEfficiencyInfo_title,
        playerInfoBodyRes = R.string.playerRankings_xGoalsEfficiencyInfo_body,
        clubInfoTitleRes = R.string.clubRankings_xGoalsEfficiencyInfo_title,
        clubInfoBodyRes = R.string.clubRankings_xGoalsEfficiencyInfo_body,
        playerDetailsTitleRes = R.string.playerRankingDetails_xGoalsEfficiencyInfo_title,
        playerDetailsBodyRes = R.string.playerRankingDetails_xGoalsEfficiencyInfo_body,
        clubDetailsTitleRes = R.string.clubRankingDetails_xGoalsEfficiencyInfo_title,
        clubDetailsBodyRes = R.string.clubRankingDetails_xGoalsEfficiencyInfo_body,
        showsPlayerInfo = true,
        showsClubInfo = true,
        hasDescription = true,
        description = "XGoals efficiency season"
    ),

    // Match
    MATCH_CHALLENGES_WON(
        key = "challengesWon",
        playerTitleRes = R.string.matchcenter_stats_duelsWonTitle,
        matchTitleRes = R.string.matchRankings_challengesWon_title
    ),
    /**
     * Same key as SEASON_MAXIMUM_SPEED; getKey cannot tell the two apart, and only the enum
     * constant, its titles and its description differ.
     */
    MATCH_MAXIMUM_SPEED(
        key = "maximumSpeed",
        playerTitleRes = R.string.matchcenter_stats_fastestRunnerTitle,
        matchTitleRes = R.string.matchRankings_maximumSpeed_title,
        hasDescription = true,
        description = "Top speed match"
    ),
    /**
     * Same player key as SEASON_SHOTS_AT_GOAL. Like every match entry it has no clubKey and no
     * clubTitleRes, so getRankingTitle(CLUB) in the default season context returns 0.
     */
    MATCH_SHOTS_AT_GOAL(
        key = "shotsAtGoal",
        playerTitleRes = R.string.matchcenter_stats_shotsTitle,
        matchTitleRes = R.string.matchRankings_shotsAtGoal_title
    ),
    MATCH_TOTAL_DISTANCE_COVERED(
        key = "totalDistanceCovered",
        playerTitleRes = R.string.matchcenter_stats_distanceRunTitle,
        matchTitleRes = R.string.matchRankings_totalDistanceCovered_title
    ),
    /**
     * The key pressureIndex differs from the constant's name, so getTrackingName(PLAYER) reports
     * pressureIndex.
     */
    MATCH_MOST_PRESSED(
        key = "pressureIndex",
        playerTitleRes = R.string.matchcenter_stats_pressureIndexTitle,
        matchTitleRes = R.string.matchRankings_pressureIndex_title,
        hasDescription = true,
        description = "Most pressed player match"
    ),
    /**
     * Of the sheet ids only the player details pair is set, and both show flags are true. As a
     * result requiresInfoBottomSheet and hasRankingDetails are true, while all four info sheet
     * getters return 0.
     */
    MATCH_PASS_EFFICIENCY(
        key = "passEfficiency",
        playerTitleRes = R.string.matchcenter_stats_passEfficiency_title,
        matchTitleRes = R.string.matchRankings_passEfficiency_title,
        playerDetailsTitleRes = R.string.matchRankings_passEfficiencyInfo_title,
        playerDetailsBodyRes = R.string.matchRankings_passEfficiencyInfo_body,
        showsPlayerInfo = true,
        showsClubInfo = true,
        hasDescription = true,
        description = "Pass efficiency match"
    );

    /**
     * Returns the player key whatever the ranking type; this is the same as getKey(PLAYER) and is
     * never null.
     */
    fun getPlayerKey() = key

    /**
     * Non-zero only for a club ranking in the season context where clubSubtitleRes is set, which
     * among the entries holds only for the two set-piece threat ones. For example, SEASON_GOALS
     * with CLUB returns 0.
     */
    @StringRes
    fun getRankingSubtitle(rankingType: RankingType, rankingContext: RankingContext = RankingContext.SEASON) = when (rankingContext) {
        RankingContext.SEASON -> when (rankingType) {
            RankingType.CLUB -> clubSubtitleRes
            else -> 0
        }
        else -> 0
    }

    /**
     * In the season context this picks the player title for PLAYER and the club title for any
     * other type; every other context returns matchTitleRes whatever the type. For example,
     * SEASON_GOALS with PLAYER returns 0, and SEASON_CARDS in a match context returns 0 because it
     * has no match title.
     */
    @StringRes
    fun getRankingTitle(rankingType: RankingType, rankingContext: RankingContext = RankingContext.SEASON) = when (rankingContext) {
        RankingContext.SEASON -> when (rankingType) {
            RankingType.PLAYER -> playerTitleRes
            else -> clubTitleRes
        }
        else -> matchTitleRes
    }

    /**
     * Supplies a unit for a title that takes one. Only SEASON_SHOT_SPEED gets one, and every other
     * entry gets null. The locale defaults to the device default at call time.
     */
    fun getRankingTitleArgument(locale: Locale = Locale.getDefault()) = when (this) {
        SEASON_SHOT_SPEED -> when {
            // Only the country is compared, so Locale.UK (country GB) and any locale in the US
            // give mph, while Locale.GERMANY gives km/h.
            listOf(Locale.US.country, Locale.UK.country).contains(locale.country) -> "mph"
            else -> "km/h"
        }
        else -> null
    }

    /**
     * The when has no else branch, so PLAYER and CLUB cover every RankingType. The result is
     * nullable because CLUB returns clubKey, which is null for every match entry and for several
     * season ones.
     */
    fun getKey(rankingType: RankingType) = when (rankingType) {
        RankingType.PLAYER -> key
        RankingType.CLUB -> clubKey
    }

    /** The name of the ranking in screen tracking: its database key for the ranking type. */
    fun getTrackingName(rankingType: RankingType) = getKey(rankingType) ?: key

    /** Rankings described for AWS match facts; their cards carry the AWS match-facts banner. */
    val isAwsMatchFact: Boolean
        get() = hasDescription

    /** Event label of the AWS match-facts tracking (banner impression and click, info sheet). */
    val awsTrackingEventLabel: String
        get() = description

    /** The leading contestant's card shows an info icon opening the explanation sheet. */
    val requiresInfoBottomSheet: Boolean
        get() = showsPlayerInfo || showsClubInfo

    /** The rows of the full ranking offer a details sheet (the contestant's detail values). */
    val hasRankingDetails: Boolean
        get() = playerDetailsTitleRes != 0 || clubDetailsTitleRes != 0

    /**
     * Plain getter over the constructor id. It returns 0 for entries that set no player info,
     * which holds for every entry except SEASON_X_GOALS_EFFICIENCY.
     */
    @get:StringRes
    val playerInfoBottomSheetTitle: Int
        get() = playerInfoTitleRes

    @get:StringRes
    val playerInfoBottomSheetBody: Int
        get() = playerInfoBodyRes

    /**
     * Set only for the two set-piece threat entries and SEASON_X_GOALS_EFFICIENCY. It is 0
     * elsewhere, including MATCH_PASS_EFFICIENCY, which has showsClubInfo true.
     */
    @get:StringRes
    val clubInfoBottomSheetTitle: Int
        get() = clubInfoTitleRes

    @get:StringRes
    val clubInfoBottomSheetBody: Int
        get() = clubInfoBodyRes

    /**
     * Set for SEASON_X_GOALS_EFFICIENCY and MATCH_PASS_EFFICIENCY, the two entries whose
     * playerDetailsTitleRes also makes hasRankingDetails true.
     */
    @get:StringRes
    val playerDetailsInfoBottomSheetTitle: Int
        get() = playerDetailsTitleRes

    @get:StringRes
    val playerDetailsInfoBottomSheetBody: Int
        get() = playerDetailsBodyRes

    /**
     * Set for the two set-piece threat entries and SEASON_X_GOALS_EFFICIENCY, and 0 for all match
     * entries.
     */
    @get:StringRes
    val clubDetailsInfoBottomSheetTitle: Int
        get() = clubDetailsTitleRes

    @get:StringRes
    val clubDetailsInfoBottomSheetBody: Int
        get() = clubDetailsBodyRes

    /**
     * Has no members; it provides Ranking.Companion as a receiver type for companion extension
     * functions.
     */
    companion object
}
