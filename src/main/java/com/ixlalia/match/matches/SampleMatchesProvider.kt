package com.ixlalia.match.matches

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.ixlalia.model.club.Club
import java.util.UUID

class SampleMatchesProvider : PreviewParameterProvider<List<MatchData>> {

    private val previewValues = sequenceOf(
        listOf(
            createEndedMatch(),
            createEndedMatch(),
            createLiveMatch(),
            createPreMatch(),
            createPreMatch()
        )
    )

    private fun createEndedMatch() = MatchData(
        matchId = UUID.randomUUID().toString(),
        matchdayId = "DFL-DAY-004C47",
        matchdayTitle = "Group Stage - Matchday 1",
        matchDayOfWeek = "Friday",
        formattedDate = "14.June",
        time = "21:00",
        homeClub = createGermanyClub(),
        awayClub = createScotlandClub(),
        homeScore = 3,
        awayScore = 0,
        simpleMatchState = MatchData.SimpleMatchState.ENDED,
        null,
        subscriptionState = MatchData.SubscriptionState.HIDDEN,
    )

    private fun createLiveMatch() = MatchData(
        matchId = UUID.randomUUID().toString(),
        matchdayId = "DFL-DAY-004C47",
        matchdayTitle = "Group Stage - Matchday 1",
        matchDayOfWeek = "Friday",
        formattedDate = "14.June",
        time = "21:00",
        homeClub = createGermanyClub(),
        awayClub = createScotlandClub(),
        homeScore = 1,
        awayScore = 0,
        simpleMatchState = MatchData.SimpleMatchState.LIVE,
        null,
        subscriptionState = MatchData.SubscriptionState.SUBSCRIBED,
    )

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

    private fun createPreMatch() = MatchData(
        matchId = UUID.randomUUID().toString(),
        matchdayId = "DFL-DAY-004C47",
        matchdayTitle = "Group Stage - Matchday 1",
        matchDayOfWeek = "Friday",
        formattedDate = "14.June",
        time = "21:00",
        homeClub = createGermanyClub(),
        awayClub = createScotlandClub(),
        homeScore = null,
        awayScore = null,
        simpleMatchState = MatchData.SimpleMatchState.PRE_MATCH,
        null,
        subscriptionState = MatchData.SubscriptionState.UNSUBSCRIBED,
    )

    override val values: Sequence<List<MatchData>> = previewValues
}
