/*
 * Feeds the home screen RecyclerView from a flat list of ItemCell values, turning each cell into
 * one row. Four row kinds (table header, table row, kickoff header, favourite club logos) are
 * built and bound by this adapter itself. Every other kind goes to an AdapterDelegatesManager
 * whose delegates are registered under HomeItemCellType ordinals, so the same ordinal serves as
 * view type in getItemViewType, onCreateViewHolder and onBindViewHolder. The table row and kickoff
 * header holders observe repository data as LiveData when bound and drop their observers when
 * detached. Replacing allHomeViewItems or loginFeature rebinds every row, and cancel() ends the
 * coroutine scope shared with the match delegate.
 */
package com.ixlalia.home

import android.annotation.SuppressLint
import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.TextAppearanceSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.asLiveData
import androidx.recyclerview.widget.RecyclerView
import com.ixlalia.DFLApplication
import com.ixlalia.DFLTrackingManager
import com.ixlalia.EPGService
import com.ixlalia.Result
import com.ixlalia.UnknownCellTypeException
import com.ixlalia.account.AccountListener
import com.ixlalia.databinding.FavoriteClubsRowSnippetBinding
import com.ixlalia.databinding.MatchesKickoffHeaderRowBinding
import com.ixlalia.databinding.TableSnippetHeaderBinding
import com.ixlalia.databinding.TableSnippetRowBinding
import com.ixlalia.feature.FeatureAvailability
import com.ixlalia.home.articles.article.ArticleAdapterDelegate
import com.ixlalia.home.articles.carousel.ArticleCarouselAdapterDelegate
import com.ixlalia.home.delegates.AdAdapterDelegate
import com.ixlalia.home.delegates.FeaturedMatchAdapterDelegate
import com.ixlalia.home.delegates.FeaturedMatchTitleAdapterDelegate
import com.ixlalia.home.delegates.ForwardingButtonAdapterDelegate
import com.ixlalia.home.delegates.GamesCarouselAdapterDelegate
import com.ixlalia.home.delegates.GoalCarouselAdapterDelegate
import com.ixlalia.home.delegates.LoginButtonAdapterDelegate
import com.ixlalia.home.delegates.RecommendationsAdapterDelegate
import com.ixlalia.home.delegates.SnippetTitleAdapterDelegate
import com.ixlalia.home.delegates.VideoAdapterDelegate
import com.ixlalia.home.table.TableCarouselAdapterDelegate
import com.ixlalia.home.teaser.TeaserAdapterDelegate
import com.ixlalia.model.DateQuality
import com.ixlalia.model.Table
import com.ixlalia.model.TableRow
import com.ixlalia.model.home.CtaType
import com.ixlalia.model.match.DateStyle
import com.ixlalia.model.match.Match
import com.ixlalia.model.match.MatchState
import com.ixlalia.permissions.PermissionsHelper
import com.ixlalia.push.PushManager
import com.ixlalia.repository.Repository
import com.ixlalia.stories.analytics.StoryMediaType
import com.ixlalia.ui.R
import com.ixlalia.ui.view.util.attrToColor
import com.ixlalia.ui.view.util.setClubLogoUrl
import com.ixlalia.util.InvalidViewTypeException
import com.ixlalia.util.formatInt
import com.ixlalia.videos.VideoListener
import com.ixlalia.viewcomponents.ItemCell
import com.ixlalia.viewcomponents.video.ShortsCarouselAdapterDelegate
import com.ixlalia.viewcomponents.video.VideoItemCell
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel

