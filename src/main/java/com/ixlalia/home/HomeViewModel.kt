/*
 * Builds the rows of either the general home screen or, when a club id is given, one club's home
 * screen, and publishes them as a HomeViewState through LiveData. Every change of the current
 * competition calls loadHomeScreen, which loads the feed through a use case and maps each feed
 * item to ItemCell rows with one helper per item type. While mapping, the helpers also write
 * public fields such as the first match paths, the table rank range and the playlist URLs, and
 * other callers read those later. Only one load runs at a time, because each call cancels the job
 * of the one before it. The tracking methods only forward to the optional tracking manager.
 */
package com.ixlalia.home

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixlalia.DFLApplication
import com.ixlalia.DFLApplication.Companion.Competitions
import com.ixlalia.DFLTrackingManager
import com.ixlalia.State
import com.ixlalia.ViewStateProvider
import com.ixlalia.feature.Feature
import com.ixlalia.feature.FeaturesHelper
import com.ixlalia.home.HomeItemCell.Ad
import com.ixlalia.home.HomeItemCell.Article
import com.ixlalia.home.HomeItemCell.ArticleCarousel
import com.ixlalia.home.HomeItemCell.FavoriteClubLogos
import com.ixlalia.home.HomeItemCell.FeaturedMatchTitle
import com.ixlalia.home.HomeItemCell.ForwardingButton
import com.ixlalia.home.HomeItemCell.GamesCarousel
import com.ixlalia.home.HomeItemCell.GoalCarousel
import com.ixlalia.home.HomeItemCell.Match
import com.ixlalia.home.HomeItemCell.MatchesKickoffHeader
import com.ixlalia.home.HomeItemCell.Recommendations
import com.ixlalia.home.HomeItemCell.SnippetTitle
import com.ixlalia.home.HomeItemCell.TableHeader
import com.ixlalia.home.HomeItemCell.TableRow
import com.ixlalia.home.HomeItemCell.Teaser
import com.ixlalia.home.HomeItemCell.Video
import com.ixlalia.home.VideoCarouselItem.MoreGoalClipsInfo
import com.ixlalia.home.table.GetTableCarouselUseCase
import com.ixlalia.home.videos.GetShortsHubPlaylistUseCase
import com.ixlalia.model.Table
import com.ixlalia.model.club.Club
import com.ixlalia.model.club.ClubGoalClipPlaylistItem
import com.ixlalia.model.club.ClubTableItem
import com.ixlalia.model.game.GameFeatureData
import com.ixlalia.model.game.GamesDataItem
import com.ixlalia.model.home.AdvertItem
import com.ixlalia.model.home.ArticleItem
import com.ixlalia.model.home.FeaturedMatchItem
import com.ixlalia.model.home.GoalClipsItem
import com.ixlalia.model.home.HomeItems
import com.ixlalia.model.home.HttpFixturesItem
import com.ixlalia.model.home.HttpResultsItem
import com.ixlalia.model.home.HttpTableItem
import com.ixlalia.model.home.RecommendationsItem
import com.ixlalia.model.home.RecommendedShortsItem
import com.ixlalia.model.home.ShortsItem
import com.ixlalia.model.home.TeaserItem
import com.ixlalia.model.home.VideoItem
import com.ixlalia.model.story.StoriesDataItem
import com.ixlalia.model.story.StoryDataItem
import com.ixlalia.persistence.EncryptedPersistence
import com.ixlalia.persistence.Persistence
import com.ixlalia.repository.Repository
import com.ixlalia.ui.R
import com.ixlalia.ui.WindowMode
import com.ixlalia.util.stage
import com.ixlalia.videos.hub.HubPlaylist
import com.ixlalia.videos.hub.HubPlaylistType
import com.ixlalia.viewcomponents.ItemCell
import com.ixlalia.viewcomponents.video.VideoItemCell
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

