/*
 * Turns parsed HTTP response objects into the app's own model objects, one response type at a
 * time. Everything goes through convert, which picks a branch by the runtime type of its argument
 * and calls itself on nested responses, so a club, home feed or playlist is converted whole in one
 * call. The small private helpers turn raw strings, ids and image holders into enums and model
 * values and never call back into convert. The object holds no state, so calls can come in any
 * order. Most failures pass up to the caller, but a broken teaser or story entry becomes null and
 * drops out of its list.
 */
package com.ixlalia.http

import com.ixlalia.AppLogger
import com.ixlalia.BaseResponseModel
import com.ixlalia.DFLApplication
import com.ixlalia.home.VideoClip
import com.ixlalia.home.VideoSource
import com.ixlalia.http.responsemodel.BroadcasterResponse
import com.ixlalia.http.responsemodel.BroadcastersResponse
import com.ixlalia.http.responsemodel.LinkResponse
import com.ixlalia.http.responsemodel.club.ClubFeedResponse
import com.ixlalia.http.responsemodel.club.ClubGoalClipPlaylistResponse
import com.ixlalia.http.responsemodel.club.ClubProfileResponse
import com.ixlalia.http.responsemodel.club.ClubResponse
import com.ixlalia.http.responsemodel.club.ClubTableItemResponse
import com.ixlalia.http.responsemodel.club.GeneralRowResponse
import com.ixlalia.http.responsemodel.club.SectionResponse
import com.ixlalia.http.responsemodel.club.SocialMediaRowResponse
import com.ixlalia.http.responsemodel.club.SquadPersonResponse
import com.ixlalia.http.responsemodel.club.SquadResponse
import com.ixlalia.http.responsemodel.club.SquadRoleResponse
import com.ixlalia.http.responsemodel.home.AdvertItemResponse
import com.ixlalia.http.responsemodel.home.ArticleItemResponse
import com.ixlalia.http.responsemodel.home.CtaValueResponse
import com.ixlalia.http.responsemodel.home.FeaturedMatchResponse
import com.ixlalia.http.responsemodel.home.FixturesItemResponse
import com.ixlalia.http.responsemodel.home.GoalClipsItemResponse
import com.ixlalia.http.responsemodel.home.HomeResponse
import com.ixlalia.http.responsemodel.home.PlaylistResponse
import com.ixlalia.http.responsemodel.home.RecommendationTrackingParametersResponse
import com.ixlalia.http.responsemodel.home.RecommendationsItemResponse
import com.ixlalia.http.responsemodel.home.RecommendedShortsItemResponse
import com.ixlalia.http.responsemodel.home.ResultsItemResponse
import com.ixlalia.http.responsemodel.home.ShortsItemResponse
import com.ixlalia.http.responsemodel.home.StoriesResponse
import com.ixlalia.http.responsemodel.home.Story
import com.ixlalia.http.responsemodel.home.StoryImages
import com.ixlalia.http.responsemodel.home.TableItemResponse
import com.ixlalia.http.responsemodel.home.TeaserCtaResponse
import com.ixlalia.http.responsemodel.home.TeaserImageResponse
import com.ixlalia.http.responsemodel.home.TeaserImagesResponse
import com.ixlalia.http.responsemodel.home.TeaserItemResponse
import com.ixlalia.http.responsemodel.home.TypedItemResponse
import com.ixlalia.http.responsemodel.home.VideoClipResponse
import com.ixlalia.http.responsemodel.home.VideoItemResponse
import com.ixlalia.http.responsemodel.home.VideoRecommendationResponse
import com.ixlalia.http.responsemodel.home.VideoSourceResponse
import com.ixlalia.http.responsemodel.home.WatchlistResponse
import com.ixlalia.http.responsemodel.home.WatchlistVideoClipResponse
import com.ixlalia.http.responsemodel.person.PersonClubResponse
import com.ixlalia.http.responsemodel.person.PersonResponse
import com.ixlalia.http.responsemodel.person.RobotextResponse
import com.ixlalia.model.BaseModel
import com.ixlalia.model.Broadcaster
import com.ixlalia.model.BroadcasterType
import com.ixlalia.model.Broadcasters
import com.ixlalia.model.LogoCategoryType
import com.ixlalia.model.club.Club
import com.ixlalia.model.club.ClubFeed
import com.ixlalia.model.club.ClubGoalClipPlaylistItem
import com.ixlalia.model.club.ClubProfile
import com.ixlalia.model.club.ClubTableItem
import com.ixlalia.model.club.GeneralRow
import com.ixlalia.model.club.Link
import com.ixlalia.model.club.Role
import com.ixlalia.model.club.Section
import com.ixlalia.model.club.SocialMediaRow
import com.ixlalia.model.club.Squad
import com.ixlalia.model.club.SquadPerson
import com.ixlalia.model.club.SquadRole
import com.ixlalia.model.game.GameDataItem
import com.ixlalia.model.game.GameFeatureData
import com.ixlalia.model.game.GameImage
import com.ixlalia.model.game.GameImageData
import com.ixlalia.model.game.GameResponse
import com.ixlalia.model.game.GamesDataItem
import com.ixlalia.model.game.GamesResponse
import com.ixlalia.model.home.AdvertItem
import com.ixlalia.model.home.ArticleItem
import com.ixlalia.model.home.BaseItem
import com.ixlalia.model.home.CtaType
import com.ixlalia.model.home.CtaValue
import com.ixlalia.model.home.FeaturedMatchItem
import com.ixlalia.model.home.GoalClipsItem
import com.ixlalia.model.home.HomeItems
import com.ixlalia.model.home.HttpFixturesItem
import com.ixlalia.model.home.HttpResultsItem
import com.ixlalia.model.home.HttpTableItem
import com.ixlalia.model.home.Playlist
import com.ixlalia.model.home.RecommendationTrackingParameters
import com.ixlalia.model.home.RecommendationsItem
import com.ixlalia.model.home.RecommendedShortsItem
import com.ixlalia.model.home.ShortsItem
import com.ixlalia.model.home.TeaserCta
import com.ixlalia.model.home.TeaserImage
import com.ixlalia.model.home.TeaserImages
import com.ixlalia.model.home.TeaserItem
import com.ixlalia.model.home.VideoItem
import com.ixlalia.model.home.VideoRecommendation
import com.ixlalia.model.home.Watchlist
import com.ixlalia.model.home.WatchlistVideoClip
import com.ixlalia.model.person.Person
import com.ixlalia.model.person.PersonClub
import com.ixlalia.model.person.Robotext
import com.ixlalia.model.story.StoriesDataItem
import com.ixlalia.model.story.StoryCarouselContent
import com.ixlalia.model.story.StoryDataItem
import com.ixlalia.model.story.StoryImageDataItem
import com.ixlalia.model.story.StoryImagesDataItem

