/*
 * Supplies Compose previews with one list of five sample matches: two ended, one live and two
 * before kick-off. Every match pairs the same home and away sample clubs on the same matchday with
 * the same kick-off texts. Each match gets a fresh random UUID as its matchId, so ids differ
 * between the items of the list.
 */
package com.ixlalia.match.matches

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.ixlalia.model.club.Club
import java.util.UUID

class SampleMatchesProvider : PreviewParameterProvider<List<MatchData>> {

    /**
     * The sequence has a single element, so a preview gets exactly one parameter: the whole
     * five-item list.
     */
    private val previewValues = sequenceOf(
        listOf(
            createEndedMatch(),
            createEndedMatch(),
            createLiveMatch(),
            createPreMatch(),
            createPreMatch()
        )
    )

    /**
     * Ended match: both scores are set, and subscriptionState is HIDDEN.
     */
    private fun createEndedMatch() = MatchData(
        matchId = UUID.randomUUID().toString(),
        matchdayId = "DFL-DAY-004C47",
        matchDayLabel = "Group Stage - Matchday 1",
        kickOffWeekDay = "Friday",
        kickOffDate = "14.June",
        kickOffTime = "21:00",
        homeClub = createGermanyClub(),
        awayClub = createScotlandClub(),
        scoreHome = 3,
        scoreAway = 0,
        state = MatchData.SimpleMatchState.ENDED,
        matchDateTime = null,
        subscriptionState = MatchData.SubscriptionState.HIDDEN,
    )

    /**
     * Live match: it has a partial score and starts as SUBSCRIBED.
     */
    private fun createLiveMatch() = MatchData(
        matchId = UUID.randomUUID().toString(),
        matchdayId = "DFL-DAY-004C47",
        matchDayLabel = "Group Stage - Matchday 1",
        kickOffWeekDay = "Friday",
        kickOffDate = "14.June",
        kickOffTime = "21:00",
        homeClub = createGermanyClub(),
        awayClub = createScotlandClub(),
        scoreHome = 1,
        scoreAway = 0,
        state = MatchData.SimpleMatchState.LIVE,
        matchDateTime = null,
        subscriptionState = MatchData.SubscriptionState.SUBSCRIBED,
    )

    /**
     * Club takes its arguments by position. The second value is the same for both sample clubs.
     */
    private fun createScotlandClub() = Club(
        null,
        "DFL-4711",
        "Scotland",
        "Scot",
        "SCOT",
        "#F5001D",
        "#F5001D",
        "#FFFFFF",
        "https://search.yahoo.com/search?p=class",
        "https://www.google.com/#q=mazim",
        null,
        null
    )

    private fun createGermanyClub() = Club(
        null,
        "DFL-4711",
        "Germany",
        "Ger",
        "GER",
        "#FFFFFF",
        "#FFFFFF",
        "#000E14",
        "https://search.yahoo.com/search?p=regione",
        "http://www.bing.com/search?q=justo",
        null,
        null
    )

    /**
     * Pre-match: both scores are null and subscriptionState is UNSUBSCRIBED.
     */
    private fun createPreMatch() = MatchData(
        matchId = UUID.randomUUID().toString(),
        matchdayId = "DFL-DAY-004C47",
        matchDayLabel = "Group Stage - Matchday 1",
        kickOffWeekDay = "Friday",
        kickOffDate = "14.June",
        kickOffTime = "21:00",
        homeClub = createGermanyClub(),
        awayClub = createScotlandClub(),
        scoreHome = null,
        scoreAway = null,
        state = MatchData.SimpleMatchState.PRE_MATCH,
        matchDateTime = null,
        subscriptionState = MatchData.SubscriptionState.UNSUBSCRIBED,
    )

    /**
     * previewValues is built once when the provider is created, so the UUIDs stay fixed for the
     * lifetime of that instance.
     */
    override val values: Sequence<List<MatchData>> = previewValues
}
