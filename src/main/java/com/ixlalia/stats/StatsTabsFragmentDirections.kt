/*
 * Builds the navigation directions that the stats tabs screen can follow, each returned as a
 * NavDirections that carries an action id and an argument Bundle. Two destinations, ranking
 * details and person detail, have their own private action classes that pack their fields into a
 * Bundle when arguments is read. Every other companion function passes its parameters, with the
 * same names and per-function defaults, on to the matching MainNavGraphDirections call. The
 * private classes hold only immutable fields, so no call order is needed and each call returns a
 * fresh object.
 */
package com.ixlalia.stats

import android.os.Bundle
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.NavDirections
import com.ixlalia.MainNavGraphDirections
import com.ixlalia.R
import com.ixlalia.TriggerName
import com.ixlalia.account.UserFlow
import com.ixlalia.firebase.Ranking
import com.ixlalia.firebase.RankingContext
import com.ixlalia.firebase.RankingType
import com.ixlalia.home.VideoClip
import com.ixlalia.model.game.GameFeatureData
import com.ixlalia.model.home.RecommendationTrackingParameters
import com.ixlalia.ui.WindowMode
import com.ixlalia.videos.PlaylistType
import java.io.Serializable

/**
 * Has no instance state; callers use only the companion functions, which hide the two private
 * action classes behind the NavDirections type.
 */