/**
 * A non-null dflDatalibraryClubId puts the model in club mode: loads go through getClubHomeUseCase
 * and clubHomeItems instead of getHomeUseCase and mapHomeItems. showRecommendations is combined
 * with the stored user setting to decide whether recommendation carousels are built.
 */
internal class HomeViewModel(
    private val persistence: Persistence,
    private val repository: Repository,
    private val getHomeUseCase: GetHomeUseCase,
    private val getClubHomeUseCase: GetClubHomeUseCase,
    private val getTableCarouselUseCase: GetTableCarouselUseCase,
    private val dflTrackingManager: DFLTrackingManager?,
    private val getShortsHubPlaylistUseCase: GetShortsHubPlaylistUseCase,
    private val dflDatalibraryClubId: String?,
    private val showRecommendations: Boolean,
    private val encryptedPersistence: EncryptedPersistence,
    private val featuresHelper: FeaturesHelper
) : ViewModel(), ViewStateProvider<HomeViewState> {

    companion object {
        /**
         * Most goal clips shown in a home or club carousel; the club snippet also derives its
         * forwarding button threshold from this value.
         */
        const val GOAL_CLIP_SNIPPET_LIMIT = 15
        /**
         * Most shorts kept in the home shorts carousel after the playlist is loaded.
         */
        const val HOMEPAGE_SHORTS = 15
    }

    /**
     * Job of the running load; loadHomeScreen cancels it before starting the next one, so an older
     * response can't overwrite a newer state.
     */
    private var loadJob: Job? = null

    // First match reference of the results snippet
    var firstResultPath: String? = null

    // First match reference of the fixtures snippet
    var firstFixturePath: String? = null

    // Shown as addition on the club forwarding buttons
    var clubShortName: String? = null

    // Playlist URL of the goal clips
    var allGoalsUrl: String? = null
        /**
         * Set only by the goal clip builders, and only from a non-empty playlist URL, so the last
         * non-empty URL stays after later loads. isVerticalVideo reads it.
         */
        private set

    var pushTrackingEventsSent = false

    var isVideoShortTriggered = false

    /**
     * Last published state; publishViewState compares against it, and loads derive new states from
     * it with copy.
     */
    private var viewState = HomeViewState(State.Content)

    // Table item range indexes
    var startRank: Int = -1
    /**
     * Stays -1 until a table item has been mapped. The values are then not reset between loads.
     */
    var endRank: Int = -1
    /**
     * Number of rows tableSnippetCells adds; with -1, repeat adds no rows.
     */
    var tableItemLimit: Int = -1

    // Playlist URL of the shorts
    var allShortsUrl: String = ""
        /**
         * Fallback URL for the recommended shorts carousel; updateAllShortsUrl changes it only for
         * non-blank URLs.
         */
        private set

    private val viewStateLiveData = MutableLiveData(viewState)

    override val observableViewState: LiveData<HomeViewState> get() = viewStateLiveData

    /**
     * Each competition value emitted triggers a reload with refresh set to true, which keeps the
     * current content visible instead of showing the loading indicator. The collection lives as
     * long as viewModelScope.
     */
    init {
        persistence.observeCurrentCompetition().onEach {
            loadHomeScreen(DFLApplication.getInstance().detectedLanguage, it, true)
        }.launchIn(viewModelScope)
    }

    fun trackTeaserClickEvent(screenName: String, teaserId: String) {
        // Does nothing when no tracking manager was injected; the same holds for every tracking
        // method below.
        dflTrackingManager?.trackEventPromotionClickEvent(screenName, teaserId)
    }

    fun trackTeaserClickEvent(
        screenName: String,
        mediaTitle: String,
        mediaId: String,
        mediaPosition: Int,
        mediaType: String
    ) {
        // The manager takes mediaType before mediaId, so the arguments are passed in a different
        // order from this method's parameters.
        dflTrackingManager?.trackTeaserClick(screenName, mediaTitle, mediaType, mediaId, mediaPosition)
    }

    private fun addAdCell(list: MutableList<ItemCell>, adItem: AdvertItem) {
        list.add(Ad(adItem))
    }

    private fun articleCell(
        item: ArticleItem,
    ) = Article(
        article = item,
    )

    /**
     * Returns either one carousel or an empty list, never a carousel with no stories.
     */
    private fun storyCells(
        storiesItem: StoriesDataItem,
        refresh: Boolean,
    ): List<ItemCell> = buildList {
        // filter out stories that lack images or text
        val completeStories = storiesItem.stories.filter { story -> isStoryComplete(story) }
        if (completeStories.isNotEmpty()) {
            add(ArticleCarousel(articleCarouselItem = completeStories, refresh = refresh))
        }
    }

    /**
     * Builds the club goal clip snippet: a title, a carousel of at most GOAL_CLIP_SNIPPET_LIMIT
     * clips, and a forwarding button when enough clips exist. If no clips come back, the list is
     * empty.
     */
    private suspend fun clubGoalClipCells(
        item: GoalClipsItem,
        club: Club,
        refresh: Boolean,
    ): List<ItemCell> = buildList {
        if (item.playlistUrl.isNotEmpty()) {
            allGoalsUrl = item.playlistUrl
        }
        // A club without an id is requested with an empty club id.
        val playlist = GetGoalClipsByClubsUseCase(repository).execute(
            playlistUrl = item.playlistUrl,
            clubIds = listOf(club.clubId ?: ""),
            minSize = GOAL_CLIP_SNIPPET_LIMIT,
            loadMore = false,
            refresh = refresh,
        )
        if (playlist.clips.isNotEmpty()) {
            val limitedClips = playlist.clips.take(GOAL_CLIP_SNIPPET_LIMIT)
            // The threshold is 15 - 4 = 11. With 12 clips the carousel gets a trailing more-info
            // tile and the snippet gets a forwarding button; with 10 clips it gets neither.
            val hasForwardingButton = limitedClips.size >= GOAL_CLIP_SNIPPET_LIMIT - 4
            add(
                SnippetTitle(
                    title = R.string.club_goalClips_title,
                    arg = club.nameShort,
                    snippetType = SnippetType.GOAL_CLIPS_SNIPPET,
                )
            )

            add(
                GoalCarousel(
                    goalCarouselItems = limitedClips.map { clip ->
                        VideoCarouselItem.VideoItem(
                            videoClip = clip,
                            loginText = StringResource(R.string.club_goalClips_loginMessage, club.nameShort),
                        )
                    }.let {
                        if (hasForwardingButton) {
                            it + MoreGoalClipsInfo(R.string.club_goalClips_moreVideosInfo)
                        } else {
                            it
                        }
                    }
                )
            )

            if (hasForwardingButton) {
                add(
                    ForwardingButton(
                        label = R.string.club_goalClips_allGoals,
                        labelAddition = null,
                        snippetType = SnippetType.GOAL_CLIPS_SNIPPET,
                    )
                )
            }
        }
    }

    /**
     * Used only in club mode, after ClubTableItem has set tableItemLimit. The rows are built by
     * index only (0 until tableItemLimit); the rank range is kept in startRank and endRank.
     */
    private fun tableSnippetCells(): List<ItemCell> = buildList {
        add(
            SnippetTitle(
                title = R.string.home_tableSnippet_title,
                snippetType = SnippetType.TABLE_SNIPPET,
            )
        )

        add(TableHeader)

        repeat(tableItemLimit) {
            add(TableRow(it))
        }

        add(
            ForwardingButton(
                label = R.string.home_tableSnippet_toFullTable,
                labelAddition = null,
                snippetType = SnippetType.TABLE_SNIPPET,
            )
        )
    }

    /**
     * The title row is added only when the item has a headline. The header and the single match
     * then always follow, and that match is marked as the last one of its group.
     */
    private fun featuredMatchCells(
        item: FeaturedMatchItem,
    ): List<ItemCell> = buildList {
        if (item.headline != null) {
            add(FeaturedMatchTitle(item))
        }
        add(MatchesKickoffHeader(item.reference))
        add(
            Match(
                matchFlow = repository.matchByReference(item.reference),
                requiresMargin = true,
                isLastMatch = true,
            )
        )
    }

    /**
     * Each reference group becomes a kickoff header keyed by its first reference, followed by one
     * match row per reference, with only the group's final match flagged as last. Every group must
     * be non-empty, because first() throws on an empty group and the whole load then ends in the
     * error state.
     */
    private fun fixtureCells(
        item: HttpFixturesItem,
        buttonStringRef: Int,
        addition: String?
    ): List<ItemCell> = buildList {
        add(
            SnippetTitle(
                title = R.string.home_fixturesSnippet_title,
                snippetType = SnippetType.FIXTURE_SNIPPET,
            )
        )

        item.referenceGroups.forEachIndexed { groupIndex, group ->
            if (groupIndex == 0) {
                // firstFixturePath is only written here, so a feed without fixtures leaves the
                // value of an earlier load in place.
                firstFixturePath = group.first()
            }

            add(MatchesKickoffHeader(group.first()))
            group.forEachIndexed { index, reference ->
                add(
                    Match(
                        matchFlow = repository.matchByReference(reference),
                        isLastMatch = index == group.size - 1,
                    )
                )
            }
        }

        add(
            ForwardingButton(
                label = buttonStringRef,
                labelAddition = addition,
                snippetType = SnippetType.FIXTURE_SNIPPET,
            )
        )
    }

    /**
     * The title and carousel are always added, even when the whitelist filters out every game and
     * the carousel is empty.
     */
    private fun gameCells(gamesItem: GamesDataItem): List<ItemCell> = buildList {
        add(
            SnippetTitle(
                title = R.string.home_gamesSnippet_title,
                snippetType = SnippetType.GAMES_SNIPPET,
            )
        )

        // keep only whitelisted games
        val gameIdWhitelist = featuresHelper.getGamesWhiteList()
        val liveGames = gamesItem.games.filter { gameIdWhitelist.contains(it.gameId) }

        add(
            GamesCarousel(gamesCarouselItems = liveGames)
        )
    }

    @Suppress("TooGenericExceptionCaught")
    private suspend fun goalClipCells(
        item: GoalClipsItem,
        refresh: Boolean,
    ): List<ItemCell> = buildList {
        if (item.playlistUrl.isNotEmpty()) {
            allGoalsUrl = item.playlistUrl
        }
        val status = GetFolloweddOrAllGoalClipsUseCase(
            followedClubsUseCase = GetFollowedClubsUseCase(
                repository = repository,
                persistence = persistence,
            ),
            videoClipsUseCase = GetVideoClipsUseCase(
                repository = repository,
            ),
            goalClipsByClubsUseCase = GetGoalClipsByClubsUseCase(
                repository = repository,
            ),
        ).execute(
            playlistUrl = item.playlistUrl,
            competitionId = persistence.getCurrentCompetition().dflCompetitionId,
            minSize = GOAL_CLIP_SNIPPET_LIMIT,
            loadMore = false,
            refresh = refresh,
            followedClubsByCompetition = true
        )

        // With no clips, nothing at all is added: no title and no button.
        if (status.playlist.clips.isEmpty()) {
            return@buildList
        }

        if (!status.isFilteredByClubs) {
            add(
                SnippetTitle(
                    title = R.string.home_goalClipsSnippet_title,
                    snippetType = SnippetType.GOAL_CLIPS_SNIPPET,
                )
            )
        } else {
            add(
                SnippetTitle(
                    title = R.string.home_goalClipsSnippet_title_favoriteClubs,
                    snippetType = SnippetType.GOAL_CLIPS_SNIPPET,
                )
            )
            // The followed clubs are loaded again here to get their logos, sorted by short name so
            // the order of the logos stays the same.
            add(
                FavoriteClubLogos(
                    logoUrls = GetFollowedClubsUseCase(
                        repository = repository,
                        persistence = persistence,
                    ).execute(true)
                        .sortedBy { it.nameShort }
                        .map {
                            it.logoUrl
                        }
                )
            )
        }
        add(
            GoalCarousel(
                goalCarouselItems = buildList {
                    status.playlist.clips.take(GOAL_CLIP_SNIPPET_LIMIT).forEach { mediaItem ->
                        add(
                            VideoCarouselItem.VideoItem(
                                videoClip = mediaItem,
                                loginText = StringResource(R.string.home_goalClipsSnippet_loginMessage),
                            )
                        )
                    }
                    // Unlike the club snippet, the home snippet always ends with the more-info
                    // tile, however many clips there are.
                    add(MoreGoalClipsInfo(R.string.home_goalClipsSnippet_moreVideosInfo))
                }
            )
        )
        add(
            ForwardingButton(
                label = if (status.isFilteredByClubs) {
                    R.string.home_goalClipsSnippet_toAllClips_favoriteClubs
                } else {
                    R.string.home_goalClipsSnippet_toAllClips
                },
                labelAddition = null,
                snippetType = SnippetType.GOAL_CLIPS_SNIPPET,
            )
        )
    }

    /**
     * Returns null for an empty recommendation list so that no empty carousel is added.
     */
    private fun recommendationCells(
        item: RecommendationsItem,
    ): ItemCell? {
        // Only articles and videos are allowed. Any other type throws, and since nothing catches
        // it on the way up, the whole home load ends in the error state.
        val carouselItems = item.recommendations.mapTo(ArrayList(item.recommendations.size)) { base ->
            when (base) {
                is ArticleItem -> Article(article = base)
                is VideoItem -> Video(base)
                else -> throw IllegalArgumentException("Unexpected BaseItem type received.")
            }
        }
        if (carouselItems.isNotEmpty()) {
            return Recommendations(recommendations = carouselItems)
        }
        return null
    }

    /**
     * Same structure as fixtureCells: a kickoff header per non-empty group and one match row per
     * reference. It also records the first reference of the first group in firstResultPath, which
     * is not cleared when a later feed has no results.
     */
    private fun resultCells(
        item: HttpResultsItem,
        buttonStringRef: Int,
        addition: String?
    ): List<ItemCell> = buildList {

        add(
            SnippetTitle(
                title = R.string.home_resultsSnippet_title,
                snippetType = SnippetType.RESULT_SNIPPET,
            )
        )

        item.referenceGroups.forEachIndexed { groupIndex, group ->
            if (groupIndex == 0) {
                firstResultPath = group.first()
            }

            add(MatchesKickoffHeader(group.first()))
            group.forEachIndexed { index, reference ->
                add(
                    Match(
                        matchFlow = repository.matchByReference(reference),
                        isLastMatch = index == group.lastIndex,
                    )
                )
            }
        }

        add(
            ForwardingButton(
                label = buttonStringRef,
                labelAddition = addition,
                snippetType = SnippetType.RESULT_SNIPPET,
            )
        )
    }

    /**
     * When the use case returns null, an empty SHORT playlist is used instead, so a carousel cell
     * is always returned.
     */
    private suspend fun shortsCarousel(refresh: Boolean, shortsFallBackPlaylistUrl: String): VideoItemCell.ShortsCarousel {
        val playlist = getShortsHubPlaylistUseCase
            .execute(shortsFallBackPlaylistUrl, refresh, HOMEPAGE_SHORTS)
            ?.let { it.copy(clips = it.clips.take(HOMEPAGE_SHORTS)) } ?: HubPlaylist(
            HubPlaylistType.SHORT,
            null,
            "",
            emptyList(),
        )

        return VideoItemCell.ShortsCarousel(playlist, null)
    }

    /**
     * Turns the table flow into a one-shot value. The launched coroutine keeps the first emission
     * and cancels itself, and join() suspends until then. If the flow completes without emitting,
     * the list stays empty and no carousel is added.
     */
    private suspend fun loadTableCarousel(): List<ItemCell> {
        val cells = mutableListOf<ItemCell>()
        viewModelScope.launch {
            val tableFlow = getTableCarouselUseCase.execute(getCurrentCompetitionId())
            tableFlow.collectLatest { tableCell ->
                // Keep the carousel and stop collecting so that join() returns
                cells.add(HomeItemCell.TableCarousel(tableCell.first, tableCell.second))
                // The lambda has no scope receiver, so this cancels the coroutine started by
                // launch above. The cell has already been added at this point, and join() returns
                // normally because only the joined job is cancelled.
                cancel()
            }
        }.join()
        return cells
    }

    private fun videoCell(item: VideoItem) = Video(
        video = item
    )

    /**
     * A story counts as complete only with a non-empty compact image URL, a non-empty regular
     * image URL and non-empty text; a missing images object fails the first check.
     */
    private fun isStoryComplete(story: StoryDataItem): Boolean {
        val compactImageUrl = story.images?.compactImage?.url
        if (compactImageUrl.isNullOrEmpty()) {
            return false
        }
        val regularImageUrl = story.images?.regularImage?.url
        if (regularImageUrl.isNullOrEmpty()) {
            return false
        }
        val text = story.text
        if (text.isNullOrEmpty()) {
            return false
        }
        return true
    }

    /**
     * Method that wraps the Models sent from Server to CollectableItems which can be
     * understandably inflated by the Adapter
     *
     * Properties that are not inflated do not get included to this representation
     */
    private suspend fun mapHomeItems(homeItems: HomeItems, refresh: Boolean): List<ItemCell> = buildList {
        val items = homeItems.items
        // An empty or missing feed throws, and loadHomeScreen turns that into State.Error.
        if (items.isNullOrEmpty()) throw IllegalArgumentException()

        // Cells are appended in feed order, so the screen follows the order set by the server.
        // Types with no case here are skipped.
        items.forEach { item ->
            when (item) {
                is HttpResultsItem -> addAll(
                    resultCells(
                        item = item,
                        buttonStringRef = R.string.home_resultsSnippet_toAllResults,
                        addition = null,
                    )
                )

                is HttpFixturesItem -> {
                    addAll(
                        fixtureCells(
                            item = item,
                            buttonStringRef = R.string.home_fixturesSnippet_toAllFixtures,
                            addition = null,
                        )
                    )
                }

                is HttpTableItem -> {
                    // The rank range and limit come straight from the feed item; loadTableCarousel
                    // itself only uses the current competition id.
                    startRank = item.startRank
                    endRank = item.endRank
                    tableItemLimit = item.limit
                    addAll(loadTableCarousel())
                }

                is ArticleItem -> add(articleCell(item))
                is VideoItem -> add(videoCell(item))
                is AdvertItem -> addAdCell(this, item)
                is FeaturedMatchItem -> addAll(featuredMatchCells(item))
                is RecommendationsItem -> {
                    // Don't inflate recommendations if the user has disabled recommendations
                    if (showRecommendations && persistence.recommendationsEnabled()) {
                        recommendationCells(item)?.let {
                            add(it)
                        }
                    }
                }
                is GamesDataItem -> addAll(gameCells(item))
                is GoalClipsItem -> {
                    // Just try to load them if the feature is available
                    if (featuresHelper.isFeatureAvailable(Feature.GOAL_CLIPS)) {
                        // Failures here only drop the goal clip snippet. The stack trace is
                        // printed only on development and approval stages.
                        try {
                            addAll(goalClipCells(item, refresh))
                        } catch (ex: Exception) {
                            if (stage.isDevelopment || stage.isApproval) {
                                ex.printStackTrace()
                            }
                        }
                    }
                }

                is ShortsItem -> {
                    // Remember the shorts playlist URL, used as fallback for the recommended shorts carousel
                    updateAllShortsUrl(item)
                }
                is RecommendedShortsItem -> {
                    // Reads allShortsUrl as it stands at this point, so a ShortsItem only serves
                    // as the fallback if it comes earlier in the same feed. Otherwise the URL from
                    // an earlier load, or the initial empty string, is passed.
                    add(shortsCarousel(refresh = refresh, shortsFallBackPlaylistUrl = allShortsUrl))
                }
                is TeaserItem -> add(Teaser(item))
                is StoriesDataItem -> addAll(storyCells(item, refresh))
                else -> {}
            }
        }
    }

    /**
     * Method that wraps the Models sent from Server to CollectableItems which can be
     * understandably inflated by the Adapter
     *
     * Properties that are not inflated do not get included to this representation
     */
    private suspend fun clubHomeItems(
        club: Club,
        table: Table,
        refresh: Boolean,
    ): List<ItemCell> = buildList {
        val feed = club.feed
        // A club with no feed or an empty item list throws; the catch in loadHomeScreen's flow
        // publishes it as State.Error.
        if (feed?.items.isNullOrEmpty()) throw IllegalArgumentException()

        feed?.items?.forEach { item ->
            when (item) {
                is HttpFixturesItem -> addAll(
                    fixtureCells(
                        item = item,
                        buttonStringRef = R.string.club_fixturesSnippet_toClubFixtures,
                        addition = clubShortName,
                    )
                )

                is HttpResultsItem -> {
                    addAll(
                        resultCells(
                            item = item,
                            buttonStringRef = R.string.club_resultsSnippet_toClubResults,
                            addition = clubShortName,
                        )
                    )
                }

                is ClubTableItem -> {
                    // If the club has no entry in the table, this item is skipped and the loop
                    // moves on to the next item.
                    val entry = table.entries.firstOrNull { it.club.dflDatalibraryClubId == club.dflDatalibraryClubId }
                        ?: return@forEach

                    val myRank: Int = entry.rank
                    val window: Int = item.window
                    // The range is centred on the club's rank within the bounds 1 and 18. With
                    // window 2: rank 1 gives 1..5, rank 10 gives 8..12 and rank 17 gives 14..18,
                    // and each range is window * 2 + 1 = 5 rows.
                    startRank = when {
                        myRank <= window -> 1
                        myRank > window && myRank <= 18 - window -> myRank - window
                        myRank >= 18 - (window * 2) -> 18 - (window * 2)
                        else -> 1
                    }
                    endRank = startRank + (window * 2)
                    tableItemLimit = (window * 2) + 1

                    addAll(tableSnippetCells())
                }

                is ClubGoalClipPlaylistItem -> {
                    // The club's playlist URL is wrapped in a GoalClipsItem so the shared goal
                    // clip URL handling in clubGoalClipCells applies to it.
                    addAll(
                        clubGoalClipCells(
                            item = GoalClipsItem(item.playlistUrl),
                            club = club,
                            refresh = refresh,
                        )
                    )
                }

                else -> {
                    // Do nothing here
                }
            }
        }
    }

    private fun updateAllShortsUrl(item: ShortsItem) {
        if (item.playlistUrl.isNotBlank()) {
            allShortsUrl = item.playlistUrl
        }
    }

    /**
     * A state equal to the current one is not posted again, so observers are not notified twice.
     * Setting value requires the main thread.
     */
    private fun publishViewState(newState: HomeViewState) {
        if (viewState != newState) {
            viewState = newState
            viewStateLiveData.value = newState
        }
    }

    fun getClubId(): String = dflDatalibraryClubId ?: ""

    fun getCurrentCompetitionId(): String = persistence.getCurrentCompetition().dflCompetitionId

    /**
     * A null list or one without CLOSE opens the game as a modal.
     */
    fun getGameWindowMode(gameFeatures: List<GameFeatureData>?) =
        if (gameFeatures?.contains(GameFeatureData.CLOSE) == true) {
            // When we have close gameFeature, open the gameScreen as FULL_SCREEN
            WindowMode.FULL_SCREEN
        } else {
            WindowMode.MODAL
        }

    /**
     * Returns an empty string when no token is stored.
     */
    fun getOktaAccessToken() = encryptedPersistence.getToken()?.accessToken.orEmpty()

    fun isClubScreen(): Boolean = dflDatalibraryClubId != null

    /**
     * Emits nothing when no goal clip playlist URL is known or the URL has no host. Otherwise it
     * emits true only when the clip is found on that host and is vertical, and false in every
     * other case.
     */
    fun isVerticalVideo(mediaId: String): Flow<Boolean> = flow {
        allGoalsUrl?.let {
            val parsedHostOfPlaylist = Uri.parse(it)?.host ?: return@flow
            val mediaItem = GetVideoClipUseCase(repository).execute(
                playlistHost = parsedHostOfPlaylist,
                mediaId = mediaId,
            )
            emit(mediaItem?.isVerticalVideo() == true)
        }
    }

    /**
     * Non-club mode loads once per call inside a coroutine; club mode collects a flow that may
     * publish several times. In both modes the previous job is cancelled first.
     */
    fun loadHomeScreen(language: String, competition: Competitions, refresh: Boolean) {
        // Cancel currently running request if any
        loadJob?.let {
            if (it.isActive) it.cancel()
        }

        // Request is not club-specific
        if (dflDatalibraryClubId == null) {
            // Only display loading indicator if not pull refresh
            publishViewState(
                viewState.copy(
                    state = if (refresh) State.Content else State.Loading,
                    refresh = refresh,
                )
            )

            // Load current request within its own job
            loadJob = viewModelScope.launch {
                publishViewState(
                    try {
                        viewState.copy(
                            state = State.Content,
                            items = getHomeUseCase
                                .execute(language, competition, refresh)
                                .let {
                                    mapHomeItems(
                                        homeItems = it,
                                        refresh = refresh
                                    )
                                },
                            refresh = false
                        )
                    } catch (ex: CancellationException) {
                        // Cancellation is rethrown so that a load replaced by a newer one doesn't
                        // publish an error state.
                        throw ex
                    } catch (ex: Exception) {
                        // Any other failure, including the IllegalArgumentException for an empty
                        // feed, becomes an error state and clears the refresh flag.
                        viewState.copy(state = State.Error(ex), refresh = false)
                    }
                )
            }
        } else {
            // Load current club request with a flow and collect it to update the UI
            loadJob = getClubHomeUseCase.execute(
                dflCompetitionId = competition.dflCompetitionId,
                language = language,
                dflDatalibraryClubId = dflDatalibraryClubId,
            ).onStart {
                // Display loading indicator
                publishViewState(viewState.copy(state = State.Loading))
            }.onEach {
                // Start collecting from flow -> publish new view state
                publishViewState(
                    viewState.copy(
                        state = State.Content,
                        items = clubHomeItems(
                            club = it.first,
                            table = it.second,
                            refresh = refresh,
                        ),
                    )
                )
            }.catch {
                // Error is wrapped as itemview state
                publishViewState(viewState.copy(state = State.Error(it)))
            }.launchIn(viewModelScope)
        }
    }

    fun logNonFatalError(ex: Exception) {
        dflTrackingManager?.logNonFatalError(ex)
    }

    fun trackGameClickEvent(gameId: String) {
        // Every game and table tracking event below is sent with the fixed screen name "Home".
        dflTrackingManager?.trackGameClickEvent("Home", gameId)
    }

    fun trackGameStartEvent(gameId: String) {
        dflTrackingManager?.trackGameStartEvent("Home", gameId)
    }

    fun trackHorizontalTableClubClick(clubId: String) {
        dflTrackingManager?.trackHorizontalTableClubClick(clubId = clubId, position = "Home")
    }

    fun trackHorizontalTableFullClick() {
        dflTrackingManager?.trackHorizontalTableFullClick("Home")
    }
}