import java.net.URI

/**
 * A stateless singleton: every result depends only on the argument passed in, and nothing is
 * cached between calls.
 */
object HttpResponseModelConverter {

    class UnknownEnumException : Exception()

    /**
     * Thrown only by the fallback branch of convert, after the unmatched object has been logged as
     * an error.
     */
    class UnknownResponseTypeException : Exception()

    fun convert(responseModel: BaseResponseModel?): BaseModel? = when (responseModel) {
        is ClubResponse ->
            Club(
                clubId = responseModel.clubId,
                dflDatalibraryClubId = responseModel.dflDatalibraryClubId,
                nameFull = responseModel.nameFull,
                nameShort = responseModel.nameShort,
                threeLetterCode = responseModel.threeLetterCode,
                gradientEndColor = responseModel.gradientEndColor,
                gradientStartColor = responseModel.gradientStartColor,
                textColor = responseModel.textColor,
                logoUrl = responseModel.logoUrl,
                boxOfficeUrl = responseModel.boxOfficeUrl,
                feed = convert(responseModel.feed) as? ClubFeed,
                profile = convert(responseModel.profile) as? ClubProfile
            )
        is ClubFeedResponse -> ClubFeed(
            items = responseModel.items?.map { convert(it) as BaseItem }
        )
        is ClubProfileResponse -> ClubProfile(
            sections = responseModel.sections?.map { convert(it) as Section }
        )
        is SquadResponse -> Squad(
            squadRoles = responseModel.squadRoles.map { convert(it) as SquadRole }
        )
        is SquadRoleResponse -> SquadRole(
            role = when (responseModel.role) {
                "GOALKEEPER" -> Role.GOALKEEPER
                "DEFENSE" -> Role.DEFENSE
                "MIDFIELD" -> Role.MIDFIELD
                "ATTACK" -> Role.ATTACK
                "COACH" -> Role.COACH
                else -> Role.UNKNOWN
            },
            persons = responseModel.persons.map { convert(it) as SquadPerson }
        )
        is SquadPersonResponse -> SquadPerson(
            dflDatalibraryObjectId = responseModel.dflDatalibraryObjectId,
            name = responseModel.name,
            shirtNumber = responseModel.shirtNumber,
            role = responseModel.role,
            nationalityIso2 = responseModel.nationalityIso2,
            imageUrl = responseModel.imageUrl
        )
        is PersonResponse -> Person(
            id = responseModel.id,
            name = responseModel.name,
            imageUrl = responseModel.imageUrl,
            height = responseModel.height,
            age = responseModel.age,
            shirtNumber = responseModel.shirtNumber,
            birthDate = responseModel.birthDate,
            nationality = responseModel.nationality,
            nationalityIso2 = responseModel.nationalityIso2,
            role = responseModel.role,
            robotext = responseModel.robotext.map { convert(it) as Robotext },
            robotextGenerationDate = responseModel.robotextGenerationDate,
            club = convert(responseModel.club) as PersonClub,
            playlistUrl = responseModel.goalClipPlaylistUrl
        )
        is PersonClubResponse -> PersonClub(
            dflDatalibraryClubId = responseModel.dflDatalibraryClubId,
            logoUrl = responseModel.logoUrl,
            name = responseModel.name,
            primaryColor = responseModel.primaryColor,
            primaryTextColor = responseModel.primaryTextColor,
            threeLetterCode = responseModel.threeLetterCode,
        )
        is RobotextResponse -> Robotext(
            heading = responseModel.heading,
            paragraphs = responseModel.paragraphs
        )
        is SectionResponse -> Section(
            key = responseModel.key,
            rows = responseModel.rows.map { convert(it) as BaseItem }
        )
        is GeneralRowResponse -> GeneralRow(
            type = responseModel.type,
            key = responseModel.key,
            link = convert(responseModel.link) as? Link,
            value = responseModel.value
        )
        is LinkResponse -> Link(
            rel = responseModel.rel,
            href = responseModel.href
        )
        is SocialMediaRowResponse -> SocialMediaRow(
            type = responseModel.type,
            key = responseModel.key,
            link = responseModel.link?.href,
            value = responseModel.value,
            icon = responseModel.icon
        )
        is HomeResponse -> HomeItems(
            items = responseModel.items?.mapNotNullTo(ArrayList<BaseItem>()) { convert(it) as? BaseItem } ?: ArrayList()
        )
        is TypedItemResponse -> convert(responseModel.itemResponseHome)
        is TableItemResponse -> HttpTableItem(
            reference = responseModel.reference,
            startRank = responseModel.startRank,
            endRank = responseModel.endRank,
            limit = responseModel.limit
        )
        is ClubTableItemResponse -> ClubTableItem(
            reference = responseModel.reference,
            window = responseModel.window,
            dflDatalibraryClubId = responseModel.dflDatalibraryClubId
        )
        is ClubGoalClipPlaylistResponse -> ClubGoalClipPlaylistItem(
            playlistUrl = responseModel.playlistUrl
        )
        is ArticleItemResponse -> ArticleItem(
            imageUrl = responseModel.imageUrl,
            contentUrl = responseModel.contentUrl,
            text = responseModel.text,
            editorialNumber = responseModel.editorialNumber
        )
        is VideoItemResponse -> VideoItem(
            imageUrl = responseModel.imageUrl,
            contentUrl = responseModel.contentUrl,
            text = responseModel.text,
            publishedDate = responseModel.publishedDate,
            duration = responseModel.duration
        )
        is RecommendationsItemResponse -> RecommendationsItem(
            recommendations = responseModel.recommendations.map { convert(it) as BaseItem }
        )
        is VideoRecommendationResponse -> VideoRecommendation(
            recommendationId = responseModel.recommendationId,
            playlist = responseModel.playlist,
            watchlistUrl = responseModel.watchlistUrl.let { URI(it) },
            manifest = responseModel.manifestUrl.let { URI(it) },
            trackingParameters = convert(responseModel.trackingParameters) as RecommendationTrackingParameters
        )
        is RecommendationTrackingParametersResponse -> RecommendationTrackingParameters(
            testName = responseModel.testName,
            testGroup = responseModel.testGroup,
            testDistribution = responseModel.testDistribution
        )
        is GoalClipsItemResponse -> GoalClipsItem(
            playlistUrl = responseModel.playlistUrl
        )
        is ShortsItemResponse -> ShortsItem(
            playlistUrl = responseModel.playlistUrl
        )
        is RecommendedShortsItemResponse -> RecommendedShortsItem()
        is VideoClipResponse.GoalClipResponse -> VideoClip.GoalClip(
            mediaId = responseModel.mediaid,
            title = responseModel.title,
            sources = responseModel.sources.map { convert(it) as VideoSource },
            thumbNailUrl = responseModel.thumbNailUrl,
            duration = responseModel.duration,
            date = responseModel.pubdate,
            description = responseModel.description,
            competitionId = responseModel.competitionId,
            language = responseModel.language,
            seasonId = responseModel.seasonId,
            matchId = responseModel.matchId,
            playerScoreSide = responseModel.playerScoreSide,
            clubAwayScore = responseModel.clubAwayScore,
            clubHomeScore = responseModel.clubHomeScore,
            minuteOfPlay = responseModel.minuteOfPlay,
            playerNames = responseModel.playerNames,
            playerImageUrl = responseModel.playerImageUrl,
            scorePlayerId = responseModel.scorePlayerId,
            seasonLabel = responseModel.season
        )
        is VideoClipResponse.DefaultClipResponse -> VideoClip.DefaultClip(
            mediaId = responseModel.mediaid,
            language = responseModel.language,
            title = responseModel.title,
            sources = responseModel.sources.map { convert(it) as VideoSource },
            thumbNailUrl = responseModel.thumbNailUrl,
            duration = responseModel.duration,
            date = responseModel.pubdate,
            description = responseModel.description,
            competitionId = responseModel.competitionId
        )
        is VideoSourceResponse -> VideoSource(
            fileUrl = responseModel.fileUrl,
            type = responseModel.type,
            width = responseModel.width,
            height = responseModel.height,
            label = responseModel.label
        )
        is PlaylistResponse -> Playlist(
            title = responseModel.title,
            description = responseModel.description,
            clips = responseModel.clips.map { convert(it) as VideoClip },
            hasMore = responseModel.hasNext
        )
        is WatchlistResponse -> Watchlist(
            playlist = responseModel.playlist.map { convert(it) as WatchlistVideoClip },
        )
        is WatchlistVideoClipResponse -> WatchlistVideoClip(
            thumbNailUrl = responseModel.thumbNailUrl,
            title = responseModel.title,
            mediaId = responseModel.mediaId,
            language = responseModel.language,
            duration = responseModel.duration
        )
        is FixturesItemResponse -> HttpFixturesItem(responseModel.referenceGroups)
        is ResultsItemResponse -> HttpResultsItem(responseModel.referenceGroups)
        is AdvertItemResponse -> AdvertItem(addUnitId = responseModel.addUnitId)
        is FeaturedMatchResponse -> FeaturedMatchItem(
            headline = responseModel.headline,
            imageUrl = responseModel.imageUrl,
            reference = responseModel.reference
        )
        is BroadcastersResponse -> Broadcasters(
            broadcasters = responseModel.broadcasters.map { convert(it) as Broadcaster }
        )
        is BroadcasterResponse -> Broadcaster(
            logoUrl = responseModel.logo,
            logoCategory = toLogoCategoryType(responseModel.logoCategory),
            logoUrlDark = responseModel.logoDark,
            logoCategoryDark = toLogoCategoryType(responseModel.logoCategoryDark),
            broadcasterLink = responseModel.link.href,
            broadcasterType = toBroadcasterType(responseModel.broadcasterId),
            broadcasterName = responseModel.broadcasterName,
            dflDataLibraryMatchId = responseModel.dflDatalibraryMatchId
        )
        is GamesResponse -> GamesDataItem(
            games = responseModel.gameResponses.map { convert(it) as GameDataItem }
        )
        is GameResponse -> GameDataItem(
            gameHandlerID = responseModel.handlerID,
            gameId = responseModel.id,
            titleStringRes = responseModel.titleStringRes,
            gameUrl = responseModel.gameUrl,
            gameFeatures = responseModel.features?.takeIf { it.isNotEmpty() }
                ?.let { toGameFeatures(responseModel.features) },
            accessibilityDescription = responseModel.accessibilityDescription,
            gameImages = toGameImageData(responseModel.images)
        )
        is TeaserItemResponse ->
            try {
                // The required parts of a teaser are cast with plain as: background images, the
                // call to action and, inside those, both image sizes and the CTA value. A
                // NullPointerException raised anywhere while building the teaser is caught below,
                // and the result becomes null instead of a TeaserItem. When the teaser comes
                // through a TypedItemResponse inside a HomeResponse, that null is removed by
                // mapNotNullTo, so a broken teaser disappears from the home items and does not
                // fail the whole feed. Any other exception, such as an unknown nested response
                // type, is not caught here and still passes up.
                TeaserItem(
                    id = responseModel.id,
                    isLoginRequired = responseModel.isLoginRequired,
                    title = responseModel.title,
                    subtitle = responseModel.subtitle,
                    backgroundImages = convert(responseModel.backgroundImages) as TeaserImages,
                    contentImages = convert(responseModel.contentImages) as? TeaserImages,
                    cta = convert(responseModel.cta) as TeaserCta
                )
            } catch (npe: NullPointerException) {
                // Empty TeaserItem
                null
            }
        is TeaserImagesResponse -> TeaserImages(
            compact = convert(responseModel.compact) as TeaserImage,
            regular = convert(responseModel.regular) as TeaserImage
        )
        is TeaserImageResponse -> TeaserImage(
            url = responseModel.url,
            description = responseModel.description
        )
        is TeaserCtaResponse -> TeaserCta(
            text = responseModel.text,
            type = toCtaType(responseModel.type),
            value = convert(responseModel.value) as CtaValue
        )
        is CtaValueResponse.WebViewCtaResponse -> CtaValue.WebViewCtaValue(
            title = responseModel.title,
            url = responseModel.url
        )
        is CtaValueResponse.EvratoCtaResponse -> CtaValue.EvratoCtaValue(
            staticHost = responseModel.staticHost,
            projectId = responseModel.projectId,
            eventId = responseModel.eventId
        )
        is StoriesResponse -> StoriesDataItem(
            stories = responseModel.stories.mapNotNull { convert(it) as StoryDataItem? }
        )
        is Story -> try {
            // The content type decides which carousel content is built, and the string match is
            // exact. For "story" a storyId must be present, and for "webArticle" a url must be
            // present. A missing value, a null content object or any other type string throws
            // IllegalArgumentException. For example, a content object with type "webArticle" but
            // no url throws, and the catch below turns the whole entry into null. Images never
            // make this fail, because toStoryImagesDataItem accepts null and fills the missing
            // fields with nulls.
            StoryDataItem(
                images = toStoryImagesDataItem(responseModel.images),
                content = when (responseModel.content?.type) {
                    "story" ->
                        StoryCarouselContent.Story(
                            storyId = responseModel.content.storyId
                                ?: throw IllegalArgumentException(
                                    "Missing storyId to convert this article carousel item for " +
                                        "the home feed to a story type."
                                )
                        )

                    "webArticle" ->
                        StoryCarouselContent.WebArticle(
                            url = responseModel.content.url
                                ?: throw IllegalArgumentException(
                                    "Missing url to convert this article carousel item for the home " +
                                        "feed to a webArticle type."
                                )
                        )

                    else ->
                        throw IllegalArgumentException(
                            "Unknown content type for the article carousel in the home " +
                                "feed: ${responseModel.content?.type}"
                        )
                },
                text = responseModel.text,
                editorialNumber = responseModel.editorialNumber
            )
        } catch (e: IllegalArgumentException) {
            // The tracking manager is called with a safe call, so when the application has none,
            // the error is only written to the log below.
            DFLApplication.getInstance().trackingManager?.logNonFatalError(e)
            // Logs a warning with the exception message, so the log shows which of the three
            // checks above rejected the entry.
            AppLogger.w(
                "HttpRespModelConv",
                "Couldn't convert one item for the story carousel in the home " +
                    "feed. Ignoring this item. ${e.message}"
            )
            // A null result is accepted by StoriesResponse, which casts to the nullable
            // StoryDataItem? and uses mapNotNull. So one bad story is dropped, and the rest of the
            // carousel still converts.
            null
        }
        /**
         * A null input always gives null. Callers that cast the result with as? therefore get an
         * empty field, while callers that cast with plain as throw.
         */
        null -> null
        else -> {
            // This is reached for any non-null response whose type matches none of the branches
            // above. The object is logged with its toString before the exception is thrown.
            AppLogger.e(
                "HttpRespModelConv",
                "Unknown Response type: $responseModel"
            )
            // The exception is not caught anywhere inside convert: the teaser branch catches only
            // NullPointerException and the story branch only IllegalArgumentException. So an
            // unknown type nested at any depth ends the conversion of the whole top-level
            // response.
            throw UnknownResponseTypeException()
        }
    }