@StabilityInferred(parameters = 1)
class StatsTabsFragmentDirections {
  /**
   * Immutable description of a move to the ranking details screen; the seven constructor values
   * become the Bundle entries and the basis of equality.
   */
  private class ShowRankingDetailsAction(
    val ranking: Ranking,
    val rankingContext: RankingContext,
    val windowMode: WindowMode,
    val competitionId: String,
    val matchDayId: String,
    val matchId: String,
    val rankingType: RankingType
  ) : NavDirections {
    /**
     * Fixed destination action id; it does not depend on any field, so every instance navigates
     * the same way and differs only in its arguments.
     */
    override val actionId: Int = R.id.action_show_ranking_details

    override val arguments: Bundle
      /**
       * Each cast below is reached only after isAssignableFrom has confirmed that the declared
       * class implements that interface, so at run time the cast matches; the suppression only
       * silences the compile-time warning.
       */
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        // A new Bundle is built on every read, so changing a returned Bundle never affects this
        // action or a later read.
        val result = Bundle()
        // Parcelable is tried first, so a type that implements both interfaces is stored as a
        // Parcelable; if WindowMode implements neither, the windowMode key is simply left out and
        // no exception is thrown.
        if (Parcelable::class.java.isAssignableFrom(WindowMode::class.java)) {
          result.putParcelable("windowMode", this.windowMode as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(WindowMode::class.java)) {
          result.putSerializable("windowMode", this.windowMode as Serializable)
        }
        // The three ids are stored as given; with the factory defaults they arrive as empty
        // strings, not as missing keys.
        result.putString("competitionId", this.competitionId)
        result.putString("matchDayId", this.matchDayId)
        result.putString("matchId", this.matchId)
        // Unlike windowMode and rankingType, ranking is required to be storable; if Ranking
        // implements neither interface, every read of arguments throws, while building the action
        // does not.
        if (Parcelable::class.java.isAssignableFrom(Ranking::class.java)) {
          result.putParcelable("ranking", this.ranking as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Ranking::class.java)) {
          result.putSerializable("ranking", this.ranking as Serializable)
        } else {
          throw UnsupportedOperationException("${Ranking::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }
        // rankingType follows the windowMode rule: Parcelable first, then Serializable, otherwise
        // silently omitted.
        if (Parcelable::class.java.isAssignableFrom(RankingType::class.java)) {
          result.putParcelable("rankingType", this.rankingType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(RankingType::class.java)) {
          result.putSerializable("rankingType", this.rankingType as Serializable)
        }
        // rankingContext follows the ranking rule, so an unstorable RankingContext makes arguments
        // throw rather than drop the key.
        if (Parcelable::class.java.isAssignableFrom(RankingContext::class.java)) {
          result.putParcelable("rankingContext", this.rankingContext as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(RankingContext::class.java)) {
          result.putSerializable("rankingContext", this.rankingContext as Serializable)
        } else {
          throw UnsupportedOperationException("${RankingContext::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }

    /**
     * Value equality over all seven fields, so two actions built from equal arguments compare
     * equal even though they are separate objects.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ShowRankingDetailsAction) return false
      if (this.ranking != other.ranking) return false
      if (this.rankingContext != other.rankingContext) return false
      if (this.windowMode != other.windowMode) return false
      if (this.competitionId != other.competitionId) return false
      if (this.matchDayId != other.matchDayId) return false
      if (this.matchId != other.matchId) return false
      if (this.rankingType != other.rankingType) return false
      return true
    }

    /**
     * Folds the same seven fields as equals with the usual multiply-by-31 scheme, so equal actions
     * always hash alike; Int overflow just wraps and is harmless here.
     */
    override fun hashCode(): Int {
      // Field order matters for the value: swapping competitionId and matchId changes the hash
      // even when equals would still be true for identical objects.
      var result = ranking.hashCode()
      result = 31 * result + rankingContext.hashCode()
      result = 31 * result + windowMode.hashCode()
      result = 31 * result + competitionId.hashCode()
      result = 31 * result + matchDayId.hashCode()
      result = 31 * result + matchId.hashCode()
      result = 31 * result + rankingType.hashCode()
      return result
    }

    /**
     * The label text is independent of the class name; it lists every field so two actions can be
     * told apart in logs.
     */
    override fun toString(): String =
        "ActionShowRankingDetails(ranking=${this.ranking}, rankingContext=${this.rankingContext}, windowMode=${this.windowMode}, competitionId=${this.competitionId}, matchDayId=${this.matchDayId}, matchId=${this.matchId}, rankingType=${this.rankingType})"
  }

  /**
   * Person detail action whose only argument is the window mode.
   */
  private class ShowPersonDetailAction(
    val windowMode: WindowMode
  ) : NavDirections {
    override val actionId: Int = R.id.action_show_person_detail

    /**
     * Same storage rule as windowMode in the ranking action: Parcelable first, then Serializable,
     * else an empty Bundle.
     */
    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(WindowMode::class.java)) {
          result.putParcelable("windowMode", this.windowMode as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(WindowMode::class.java)) {
          result.putSerializable("windowMode", this.windowMode as Serializable)
        }
        return result
      }

    /**
     * Equality and hashing depend on windowMode alone, so two instances with the same mode are
     * interchangeable.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ShowPersonDetailAction) return false
      if (this.windowMode != other.windowMode) return false
      return true
    }

    override fun hashCode(): Int = windowMode.hashCode()

    override fun toString(): String = "ActionShowPersonDetail(windowMode=${this.windowMode})"
  }

  /**
   * Each function here returns a new NavDirections; only actionShowPersonDetail and
   * actionShowRankingDetails build local actions, and all the rest hand off to
   * MainNavGraphDirections unchanged.
   */
  companion object {
    /**
     * Defaults differ between functions: table opens as MODAL here, while stats and home default
     * to NORMAL, so callers that omit windowMode get different presentations.
     */
    public fun actionGlobalTable(windowMode: WindowMode = WindowMode.MODAL): NavDirections =
        MainNavGraphDirections.actionGlobalTable(windowMode)

    public fun actionGlobalStats(windowMode: WindowMode = WindowMode.NORMAL): NavDirections =
        MainNavGraphDirections.actionGlobalStats(windowMode)

    public fun actionGlobalMore(
      windowMode: WindowMode = WindowMode.MODAL,
      refreshAccessToken: Boolean = false,
    ): NavDirections = MainNavGraphDirections.actionGlobalMore(windowMode, refreshAccessToken)

    public fun actionGlobalEvratoFragment(eventId: String, windowMode: WindowMode =
        WindowMode.MODAL): NavDirections = MainNavGraphDirections.actionGlobalEvratoFragment(eventId,
        windowMode)

    /**
     * All filters are nullable with null defaults, so actionGlobalMatches() with no arguments
     * passes only windowMode = MODAL plus five nulls.
     */
    public fun actionGlobalMatches(
      windowMode: WindowMode = WindowMode.MODAL,
      clubId: String? = null,
      matchToScrollTo: String? = null,
      competitionId: String? = null,
      matchDayId: String? = null,
      seasonId: String? = null,
    ): NavDirections = MainNavGraphDirections.actionGlobalMatches(windowMode, clubId,
        matchToScrollTo, competitionId, matchDayId, seasonId)

    /**
     * All four ids are required, in the order matchId, matchDayId, seasonId, competitionId, and
     * are forwarded in that same order; mixing up two String ids still compiles.
     */
    public fun actionGlobalMatchCenter(
      matchId: String,
      matchDayId: String,
      seasonId: String,
      competitionId: String,
      windowMode: WindowMode = WindowMode.MODAL,
    ): NavDirections = MainNavGraphDirections.actionGlobalMatchCenter(matchId, matchDayId,
        seasonId, competitionId, windowMode)

    /**
     * Takes no arguments and adds no defaults of its own.
     */
    public fun actionGlobalMatchCenterWeb(): NavDirections =
        MainNavGraphDirections.actionGlobalMatchCenterWeb()

    /**
     * Mirrors globalActionToHomeFragment below in its parameters and defaults, but calls a
     * different MainNavGraphDirections function.
     */
    public fun actionGlobalHome(
      windowMode: WindowMode = WindowMode.NORMAL,
      mediaId: String? = null,
      sharedLinkUrl: String? = null,
    ): NavDirections = MainNavGraphDirections.actionGlobalHome(windowMode, mediaId, sharedLinkUrl)

    public fun actionGlobalWebViewFragment(
      teaserId: String,
      teaserUrl: String,
      windowMode: WindowMode = WindowMode.MODAL,
    ): NavDirections = MainNavGraphDirections.actionGlobalWebViewFragment(teaserId, teaserUrl, windowMode)

    public fun actionGlobalToGames(oktaAccessToken: String, windowMode: WindowMode =
        WindowMode.MODAL): NavDirections = MainNavGraphDirections.actionGlobalToGames(oktaAccessToken,
        windowMode)

    /**
     * Only gameUrl and gameId are required; language "de", theme "light" and an empty token string
     * are used when callers omit them.
     */
    public fun actionGlobalToGame(
      gameUrl: String,
      gameId: String,
      windowMode: WindowMode = WindowMode.MODAL,
      language: String = "de",
      theme: String = "light",
      oktaAccessToken: String = "",
      gameFeatures: Array<GameFeatureData>? = null,
      gameHandlerID: String? = null,
    ): NavDirections = MainNavGraphDirections.actionGlobalToGame(gameUrl, gameId, windowMode,
        language, theme, oktaAccessToken, gameFeatures, gameHandlerID)

    public fun actionGlobalClub(
      clubId: String,
      threeLetterCode: String,
      shortName: String,
      windowMode: WindowMode = WindowMode.MODAL,
    ): NavDirections = MainNavGraphDirections.actionGlobalClub(clubId, threeLetterCode, shortName,
        windowMode)

    public fun actionThemeSettings(windowMode: WindowMode = WindowMode.MODAL, modalSpacer: Boolean =
        true): NavDirections = MainNavGraphDirections.actionThemeSettings(windowMode, modalSpacer)

    public fun actionNotificationsPreferences(windowMode: WindowMode = WindowMode.MODAL,
        modalSpacer: Boolean = true): NavDirections = MainNavGraphDirections.actionNotificationsPreferences(windowMode,
        modalSpacer)

    public fun actionVideohubLoginWall(screenName: String, windowMode: WindowMode = WindowMode.MODAL):
        NavDirections = MainNavGraphDirections.actionVideohubLoginWall(screenName, windowMode)

    /**
     * titleFiltered defaults to the four-character text "null", not to a null reference, so a
     * caller that omits it passes that string on.
     */
    public fun actionAllVideos(
      playlistType: PlaylistType,
      playlistUrl: String?,
      title: String,
      screenName: String,
      titleFiltered: String? = "null",
      windowMode: WindowMode = WindowMode.FULL_SCREEN,
    ): NavDirections = MainNavGraphDirections.actionAllVideos(playlistType, playlistUrl, title,
        screenName, titleFiltered, windowMode)

    /**
     * Same defaults as actionShortsPlayer for position 0, loadSingleVideo false and the "null"
     * text for sharedLinkUrl, but the window mode defaults to MODAL instead of FULL_SCREEN.
     */
    public fun actionVideoPlayer(
      playlistType: PlaylistType,
      playlistUrl: String,
      mediaId: String,
      triggerName: TriggerName,
      screenName: String,
      windowMode: WindowMode = WindowMode.MODAL,
      loadSingleVideo: Boolean = false,
      mediaPosition: Int = 0,
      sharedLinkUrl: String? = "null",
    ): NavDirections = MainNavGraphDirections.actionVideoPlayer(playlistType, playlistUrl,
        mediaId, triggerName, screenName, windowMode, loadSingleVideo, mediaPosition, sharedLinkUrl)

    /**
     * The three trailing recommendation and clip parameters default to null, so existing callers
     * of the first nine parameters need no change.
     */
    public fun actionShortsPlayer(
      playlistType: PlaylistType,
      playlistUrl: String,
      mediaId: String,
      triggerName: TriggerName,
      screenName: String,
      windowMode: WindowMode = WindowMode.FULL_SCREEN,
      loadSingleVideo: Boolean = false,
      mediaPosition: Int = 0,
      sharedLinkUrl: String? = "null",
      recommendationId: String? = null,
      recommendationTrackingParams: RecommendationTrackingParameters? = null,
      videoClips: Array<VideoClip>? = null,
    ): NavDirections = MainNavGraphDirections.actionShortsPlayer(playlistType, playlistUrl, mediaId,
        triggerName, screenName, windowMode, loadSingleVideo, mediaPosition, sharedLinkUrl,
        recommendationId, recommendationTrackingParams, videoClips)

    /**
     * userFlow is the only required value; the three String extras default to empty strings and
     * are forwarded in the order idpId, recoveryToken, code.
     */
    public fun actionAccount(
      userFlow: UserFlow,
      windowMode: WindowMode = WindowMode.FULL_SCREEN,
      idpId: String = "",
      recoveryToken: String = "",
      code: String = "",
    ): NavDirections = MainNavGraphDirections.actionAccount(userFlow, windowMode, idpId, recoveryToken, code)

    public fun actionArticle(
      articleUrl: String,
      mediaId: String = "",
      mediaTitle: String = "",
      mediaType: String = "",
      triggerSource: String = "",
      windowMode: WindowMode = WindowMode.MODAL,
    ): NavDirections = MainNavGraphDirections.actionArticle(articleUrl, mediaId, mediaTitle, mediaType,
        triggerSource, windowMode)

    /**
     * Builds the local ShowPersonDetailAction directly rather than going through
     * MainNavGraphDirections.
     */
    public fun actionShowPersonDetail(windowMode: WindowMode = WindowMode.MODAL): NavDirections =
        ShowPersonDetailAction(windowMode)

    /**
     * With only ranking and rankingContext given, for example actionShowRankingDetails(r, c), the
     * result holds MODAL, three empty id strings and RankingType.PLAYER, and compares equal to any
     * other call with equal r and c and the same defaults.
     */
    public fun actionShowRankingDetails(
      ranking: Ranking,
      rankingContext: RankingContext,
      windowMode: WindowMode = WindowMode.MODAL,
      competitionId: String = "",
      matchDayId: String = "",
      matchId: String = "",
      rankingType: RankingType = RankingType.PLAYER,
    ): NavDirections = ShowRankingDetailsAction(ranking, rankingContext, windowMode, competitionId,
        matchDayId, matchId, rankingType)

    /**
     * Login and signup both default to CUSTOM_SIGNUP with a modal spacer and differ by their
     * screenTitle default; signup also takes isSignup, which defaults to true.
     */
    public fun globalActionToLoginFragment(
      windowMode: WindowMode = WindowMode.CUSTOM_SIGNUP,
      modalSpacer: Boolean = true,
      screenTitle: String = "LOGIN",
    ): NavDirections = MainNavGraphDirections.globalActionToLoginFragment(windowMode, modalSpacer,
        screenTitle)

    public fun globalActionToFavoriteClubSelectionFragment(windowMode: WindowMode =
        WindowMode.MODAL, screenTitle: String = "FAVORITE_CLUB"): NavDirections =
        MainNavGraphDirections.globalActionToFavoriteClubSelectionFragment(windowMode, screenTitle)

    public fun globalActionToSignupFragment(
      windowMode: WindowMode = WindowMode.CUSTOM_SIGNUP,
      modalSpacer: Boolean = true,
      screenTitle: String = "SIGNUP",
      isSignup: Boolean = true,
    ): NavDirections = MainNavGraphDirections.globalActionToSignupFragment(windowMode, modalSpacer,
        screenTitle, isSignup)

    public fun globalActionToFollowedClubsSelectionFragment(windowMode: WindowMode =
        WindowMode.MODAL, screenTitle: String = "FOLLOWED_CLUB"): NavDirections =
        MainNavGraphDirections.globalActionToFollowedClubsSelectionFragment(windowMode, screenTitle)

    public fun globalActionToOnboardingFollowedClubsSelectionFragment(windowMode: WindowMode =
        WindowMode.MODAL, screenTitle: String = "FOLLOWED_CLUB"): NavDirections =
        MainNavGraphDirections.globalActionToOnboardingFollowedClubsSelectionFragment(windowMode,
        screenTitle)

    public fun globalActionToHomeFragment(
      windowMode: WindowMode = WindowMode.NORMAL,
      mediaId: String? = null,
      sharedLinkUrl: String? = null,
    ): NavDirections = MainNavGraphDirections.globalActionToHomeFragment(windowMode, mediaId,
        sharedLinkUrl)

    public fun globalActionToPrivacyFragment(windowMode: WindowMode = WindowMode.MODAL, modalSpacer:
        Boolean = true): NavDirections = MainNavGraphDirections.globalActionToPrivacyFragment(windowMode,
        modalSpacer)

    /**
     * windowMode and isInOnboarding have no defaults here, unlike the other privacy entry, so
     * every caller must choose them.
     */
    public fun globalActionToPrivacySettingsFragment(
      windowMode: WindowMode,
      isInOnboarding: Boolean,
      modalSpacer: Boolean = true,
      screenTitle: String = "PRIVACY_SETTINGS",
    ): NavDirections = MainNavGraphDirections.globalActionToPrivacySettingsFragment(windowMode,
        isInOnboarding, modalSpacer, screenTitle)

    /**
     * Only matchId is required; windowMode defaults to MODAL like most modal destinations in this
     * companion.
     */
    public fun globalActionToLiveStreamFragment(matchId: String, windowMode: WindowMode =
        WindowMode.MODAL): NavDirections = MainNavGraphDirections.globalActionToLiveStreamFragment(matchId,
        windowMode)
  }
}