internal class HomeItemsAdapter(
    val context: Context,
    var homeItemListener: HomeItemClickListener,
    var videoListener: VideoListener,
    var accountListener: AccountListener,
    val repository: Repository,
    val viewModel: HomeViewModel,
    pushManager: PushManager,
    permissionsHelper: PermissionsHelper,
    homeViewItems: List<ItemCell>,
    private val epgService: EPGService,
    trackingManager: DFLTrackingManager,
    private val lifecycleOwner: LifecycleOwner,
    private val scrollStateHolder: ScrollStateHolder,
    private val scrollStateKeyProvider: ScrollStateHolder.ScrollStateKeyProvider,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Background scope handed to MatchAdapterDelegate. It lives as long as the adapter and stops
     * only when cancel() is called; after that, coroutines launched in it no longer run.
     */
    private val coroutineScope: CoroutineScope = CoroutineScope(Job() + Dispatchers.IO)
    /**
     * Each delegate is registered under the ordinal of its HomeItemCellType, so
     * delegatesManager.getItemViewType answers with those ordinals and the when branches below can
     * match them. Inside this initializer the names homeItemListener, videoListener and
     * accountListener resolve to the constructor parameters. Delegates and their lambdas therefore
     * keep the listeners given at construction even if the properties are reassigned later.
     */
    private val delegatesManager: AdapterDelegatesManager<List<ItemCell>> =
        AdapterDelegatesManager<List<ItemCell>>().apply {
            // Match rows get the background scope and the lifecycle owner in addition to the
            // listeners and services.
            addDelegate(
                HomeItemCellType.MATCH.ordinal,
                MatchAdapterDelegate(
                    context,
                    coroutineScope,
                    pushManager,
                    permissionsHelper,
                    homeItemListener,
                    epgService,
                    trackingManager,
                    lifecycleOwner
                )
            )
            addDelegate(HomeItemCellType.AD.ordinal, AdAdapterDelegate())
            addDelegate(
                HomeItemCellType.FEATURED_MATCH.ordinal,
                FeaturedMatchAdapterDelegate(homeItemListener, repository)
            )
            addDelegate(
                HomeItemCellType.FEATURED_MATCH_TITLE.ordinal,
                FeaturedMatchTitleAdapterDelegate()
            )
            addDelegate(
                HomeItemCellType.ARTICLE.ordinal,
                ArticleAdapterDelegate(homeItemListener)
            )
            addDelegate(
                HomeItemCellType.VIDEO.ordinal,
                VideoAdapterDelegate(homeItemListener)
            )
            addDelegate(
                HomeItemCellType.SNIPPET_TITLE.ordinal,
                SnippetTitleAdapterDelegate(homeItemListener)
            )
            addDelegate(
                HomeItemCellType.FORWARDING_BUTTON.ordinal,
                ForwardingButtonAdapterDelegate(homeItemListener)
            )
            addDelegate(
                HomeItemCellType.LOGIN_BUTTON.ordinal,
                LoginButtonAdapterDelegate(accountListener)
            )
            // RecommendationsAdapterDelegate, GoalCarouselAdapterDelegate and
            // ShortsCarouselAdapterDelegate all receive this same scrollStateHolder instance.
            addDelegate(
                HomeItemCellType.RECOMMENDATIONS.ordinal,
                RecommendationsAdapterDelegate(
                    homeItemListener,
                    scrollStateHolder
                )
            )
            addDelegate(
                HomeItemCellType.GOAL_CLIPS.ordinal,
                GoalCarouselAdapterDelegate(
                    videoListener,
                    scrollStateHolder,
                    scrollStateKeyProvider = scrollStateKeyProvider
                )
            )
            addDelegate(
                HomeItemCellType.TABLE_CAROUSEL.ordinal,
                TableCarouselAdapterDelegate(homeItemListener)
            )
            addDelegate(
                HomeItemCellType.SHORTS.ordinal,
                ShortsCarouselAdapterDelegate(videoListener, scrollStateHolder)
            )
            // The games, teaser and article carousel delegates get lambdas that pass their
            // arguments unchanged to the matching homeItemListener callback.
            addDelegate(
                HomeItemCellType.GAMES.ordinal,
                GamesCarouselAdapterDelegate { gameId, gameName, gameUrl, list ->
                    homeItemListener.onGamePlayNowClick(gameId, gameName, gameUrl, list)
                }
            )
            addDelegate(
                HomeItemCellType.TEASER.ordinal,
                TeaserAdapterDelegate({ id: String, url: String, isUserLoggedIn: Boolean, ctaType: CtaType ->
                    homeItemListener.onWebViewTeaserClick(id, url, isUserLoggedIn, ctaType)
                }, { id: String, eventId: String, isUserLoggedIn: Boolean ->
                    homeItemListener.onEvratoTeaserClick(id, eventId, isUserLoggedIn)
                })
            )
            addDelegate(
                HomeItemCellType.ARTICLE_CAROUSEL.ordinal,
                ArticleCarouselAdapterDelegate(
                    { contentUrl: String, mediaTitle: String, mediaId: String, position: Int ->
                        homeItemListener.onArticleSlideClick(contentUrl, mediaTitle, mediaId, position)
                    },
                    { storyIds: List<String>, clickedSlideId: String, mediaTitle: String, mediaId: String, position: Int, mediaType: StoryMediaType ->
                        homeItemListener.onStoryClick(storyIds, clickedSlideId, mediaTitle, mediaId, position, mediaType)
                    }
                )
            )
        }

    /**
     * Shared by all TableRowViewHolders. A row sets it to true just before binding the last table
     * position and resets it to false right after, so it is only true during that one bindRow
     * call.
     */
    var isLastRow = false

    /**
     * True when the list holds a ForwardingButton or LoginButton cell whose snippetType is
     * GOAL_CLIPS_SNIPPET. Only the allHomeViewItems setter computes it, so the list passed to the
     * constructor leaves it false until the first assignment.
     */
    var hasButtonBelowGoalClips = false

    /**
     * Passed as the single payload element, possibly null, to the forwarding button, goal clips,
     * games, login button and teaser delegates on every bind. Setting it rebinds the whole list so
     * those rows get the new value.
     */
    var loginFeature: FeatureAvailability? = null
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Backing list for every position-based call. The initial value bypasses the setter, while
     * each later assignment updates hasButtonBelowGoalClips before the full rebind, so the flag is
     * current when rows are bound.
     */
    var allHomeViewItems: List<ItemCell> = homeViewItems
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            field = value
            updateHasButtonBelowGoalClips()
            notifyDataSetChanged()
        }

    /**
     * Either kind of button counts. For example, a list with a GOAL_CLIPS_SNIPPET LoginButton and
     * no forwarding button still sets the flag to true.
     */
    private fun updateHasButtonBelowGoalClips() {
        val goalsForwardingButton = allHomeViewItems.filterIsInstance<HomeItemCell.ForwardingButton>().filter {
                it.snippetType == SnippetType.GOAL_CLIPS_SNIPPET
            }

        val loginButton = allHomeViewItems.filterIsInstance<HomeItemCell.LoginButton>().filter {
            it.snippetType == SnippetType.GOAL_CLIPS_SNIPPET
        }

        hasButtonBelowGoalClips = goalsForwardingButton.isNotEmpty() || loginButton.isNotEmpty()

    }

    /**
     * Call once the adapter is no longer used; match rows bound afterwards would share a cancelled
     * scope.
     */
    fun cancel() {
        coroutineScope.cancel()
    }

    override fun getItemCount(): Int {
        return allHomeViewItems.size
    }

    /**
     * Kinds this adapter binds itself return their own ordinal. Delegated kinds let the delegates
     * manager find the delegate that accepts the item, which yields the ordinal it was registered
     * with. A cell of any other class throws UnknownCellTypeException.
     */
    override fun getItemViewType(position: Int): Int {
        return when (allHomeViewItems[position]) {
            is HomeItemCell.MatchesKickoffHeader -> HomeItemCellType.MATCHES_KICKOFF_HEADER.ordinal
            is HomeItemCell.TableHeader -> HomeItemCellType.TABLE_HEADER.ordinal
            is HomeItemCell.TableRow -> HomeItemCellType.TABLE_ROW.ordinal
            is HomeItemCell.FavoriteClubLogos -> HomeItemCellType.FAVORITE_CLUB_LOGOS.ordinal
            is HomeItemCell.GamesCarousel -> HomeItemCellType.GAMES.ordinal
            is HomeItemCell.Teaser -> HomeItemCellType.TEASER.ordinal
            is HomeItemCell.ArticleCarousel -> HomeItemCellType.ARTICLE_CAROUSEL.ordinal
            is HomeItemCell.Match,
            is HomeItemCell.Article,
            is HomeItemCell.Video,
            is HomeItemCell.Ad,
            is HomeItemCell.FeaturedMatch,
            is HomeItemCell.FeaturedMatchTitle,
            is HomeItemCell.SnippetTitle,
            is HomeItemCell.ForwardingButton,
            is HomeItemCell.LoginButton,
            is HomeItemCell.Recommendations,
            is HomeItemCell.GoalCarousel,
            is HomeItemCell.TableCarousel,
            is VideoItemCell.RegularVideoCarousel,
            is VideoItemCell.ShortsCarousel -> delegatesManager.getItemViewType(allHomeViewItems, position)
            else -> throw UnknownCellTypeException("Unknown cell type received in $this")
        }
    }

    /**
     * The holder's view type chooses the path. Kinds bound here check the item's class again
     * before casting, so a mismatched item leaves the row unbound instead of throwing.
     * TABLE_HEADER has no branch because its holder only shows its inflated layout.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = allHomeViewItems[position]
        when (holder.itemViewType) {
            HomeItemCellType.TABLE_ROW.ordinal -> {
                if (item is HomeItemCell.TableRow) {
                    (holder as TableRowViewHolder).bind(item.position)
                }
            }
            HomeItemCellType.MATCHES_KICKOFF_HEADER.ordinal -> {
                if (item is HomeItemCell.MatchesKickoffHeader) {
                    (holder as MatchesKickoffHeaderViewHolder).bind(item.matchReference)
                }
            }
            HomeItemCellType.FAVORITE_CLUB_LOGOS.ordinal -> {
                if (item is HomeItemCell.FavoriteClubLogos) {
                    (holder as FavoriteClubLogosViewHolder).bind(item.logoUrls)
                }
            }
            HomeItemCellType.MATCH.ordinal,
            HomeItemCellType.ARTICLE.ordinal,
            HomeItemCellType.VIDEO.ordinal,
            HomeItemCellType.AD.ordinal,
            HomeItemCellType.FEATURED_MATCH_TITLE.ordinal,
            HomeItemCellType.FEATURED_MATCH.ordinal,
            HomeItemCellType.SNIPPET_TITLE.ordinal,
            HomeItemCellType.RECOMMENDATIONS.ordinal,
            HomeItemCellType.TABLE_CAROUSEL.ordinal,
            HomeItemCellType.ARTICLE_CAROUSEL.ordinal,
            HomeItemCellType.SHORTS.ordinal -> {
                delegatesManager.onBindViewHolder(allHomeViewItems, position, holder)
            }
            // These delegates are bound with a payload list holding loginFeature, while the branch
            // above uses the call without payloads.
            HomeItemCellType.FORWARDING_BUTTON.ordinal,
            HomeItemCellType.GOAL_CLIPS.ordinal,
            HomeItemCellType.GAMES.ordinal,
            HomeItemCellType.LOGIN_BUTTON.ordinal,
            HomeItemCellType.TEASER.ordinal -> {
                delegatesManager.onBindViewHolder(allHomeViewItems, position, holder, listOf(loginFeature))
            }
        }
    }

    /**
     * Must cover every ordinal getItemViewType can return. A new HomeItemCellType needs a branch
     * here, in getItemViewType and in onBindViewHolder, or creation fails with
     * InvalidViewTypeException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            HomeItemCellType.TABLE_HEADER.ordinal -> {
                val binding = TableSnippetHeaderBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                TableHeaderViewHolder(binding)
            }
            HomeItemCellType.TABLE_ROW.ordinal -> {
                val binding = TableSnippetRowBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                // Holders that observe LiveData get the adapter's lifecycle owner, so their
                // observers receive updates only while it is active and stop with it.
                TableRowViewHolder(binding, lifecycleOwner)
            }
            HomeItemCellType.MATCHES_KICKOFF_HEADER.ordinal -> {
                val binding = MatchesKickoffHeaderRowBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                MatchesKickoffHeaderViewHolder(binding, lifecycleOwner)
            }
            HomeItemCellType.FAVORITE_CLUB_LOGOS.ordinal -> {
                val binding = FavoriteClubsRowSnippetBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                FavoriteClubLogosViewHolder(binding)
            }

            HomeItemCellType.MATCH.ordinal,
            HomeItemCellType.ARTICLE.ordinal,
            HomeItemCellType.VIDEO.ordinal,
            HomeItemCellType.AD.ordinal,
            HomeItemCellType.FEATURED_MATCH.ordinal,
            HomeItemCellType.FEATURED_MATCH_TITLE.ordinal,
            HomeItemCellType.SNIPPET_TITLE.ordinal,
            HomeItemCellType.FORWARDING_BUTTON.ordinal,
            HomeItemCellType.LOGIN_BUTTON.ordinal,
            HomeItemCellType.RECOMMENDATIONS.ordinal,
            HomeItemCellType.GOAL_CLIPS.ordinal,
            HomeItemCellType.SHORTS.ordinal,
            HomeItemCellType.TABLE_CAROUSEL.ordinal,
            HomeItemCellType.GAMES.ordinal,
            HomeItemCellType.TEASER.ordinal,
            HomeItemCellType.ARTICLE_CAROUSEL.ordinal -> {
                delegatesManager.onCreateViewHolder(parent, viewType)
            }
            else -> throw InvalidViewTypeException()
        }
    }

    /**
     * Only match holders are forwarded to the delegates manager on attach; no other delegate is
     * told about attachment.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder.itemViewType == HomeItemCellType.MATCH.ordinal) {
            // Attaching of match items is handled by their delegate
            delegatesManager.onViewAttachedToWindow(holder)
        }
    }

    /**
     * Only ad holders are forwarded to their delegate when recycled.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        if (holder.itemViewType == HomeItemCellType.AD.ordinal) delegatesManager.onViewRecycled(holder)
    }

    /**
     * Match holders go to their delegate. Every other holder that implements Unbindable drops its
     * observer, which pairs with the observe call made in its bind. Holders that are not
     * Unbindable are left alone.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        when (holder.itemViewType) {
            HomeItemCellType.MATCH.ordinal -> {
                // Detaching of match items is handled by their delegate
                delegatesManager.onViewDetachedFromWindow(holder)
            }
            else -> {
                // `Unbindable` holders remove their LiveData observers here
                (holder as? Unbindable)?.unbind()
            }
        }
    }

    /**
     * Has nothing to bind; the binding is used only for its root view.
     */
    inner class TableHeaderViewHolder(
        @Suppress("UNUSED_PARAMETER") binding: TableSnippetHeaderBinding
    ) : RecyclerView.ViewHolder(binding.root)

    /**
     * Shows one ranked club of the competition table. Each bind starts observing the current
     * competition's table and fills the row whenever a successful result arrives. unbind, called
     * on detach, stops that observation.
     */
    inner class TableRowViewHolder(
        val binding: TableSnippetRowBinding,
        private val lifecycleOwner: LifecycleOwner
    ) : RecyclerView.ViewHolder(binding.root), View.OnClickListener, Unbindable {

        /**
         * Null before the first bind and after unbind, so unbind does nothing on a holder that was
         * never bound.
         */
        private var tableLiveData: LiveData<Result<Table>>? = null

        // Click behaviour of the currently bound row; replaced on every bind
        // while the view keeps a single click listener.
        private var clickAction: () -> Unit = { }

        /**
         * Replaced on each bind; unbind removes whichever observer was registered last.
         */
        private var observer: Observer<Result<Table>> = Observer { }

        /**
         * One listener for the holder's lifetime that calls clickAction, so a tap before the first
         * successful bind does nothing.
         */
        init {
            binding.root.setOnClickListener(this)
        }

        /**
         * Takes entries fromIndex through toIndex, both inclusive, and sorts them by rank,
         * breaking ties by three-letter code. For example, fromIndex 2 and toIndex 6 give five
         * rows, and equal ranks are ordered alphabetically by code. Both indices must lie inside
         * tableRows or the lookup throws.
         */
        private fun rowsInRange(
            tableRows: List<TableRow>,
            fromIndex: Int,
            toIndex: Int
        ): List<TableRow> =
            (fromIndex..toIndex).map { tableRows[it] }
                .sortedWith(compareBy<TableRow>({ it.rank }, { it.club.threeLetterCode }))

        /**
         * The club name is blanked on narrow screens. Width in dp is widthPixels divided by
         * density: 1080 px at density 3.0 gives 360 dp and keeps the name, while 1000 px at 3.0
         * gives about 333 dp and blanks it. The divider is hidden for the last row, and
         * clickAction is set last so taps report this tableRow.
         */
        private fun bindRow(tableRow: TableRow, isLastRow: Boolean) {
            val dimensions = context.resources.displayMetrics
            val screenWidthDp = dimensions.widthPixels / dimensions.density

            binding.apply {
                tvTablePosition.text = String.formatInt(tableRow.rank)
                ivClubLogo.setClubLogoUrl(tableRow.club.logoUrl)
                ivClubLogo.contentDescription = tableRow.clubLogoContentDescription()

                if (screenWidthDp < REDUCED_CONTENT_SCREEN_WIDTH_DP) {
                    binding.tvClubName.text = ""
                } else {
                    binding.tvClubName.text = tableRow.club.threeLetterCode
                }

                tvGamesPlayed.text = String.formatInt(tableRow.gamesPlayed)
                tvGoalDifference.text = tableRow.prepGoalDifference()
                tvPoints.text = String.formatInt(tableRow.points)
                tvWins.text = String.formatInt(tableRow.wins)
                tvDraws.text = String.formatInt(tableRow.draws)
                tvLosses.text = String.formatInt(tableRow.losses)
                vTableRowDivider.isVisible = !isLastRow
            }

            clickAction = {
                homeItemListener.onTableRowClick(tableRow)
            }
        }

        /**
         * tablePosition indexes into the sorted slice, not into the full table. With startRank 3,
         * endRank 7 and tableItemLimit 5, indices 2 to 6 are sliced into five rows. tablePosition
         * 4 then picks the fifth row and counts as last, so its divider is hidden. A result other
         * than Success, or a table with fewer than endRank entries, leaves the row as it was.
         */
        fun bind(tablePosition: Int) {
            val lastPosition = viewModel.tableItemLimit - 1
            tableLiveData = repository.tableItem(viewModel.getCurrentCompetitionId()).asLiveData()
            observer =
                Observer { result ->
                    if (result is Result.Success) {
                        with(result.data as Table) {
                            // Only bind once the table holds enough entries for the start/end rank range
                            if (viewModel.endRank <= entries.size) {
                                if (tablePosition == lastPosition) {
                                    isLastRow = true
                                }
                                val rows = rowsInRange(
                                    entries,
                                    viewModel.startRank - 1,
                                    viewModel.endRank - 1
                                )

                                bindRow(rows[tablePosition], isLastRow)
                                if (isLastRow) {
                                    isLastRow = false
                                }
                            }
                        }
                    }
                }
            // Each new table emission runs bindRow again for the same tablePosition.
            tableLiveData?.observe(lifecycleOwner, observer)
        }

        override fun onClick(v: View) {
            clickAction.invoke()
        }

        /**
         * Nulling the reference makes a second unbind a no-op.
         */
        override fun unbind() {
            tableLiveData?.removeObserver(observer)
            tableLiveData = null
        }
    }

    /**
     * Shows the kickoff date, time and timezone that head a group of matches, and keeps them
     * current by observing the referenced match.
     */
    inner class MatchesKickoffHeaderViewHolder(
        val binding: MatchesKickoffHeaderRowBinding,
        private val lifecycleOwner: LifecycleOwner
    ) : RecyclerView.ViewHolder(binding.root), Unbindable {

        /**
         * Set only in bind. Calling unbind before any bind throws
         * UninitializedPropertyAccessException, because the lateinit property is not yet
         * initialised.
         */
        private lateinit var matchLiveData: LiveData<Result<Match>>

        /**
         * Created once per holder, so every bind registers this same observer. Only Success
         * results render; any other result keeps the previous text.
         */
        private val observer: Observer<Result<Match>> = Observer { result ->
            when (result) {
                is Result.Success -> renderMatch(result.data as Match)
                else -> { // noop
                }
            }
        }

        /**
         * A FULL kickoff date that splits on "-" into exactly two parts is treated as a date
         * range. A range is shown again in MEDIUM style, without bold and without kickoff time. A
         * null FULL date, or one without "-", counts as a single date. A POSTPONED match shows the
         * not-scheduled label instead of a date and also hides the time.
         */
        private fun renderMatch(match: Match) {
            val matchDateQuality = match.dateQuality
            val locale = DFLApplication.locale
            val timeZone = DFLApplication.timeZone
            val fullKickoffDate = match.kickOffDate(locale, timeZone, DateStyle.FULL)
            val delimiter = "-"
            val kickoffDateRange = fullKickoffDate?.split(delimiter)
            val hasDateRange = kickoffDateRange?.size == 2

            val dateStyle = if (hasDateRange)
                DateStyle.MEDIUM
            else
                DateStyle.FULL

            // The time appears only for a single, scheduled date.
            val showKickoffTime = !hasDateRange && matchDateQuality != DateQuality.POSTPONED
            val formattedText = SpannableString(
                when (matchDateQuality) {
                    DateQuality.POSTPONED -> context.getString(R.string.matches_notScheduledHeader_label)
                    else -> match.kickOffDate(locale, timeZone, dateStyle)
                }
            )

            // Do not bold range values
            if (!hasDateRange) {
                // Bold runs from the start up to the first comma or space. For example, if the
                // first comma is at index 3, characters 0 to 2 are bold. If neither character is
                // present, boldEnd is 0 and the span covers nothing.
                val boldEnd = formattedText.indexOfFirst { it == ',' || it == ' ' }
                    .takeIf { it != -1 }
                    ?: 0
                formattedText.setSpan(
                    TextAppearanceSpan(context, R.style.Body_Small_Bold),
                    0,
                    boldEnd,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            binding.tvKickoffDate.text = formattedText

            // Show kick-off time
            binding.tvKickoffTime.apply {
                if (showKickoffTime) {
                    isVisible = true

                    // Before kickoff and after the final whistle the time is shown in the soft
                    // body colour. Any other state shows the live label in red instead of a time.
                    when (match.state) {
                        MatchState.BEFORE,
                        MatchState.FINAL -> {
                            setTextColor(context.theme.attrToColor(R.attr.textColorBodySoft))
                            text = match.kickOffTime(locale, timeZone)
                        }
                        else -> {
                            setTextColor(context.getColor(R.color.bundesliga_red))
                            text = context.getString(R.string.match_matchStateIndicator_live)
                        }
                    }
                } else {
                    // Text is cleared as well as hidden, so a reused view keeps no time from an
                    // earlier match.
                    isVisible = false
                    text = ""
                }
            }

            // Compares the app-wide time zone id, not the device default, with Europe/Berlin.
            val isBerlinTimezone =
                DFLApplication.timeZone.id == "Europe/Berlin"

            // Passing false asks for the standard-time short name even while daylight saving is in
            // effect. The label uses the device default locale rather than DFLApplication.locale.
            val timezoneMnemonic = DFLApplication.timeZone.getDisplayName(
                false,
                TimeZone.SHORT,
                Locale.getDefault()
            )

            // Show the timezone only outside Berlin time, for single-date matches that have not started
            val notifyNonBerlinTimezone = !isBerlinTimezone &&
                matchDateQuality != null &&
                !hasDateRange &&
                matchDateQuality.canBeIgnored() &&
                !match.hasStarted()

            // Cleared when hidden, so a reused view shows no earlier time zone.
            binding.tvTimezone.apply {
                isVisible = notifyNonBerlinTimezone
                text = if (notifyNonBerlinTimezone) {
                    timezoneMnemonic
                } else {
                    ""
                }
            }
        }

        /**
         * Each call creates a fresh LiveData from the repository and registers the shared observer
         * on it. unbind removes the observer only from the most recent one.
         */
        fun bind(matchReference: String) {
            matchLiveData = repository.matchByReference(matchReference).asLiveData()
            matchLiveData.observe(lifecycleOwner, observer)
        }

        override fun unbind() {
            matchLiveData.removeObserver(observer)
        }
    }

    /**
     * Ordinals serve as RecyclerView view types and as delegate registration keys in every method
     * of this adapter, so each entry stands for exactly one row layout.
     */
    enum class HomeItemCellType {
        SNIPPET_TITLE,
        MATCHES_KICKOFF_HEADER,
        FORWARDING_BUTTON,
        MATCH,
        TABLE_HEADER,
        TABLE_ROW,
        TABLE_CAROUSEL,
        ARTICLE,
        VIDEO,
        AD,
        FEATURED_MATCH,
        FEATURED_MATCH_TITLE,
        RECOMMENDATIONS,
        FAVORITE_CLUB_LOGOS,
        GOAL_CLIPS,
        LOGIN_BUTTON,
        SHORTS,
        GAMES,
        TEASER,
        ARTICLE_CAROUSEL
    }

    private companion object {
        /* screen width in dp below which table rows hide the club name */
        const val REDUCED_CONTENT_SCREEN_WIDTH_DP = 360
    }
}
