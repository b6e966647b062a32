/*
 * Turns Firebase response objects into the app's client-side model objects through one recursive
 * entry point, convert, which picks a branch by the runtime type of the response. Nested responses
 * such as clubs, scores, minutes and live blog entries are passed back into convert, and each
 * result is cast to the model type the parent expects. A wrong type or an unexpected null
 * therefore fails at that cast. Enum fields go through convertEnum, and asset URLs for club logos
 * and venue images go through resolveAssetUrl. All helpers live in the companion object and keep
 * no state, so calls can come in any order.
 */
package com.ixlalia.firebase

import com.ixlalia.AppLogger
import com.ixlalia.BaseResponseModel
import com.ixlalia.firebase.responsemodel.AllMatchesResponse
import com.ixlalia.firebase.responsemodel.AppConfigurationResponse
import com.ixlalia.firebase.responsemodel.CompetitionResponse
import com.ixlalia.firebase.responsemodel.EntryResponse
import com.ixlalia.firebase.responsemodel.MatchDayResponse
import com.ixlalia.firebase.responsemodel.QualificationResponse
import com.ixlalia.firebase.responsemodel.SeasonResponse
import com.ixlalia.firebase.responsemodel.TableClubResponse
import com.ixlalia.firebase.responsemodel.TableResponse
import com.ixlalia.firebase.responsemodel.match.ContestResponse
import com.ixlalia.firebase.responsemodel.match.HighlightResponse
import com.ixlalia.firebase.responsemodel.match.MatchResponse
import com.ixlalia.firebase.responsemodel.match.MatchScoreResponse
import com.ixlalia.firebase.responsemodel.match.MatchStateResponse
import com.ixlalia.firebase.responsemodel.match.MatchdayRangeResponse
import com.ixlalia.firebase.responsemodel.match.MinuteResponse
import com.ixlalia.firebase.responsemodel.match.RefereeResponse
import com.ixlalia.firebase.responsemodel.match.ScoreResponse
import com.ixlalia.firebase.responsemodel.match.TableMatchDayResponse
import com.ixlalia.firebase.responsemodel.match.TeamTypeResponse
import com.ixlalia.firebase.responsemodel.match.TeamsResponse
import com.ixlalia.firebase.responsemodel.match.VenueResponse
import com.ixlalia.firebase.responsemodel.match.VideoResponse
import com.ixlalia.firebase.responsemodel.match.liveblogentries.LiveBlogEntryResponse
import com.ixlalia.http.HttpResponseModelConverter
import com.ixlalia.http.responsemodel.club.ClubResponse
import com.ixlalia.http.responsemodel.home.TypedItemResponse
import com.ixlalia.model.AppConfiguration
import com.ixlalia.model.BaseModel
import com.ixlalia.model.Competition
import com.ixlalia.model.Contest
import com.ixlalia.model.DateQuality
import com.ixlalia.model.Qualification
import com.ixlalia.model.Season
import com.ixlalia.model.SeasonState
import com.ixlalia.model.Table
import com.ixlalia.model.TableClub
import com.ixlalia.model.TableMatchDay
import com.ixlalia.model.TableRow
import com.ixlalia.model.club.Club
import com.ixlalia.model.match.Highlight
import com.ixlalia.model.match.Match
import com.ixlalia.model.match.MatchDay
import com.ixlalia.model.match.MatchEvent
import com.ixlalia.model.match.MatchList
import com.ixlalia.model.match.MatchScore
import com.ixlalia.model.match.MatchState
import com.ixlalia.model.match.MatchdayRange
import com.ixlalia.model.match.Minute
import com.ixlalia.model.match.Referee
import com.ixlalia.model.match.Score
import com.ixlalia.model.match.TeamType
import com.ixlalia.model.match.Teams
import com.ixlalia.model.match.Venue
import com.ixlalia.model.match.Video

// TODO this code looks too much like HttpResponseModelConverter
//  => give the idea a thought if they can be merged somehow

/**
 * Helper class to convert response models from firebase to models :)
 */
class FirebaseResponseModelConverter {