    /**
     * A null list gives null, and an empty list gives an empty list. Each element goes through the
     * ClubResponse branch of convert, which always builds a Club, so the cast to Club holds for
     * every element.
     */
    fun convertClubList(responseList: List<ClubResponse>?): List<Club>? =
        responseList?.map { convert(it) as Club }

    /**
     * The match is an exact, case-sensitive string comparison against three names. For example,
     * "wide" gives WIDE, but "Wide" or an empty string gives UNKNOWN. It is used for both the
     * normal and the dark logo category of a broadcaster.
     */
    private fun toLogoCategoryType(logoCategory: String): LogoCategoryType =
        when (logoCategory) {
            "wide" -> LogoCategoryType.WIDE
            "regular" -> LogoCategoryType.REGULAR
            "compact" -> LogoCategoryType.COMPACT
            else -> LogoCategoryType.UNKNOWN
        }

    /**
     * Works like the logo category mapping: only the exact strings "external", "evrato" and
     * "webView" are recognised, and anything else, including "webview" in lower case, gives
     * CtaType.UNKNOWN. The CTA value is converted separately from its own response subtype, so the
     * type and the value are not checked against each other.
     */
    private fun toCtaType(type: String) =
        when (type) {
            "external" -> CtaType.EXTERNAL
            "evrato" -> CtaType.EVRATO
            "webView" -> CtaType.WEBVIEW
            else -> CtaType.UNKNOWN
        }

