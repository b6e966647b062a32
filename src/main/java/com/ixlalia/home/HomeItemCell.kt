/*
 * Defines the closed set of row kinds a home feed can show, each a data class carrying the model
 * or string resources that row needs. Because the class is sealed, a `when` over HomeItemCell can
 * cover every kind without an else branch. Equality is by field values, except that Match's
 * equality rests on its Flow object's own equals.
 */
package com.ixlalia.home

import androidx.annotation.StringRes
import com.ixlalia.Result
import com.ixlalia.model.club.Club
import com.ixlalia.model.game.GameDataItem
import com.ixlalia.model.home.AdvertItem
import com.ixlalia.model.home.ArticleItem
import com.ixlalia.model.home.FeaturedMatchItem
import com.ixlalia.model.home.TeaserItem
import com.ixlalia.model.home.VideoItem
import com.ixlalia.model.story.StoryDataItem
import com.ixlalia.viewcomponents.ItemCell
import kotlinx.coroutines.flow.Flow

sealed class HomeItemCell : ItemCell() {
  /**
   * title is a string resource id, so it must be resolved against resources before display.
   */
  data class SnippetTitle(
    @StringRes val title: Int,
    val arg: String = "",
    val snippetType: SnippetType
  ) : HomeItemCell()

  data class Teaser(val teaserItem: TeaserItem) : HomeItemCell()
  data class Article(val article: ArticleItem) : HomeItemCell()
  data class Video(val video: VideoItem) : HomeItemCell()
  /**
   * Holds a Flow of Result rather than a loaded match, so content arrives only once the flow is
   * collected; isLastMatch has no default and must be passed.
   */
  data class Match(
    val matchFlow: Flow<Result<com.ixlalia.model.match.Match>>,
    val requiresMargin: Boolean = false,
    val isLastMatch: Boolean,
    val showClubLogos: Boolean = true
  ) : HomeItemCell()
  data class MatchesKickoffHeader(val matchReference: String) : HomeItemCell()
  data class FeaturedMatch(val featuredMatch: FeaturedMatchItem) : HomeItemCell()
  data class FeaturedMatchTitle(val featuredMatch: FeaturedMatchItem) : HomeItemCell()
  data class GamesCarousel(val gamesCarouselItems: List<GameDataItem>) : HomeItemCell()
  data class TableCarousel(
    val tableRows: List<com.ixlalia.model.TableRow>,
    val favoriteClub: Club?
  ) : HomeItemCell()
  data class GoalCarousel(
    val goalCarouselItems: List<VideoCarouselItem>
  ) : HomeItemCell()
  data class ArticleCarousel(
    val articleCarouselItem: List<StoryDataItem>,
    val refresh: Boolean
  ) : HomeItemCell()
  data class FavoriteClubLogos(val logoUrls: List<String>) : HomeItemCell()
  /**
   * With no fields, one shared object stands for every header.
   */
  data object TableHeader : HomeItemCell()
  /**
   * Shares its simple name with the model TableRow, which is why TableCarousel names that type in
   * full.
   */
  data class TableRow(val position: Int) : HomeItemCell()

  /**
   * Nests other cells, so code handling cells may need to recurse into this list.
   */
  data class Recommendations(val recommendations: List<HomeItemCell>) : HomeItemCell()

  data class LoginButton(
    @StringRes val loginButtonText: Int,
    @StringRes val signinButtonText: Int,
    val snippetType: SnippetType
  ) : HomeItemCell()

  /**
   * labelAddition may be null, unlike SnippetTitle's arg, which always has a value.
   */
  data class ForwardingButton(
    @StringRes val label: Int,
    val labelAddition: String?,
    val snippetType: SnippetType
  ) : HomeItemCell()

  data class Ad(val ad: AdvertItem) : HomeItemCell()
}