    /**
     * Helpers to convert the response enums to model enums in one place
     */
    companion object {

        /**
         * Maps a response enum to its model enum; callers cast the result to the model enum they
         * need (MatchState or TeamType), so each response enum must map to exactly that type. Each
         * inner when names every constant with no else branch, so the compiler flags any constant
         * added to these enums that lacks a mapping here.
         */
        @Suppress("ComplexMethod")
        private fun convertEnum(responseEnum: Enum<*>): Enum<*> = when (responseEnum) {
            is MatchStateResponse -> when (responseEnum) {
                // Seven states keep their name; four are renamed: PRE_MATCH becomes BEFORE, HALF
                // becomes HALFTIME, HALF_EXTRA becomes HALFTIME_EXTRA, and FINAL_WHISTLE becomes
                // FINAL.
                MatchStateResponse.PRE_MATCH -> MatchState.BEFORE
                MatchStateResponse.FIRST_HALF -> MatchState.FIRST_HALF
                MatchStateResponse.HALF -> MatchState.HALFTIME
                MatchStateResponse.SECOND_HALF -> MatchState.SECOND_HALF
                MatchStateResponse.PRE_EXTRA -> MatchState.PRE_EXTRA
                MatchStateResponse.FIRST_HALF_EXTRA -> MatchState.FIRST_HALF_EXTRA
                MatchStateResponse.HALF_EXTRA -> MatchState.HALFTIME_EXTRA
                MatchStateResponse.SECOND_HALF_EXTRA -> MatchState.SECOND_HALF_EXTRA
                MatchStateResponse.PRE_PENALTY -> MatchState.PRE_PENALTY
                MatchStateResponse.PENALTY -> MatchState.PENALTY
                MatchStateResponse.FINAL_WHISTLE -> MatchState.FINAL
            }
            is TeamTypeResponse -> when (responseEnum) {
                // Side of a live blog event, e.g. the scoring team of a goal; HOME and AWAY map
                // one to one.
                TeamTypeResponse.HOME -> TeamType.HOME
                TeamTypeResponse.AWAY -> TeamType.AWAY
            }
            else -> {
                // Any enum other than the two handled above ends here and is rejected with the
                // exception type from HttpResponseModelConverter, so both converters fail in the
                // same way.
                throw HttpResponseModelConverter.UnknownEnumException()
            }
        }

        /**
         * Resolves an asset URL and replaces the base path with the unix file path
         * from local resources.
         *
         * App Urls like {@see ##BUNDLEPATH##/FCB.png} are replaced with
         * {@see file:///android_asset/FCB.png}
         *
         * @param imageURL the original URL from the response, if set
         * @return resolved asset url
         */
        private fun resolveAssetUrl(imageURL: String?): String {
            // Replaces every occurrence of the marker, not only a leading one, and a URL without
            // the marker comes back unchanged. A null URL becomes an empty string, so callers such
            // as Club and Venue always get a non-null value.
            return imageURL?.replace(
                "##BUNDLEPATH##/",
                "file:///android_asset/",
            ) ?: ""
        }

        /**
         * Converts a response model from firebase to a client side model
         *
         * Creates an instance of BaseModel for the given responseModel type
         *
         * @param responseModel any response type to transform
         * @throws UnknownResponseTypeException in case the responseModel can not be converted
         * @return the equivalent client side model
         */
        @Suppress("LongMethod", "CyclomaticComplexMethod")
        fun convert(responseModel: BaseResponseModel?): BaseModel? {
            // Every branch builds a fresh model from one response; nested fields recurse through
            // this same method, so each nested response type needs its own branch here or the
            // whole parent conversion throws.
            return when (responseModel) {

                is AppConfigurationResponse -> {
                    // Keys of the contests map are kept as they are; each value must convert to a
                    // Contest, otherwise the cast throws and no configuration is returned.
                    AppConfiguration(
                        contests = responseModel.contests.map {
                            it.key to convert(it.value) as Contest
                        }.toMap(),
                        lastUpdateTime = responseModel.lastUpdateTime,
                    )
                }

                is ContestResponse -> {
                    // matchday and season are cast to non-null types, so a contest whose response
                    // lacks either one throws instead of producing a partial Contest.
                    Contest(
                        matchday = convert(responseModel.matchday) as MatchDay,
                        season = convert(responseModel.season) as Season,
                        post = responseModel.post ?: arrayListOf(),
                        pre = responseModel.pre ?: arrayListOf(),
                        seasonState = when (responseModel.seasonState) {
                            // The raw season state string is compared with the value of each known
                            // SeasonState; any other string, or a missing one, falls through to
                            // UNKNOWN rather than failing.
                            SeasonState.PRE.value -> { SeasonState.PRE }
                            SeasonState.RUNNING.value -> { SeasonState.RUNNING }
                            SeasonState.FINAL.value -> { SeasonState.FINAL }
                            else -> { SeasonState.UNKNOWN }
                        },
                    )
                }

                is TableResponse -> {
                    // Entries and qualifications keep their response order; each entry goes
                    // through the EntryResponse branch and each qualification through the
                    // QualificationResponse branch.
                    Table(
                        entries = responseModel.entries.map { convert(it) as TableRow },
                        qualifications = responseModel.qualifications
                            .map { convert(it) as Qualification },
                    )
                }

                is QualificationResponse -> {
                    Qualification(
                        id = responseModel.id,
                        color = responseModel.color,
                        title = responseModel.title,
                    )
                }

                is TableClubResponse -> {
                    // The logo URL is copied as it is here, unlike in the Club branch, which
                    // resolves it with resolveAssetUrl.
                    TableClub(
                        dflDatalibraryClubId = responseModel.dflDatalibraryClubId,
                        id = responseModel.id,
                        logoUrl = responseModel.logoUrl,
                        nameFull = responseModel.nameFull,
                        nameShort = responseModel.nameShort,
                        threeLetterCode = responseModel.threeLetterCode,
                    )
                }

                is ClubResponse -> {
                    // feed and profile are always null in the result, because this converter has
                    // no response data for them.
                    Club(
                        clubId = responseModel.clubId,
                        dflDatalibraryClubId = responseModel.dflDatalibraryClubId,
                        nameFull = responseModel.nameFull,
                        nameShort = responseModel.nameShort,
                        threeLetterCode = responseModel.threeLetterCode,
                        gradientEndColor = responseModel.gradientEndColor,
                        gradientStartColor = responseModel.gradientStartColor,
                        textColor = responseModel.textColor,
                        logoUrl = resolveAssetUrl(responseModel.logoUrl),
                        boxOfficeUrl = responseModel.boxOfficeUrl,
                        feed = null,
                        profile = null,
                    )
                }

                is TypedItemResponse -> {
                    // unwraps the typed item and converts the contained home item
                    convert(responseModel.itemResponseHome)
                }

                is EntryResponse -> {
                    // The qualification is kept as a raw id in qualificationId rather than
                    // converted, and the club must convert to a TableClub or the cast throws.
                    TableRow(
                        rank = responseModel.rank,
                        subRank = responseModel.subRank,
                        tendency = responseModel.tendency,
                        gamesPlayed = responseModel.gamesPlayed,
                        points = responseModel.points,
                        goalDifference = responseModel.goalDifference,
                        club = convert(responseModel.club) as TableClub,
                        qualificationId = responseModel.qualification,
                        wins = responseModel.wins,
                        losses = responseModel.losses,
                        draws = responseModel.draws,
                    )
                }

                is AllMatchesResponse -> {
                    // Converts every match in list order and copies the result into an ArrayList
                    // for MatchList; one match that fails to convert makes the whole list fail.
                    MatchList(ArrayList(responseModel.allMatches.map { convert(it) as Match }))
                }

                is CompetitionResponse -> {
                    Competition(
                        id = responseModel.id,
                        name = responseModel.name,
                    )
                }

                is SeasonResponse -> {
                    Season(
                        dflDatalibrarySeasonId = responseModel.dflDatalibrarySeasonId,
                        seasonId = responseModel.seasonId,
                        name = responseModel.name,
                        firstMatchdayStart = responseModel.firstMatchdayStart,
                    )
                }

                is HighlightResponse -> {
                    // The nullable cast lets a highlight without a video convert to a Highlight
                    // whose video is null.
                    Highlight(
                        video = convert(responseModel.video) as Video?,
                    )
                }

                is VideoResponse -> {
                    Video(
                        videoId = responseModel.videoId,
                    )
                }

                is MatchdayRangeResponse -> {
                    MatchdayRange(
                        end = responseModel.end,
                        start = responseModel.start,
                    )
                }

                is MatchDayResponse -> {
                    // Only the ids and the matchday number are copied; no nested data is
                    // converted.
                    MatchDay(
                        dflDatalibraryMatchdayId = responseModel.dflDatalibraryMatchdayId,
                        matchdayId = responseModel.matchdayId,
                        matchdayNumber = responseModel.matchdayNumber,
                    )
                }

                is TableMatchDayResponse -> {
                    TableMatchDay(
                        id = responseModel.id,
                        name = responseModel.name,
                    )
                }

                is MatchResponse -> {
                    // matchdayRange and teams are cast to non-null types and are therefore
                    // required, while highlight and referee use nullable casts and may be missing.
                    // The match state goes through convertEnum, the ticket sale URL is taken from
                    // the home club's box office URL, and dateQuality is looked up with
                    // DateQuality.getValue.
                    Match(
                        dflCompetitionId =
                        responseModel.dflDatalibraryCompetitionId,
                        dflSeasonId = responseModel.dflDatalibrarySeasonId,
                        dflMatchdayId = responseModel.dflDatalibraryMatchdayId,
                        dflMatchId = responseModel.dflDatalibraryMatchId,
                        matchdayRange = convert(responseModel.matchdayRange)
                            as MatchdayRange,
                        highlight = convert(responseModel.highlight) as Highlight?,
                        state = convertEnum(responseModel.matchStatus)
                            as MatchState,
                        id = responseModel.matchId,
                        matchday = responseModel.matchday,
                        matchdayId = responseModel.matchdayId,
                        teams = convert(responseModel.teams) as Teams,
                        stadiumIconUrlBlack = responseModel.stadiumIconUrlBlack,
                        stadiumIconUrlWhite = responseModel.stadiumIconUrlWhite,
                        stadiumName = responseModel.stadiumName,
                        plannedKickOff = responseModel.plannedKickOff,
                        referee = convert(responseModel.referee) as Referee?,
                        kickOff = responseModel.kickOff,
                        score = if (responseModel.score != null) {
                            // The explicit null check keeps a missing score from reaching the
                            // non-null cast to MatchScore; without it a match with no score would
                            // throw.
                            convert(responseModel.score) as MatchScore
                        } else {
                            null
                        },
                        seasonOrder = responseModel.seasonOrder,
                        minute = if (responseModel.minuteOfPlay != null) {
                            // Same guard as for the score: a match with no minute of play gets a
                            // null minute instead of failing the cast.
                            convert(responseModel.minuteOfPlay) as Minute
                        } else {
                            null
                        },
                        ticketSaleUrl = responseModel.teams.home.boxOfficeUrl,
                        liveBlogUrl = responseModel.liveBlogUrl,
                        matchdayLabel = responseModel.matchdayLabel,
                        events = responseModel.liveBlogEntries?.entries?.map {
                            // A missing live blog block or a missing entries list both give an
                            // empty event list. Each entry must be one of the
                            // LiveBlogEntryResponse event types handled below; any other entry
                            // reaches the else branch and aborts the whole match conversion.
                            convert(it) as MatchEvent
                        } ?: emptyList(),
                        dateQuality = DateQuality.getValue(responseModel.dateQuality),
                    )
                }

                is TeamsResponse -> {
                    // Both sides are required and go through the ClubResponse branch, so their
                    // logo URLs are resolved as asset paths.
                    Teams(
                        home = convert(responseModel.home) as Club,
                        away = convert(responseModel.away) as Club,
                    )
                }

                is VenueResponse -> {
                    // The image URL is resolved like a club logo, so a missing URL becomes an
                    // empty string.
                    Venue(
                        name = responseModel.name,
                        imageUrl = resolveAssetUrl(responseModel.imageUrl),
                    )
                }

                is MinuteResponse -> {
                    Minute(
                        minute = responseModel.minute,
                        injuryTime = responseModel.injuryTime,
                    )
                }

                is MatchScoreResponse -> {
                    // Each side's score is optional; a null side converts to null through the null
                    // branch of convert.
                    MatchScore(
                        home = convert(responseModel.home) as Score?,
                        away = convert(responseModel.away) as Score?,
                    )
                }

                is ScoreResponse -> {
                    Score(
                        halftime = responseModel.halftime,
                        live = responseModel.live,
                    )
                }

                is RefereeResponse -> {
                    Referee(
                        displayName = responseModel.displayName,
                    )
                }

                is LiveBlogEntryResponse.GoalEventResponse -> {
                    // Each event requires a minute of play, because the cast to Minute is
                    // non-null, and maps its side with convertEnum to HOME or AWAY. The card and
                    // own-goal branches below build their events from the same fields.
                    MatchEvent.GoalEvent(
                        playTime = convert(responseModel.minuteOfPlay) as Minute,
                        date = responseModel.entryDate,
                        team = convertEnum(responseModel.side) as TeamType,
                        playerName = responseModel.playerName,
                        playerId = responseModel.playerId,
                    )
                }

                is LiveBlogEntryResponse.OwnGoalEventResponse -> {
                    MatchEvent.OwnGoalEvent(
                        playTime = convert(responseModel.minuteOfPlay) as Minute,
                        date = responseModel.entryDate,
                        team = convertEnum(responseModel.side) as TeamType,
                        playerName = responseModel.playerName,
                        playerId = responseModel.playerId,
                    )
                }

                is LiveBlogEntryResponse.RedCardEventResponse -> {
                    MatchEvent.RedCardEvent(
                        playTime = convert(responseModel.minuteOfPlay) as Minute,
                        date = responseModel.entryDate,
                        team = convertEnum(responseModel.side) as TeamType,
                        playerName = responseModel.playerName,
                        playerId = responseModel.playerId,
                    )
                }

                is LiveBlogEntryResponse.YellowRedCardEventResponse -> {
                    MatchEvent.YellowRedCardEvent(
                        playTime = convert(responseModel.minuteOfPlay) as Minute,
                        date = responseModel.entryDate,
                        team = convertEnum(responseModel.side) as TeamType,
                        playerName = responseModel.playerName,
                        playerId = responseModel.playerId,
                    )
                }

                is LiveBlogEntryResponse.YellowCardEventResponse -> {
                    MatchEvent.YellowCardEvent(
                        playTime = convert(responseModel.minuteOfPlay) as Minute,
                        date = responseModel.entryDate,
                        team = convertEnum(responseModel.side) as TeamType,
                        playerName = responseModel.playerName,
                        playerId = responseModel.playerId,
                    )
                }

                is LiveBlogEntryResponse.SubstitutionEventResponse -> {
                    // Substitutions carry the incoming and outgoing players in place of a single
                    // player name and id.
                    MatchEvent.SubstitutionEvent(
                        playTime = convert(responseModel.minuteOfPlay) as Minute,
                        date = responseModel.entryDate,
                        team = convertEnum(responseModel.side) as TeamType,
                        substituteIn = responseModel.substituteIn,
                        substituteOut = responseModel.substituteOut,
                    )
                }

                // Returning null here lets optional nested fields pass straight through convert,
                // and the nullable casts above then accept that null.
                null -> {
                    null
                }

                else -> {
                    // Logs the unhandled response, using its string form, before throwing, so the
                    // offending type shows up in the log even if a caller catches the exception.
                    AppLogger.e("FirebaseRespModelConv", "Unknown Response type: $responseModel")
                    throw HttpResponseModelConverter.UnknownResponseTypeException()
                }
            }
        }
    }
}