    /**
     * The broadcaster is classified only by its numeric id, and the name and link play no part.
     */
    private fun toBroadcasterType(broadcasterId: Int) =
        when (broadcasterId) {
            // This single id is the only one that gives BL_PLUS, and every other id gives OTHER.
            23329 -> BroadcasterType.BL_PLUS
            else -> BroadcasterType.OTHER
        }

    /**
     * Copies the compact and regular entries from the response's image holder into the model type,
     * unchanged. The parameter is non-null, so every game must have an images object.
     */
    private fun toGameImageData(gameImages: GameImage) =
        GameImageData(
            compact = gameImages.compact,
            regular = gameImages.regular
        )

    /**
     * Recognised feature strings become enum values, and unknown strings are skipped rather than
     * failing. If nothing recognised remains, the result is null instead of an empty list. For
     * example, ["close", "zoom"] gives [CLOSE], while ["zoom"] gives null. The GameResponse branch
     * also checks that the list is not empty before calling, so an empty or missing list gives
     * null either way.
     */
    private fun toGameFeatures(gameFeatures: List<String>?) =
        gameFeatures?.mapNotNull { feature ->
            when (feature) {
                "close" -> GameFeatureData.CLOSE
                "share" -> GameFeatureData.SHARE
                else -> null
            }
        }?.takeIf { it.isNotEmpty() }

    /**
     * Always returns both image entries, even when the story images or either nested image is
     * missing. In that case the url and description are null rather than the entry being left out.
     * The compact entry is filled from the response's storyImage field, and the regular entry from
     * regularImage.
     */
    private fun toStoryImagesDataItem(storyImages: StoryImages?) =
        StoryImagesDataItem(
            compactImage = StoryImageDataItem(
                url = storyImages?.storyImage?.url,
                description = storyImages?.storyImage?.description
            ),
            regularImage = StoryImageDataItem(
                url = storyImages?.regularImage?.url,
                description = storyImages?.regularImage?.description
            )
        )
}
