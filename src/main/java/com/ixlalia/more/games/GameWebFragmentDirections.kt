/*
 * Forwards navigation requests from the game web screen to the app-wide navigation graph. Every
 * function in the companion object passes its arguments, unchanged and in the same order, to the
 * matching function on MainNavGraphDirections and returns that call's result. Each function's
 * return type is taken from that call. The wrapper adds only Kotlin default values, so callers can
 * name just the arguments they need. The class holds no state, and the calls can be made in any
 * order.
 */
package com.ixlalia.more.games

import com.ixlalia.MainNavGraphDirections
import com.ixlalia.TriggerName
import com.ixlalia.account.UserFlow
import com.ixlalia.home.VideoClip
import com.ixlalia.model.game.GameFeatureData
import com.ixlalia.model.home.RecommendationTrackingParameters
import com.ixlalia.ui.WindowMode
import com.ixlalia.videos.PlaylistType

class GameWebFragmentDirections {
  /**
   * Kept in a companion object so callers can write GameWebFragmentDirections.someAction(...)
   * without creating an instance.
   */
  companion object {
    /**
     * This and the favorite-club function below have the same shape and differ only in the target
     * and the default screenTitle passed through.
     */
    fun globalActionToFollowedClubsSelectionFragment(windowMode: WindowMode = WindowMode.MODAL,
        screenTitle: String = "FOLLOWED_CLUB") =
        MainNavGraphDirections.globalActionToFollowedClubsSelectionFragment(windowMode,screenTitle)

    fun globalActionToFavoriteClubSelectionFragment(windowMode: WindowMode = WindowMode.MODAL,
        screenTitle: String = "FAVORITE_CLUB") =
        MainNavGraphDirections.globalActionToFavoriteClubSelectionFragment(windowMode,screenTitle)

    fun globalActionToPrivacyFragment(windowMode: WindowMode = WindowMode.MODAL,
        modalSpacer: Boolean = true) =
        MainNavGraphDirections.globalActionToPrivacyFragment(windowMode,modalSpacer)

    /**
     * This function and actionGlobalHome below take the same arguments with the same defaults but
     * call two separate graph functions. Keep them separate even though they look alike.
     */
    fun globalActionToHomeFragment(windowMode: WindowMode = WindowMode.NORMAL,
        mediaId: String? = null, sharedLinkUrl: String? = null) =
        MainNavGraphDirections.globalActionToHomeFragment(windowMode,mediaId,sharedLinkUrl)

    /**
     * Signup and login both default to the CUSTOM_SIGNUP window mode. A caller who does not pass a
     * mode gets that one, not MODAL.
     */
    fun globalActionToSignupFragment(windowMode: WindowMode = WindowMode.CUSTOM_SIGNUP,
        modalSpacer: Boolean = true, screenTitle: String = "SIGNUP", isSignup: Boolean =
        true) =
        MainNavGraphDirections.globalActionToSignupFragment(windowMode,modalSpacer,screenTitle,isSignup)

    fun globalActionToLoginFragment(windowMode: WindowMode = WindowMode.CUSTOM_SIGNUP,
        modalSpacer: Boolean = true, screenTitle: String = "LOGIN") =
        MainNavGraphDirections.globalActionToLoginFragment(windowMode,modalSpacer,screenTitle)

    /**
     * matchId has no default, so the caller must supply it. The window mode then defaults to
     * MODAL.
     */
    fun globalActionToLiveStreamFragment(matchId: String, windowMode: WindowMode =
        WindowMode.MODAL) = MainNavGraphDirections.globalActionToLiveStreamFragment(matchId,windowMode)

    fun globalActionToOnboardingFollowedClubsSelectionFragment(windowMode: WindowMode =
        WindowMode.MODAL, screenTitle: String = "FOLLOWED_CLUB") =
        MainNavGraphDirections.globalActionToOnboardingFollowedClubsSelectionFragment(windowMode,screenTitle)

    /**
     * All four ids are required and are passed in the order matchId, matchDayId, seasonId,
     * competitionId. Swapping two of these Strings would still compile, so calls are safer with
     * named arguments.
     */
    fun actionGlobalMatchCenter(matchId: String, matchDayId: String, seasonId: String,
        competitionId: String, windowMode: WindowMode = WindowMode.MODAL) =
        MainNavGraphDirections.actionGlobalMatchCenter(matchId,matchDayId,seasonId,competitionId,windowMode)

    /**
     * Every filter is optional and defaults to null. A call with no arguments sends five nulls
     * plus the MODAL mode.
     */
    fun actionGlobalMatches(windowMode: WindowMode = WindowMode.MODAL, clubId: String? = null,
        matchToScrollTo: String? = null, competitionId: String? = null, matchDayId: String? =
        null, seasonId: String? = null) =
        MainNavGraphDirections.actionGlobalMatches(windowMode,clubId,matchToScrollTo,competitionId,matchDayId,seasonId)

    fun actionGlobalHome(windowMode: WindowMode = WindowMode.NORMAL, mediaId: String? = null,
        sharedLinkUrl: String? = null) =
        MainNavGraphDirections.actionGlobalHome(windowMode,mediaId,sharedLinkUrl)

    fun actionGlobalTable(windowMode: WindowMode = WindowMode.MODAL) =
        MainNavGraphDirections.actionGlobalTable(windowMode)

    fun actionGlobalStats(windowMode: WindowMode = WindowMode.NORMAL) =
        MainNavGraphDirections.actionGlobalStats(windowMode)

    /**
     * refreshAccessToken defaults to false, so the More screen is reached without that flag unless
     * the caller sets it.
     */
    fun actionGlobalMore(windowMode: WindowMode = WindowMode.MODAL, refreshAccessToken: Boolean =
        false) = MainNavGraphDirections.actionGlobalMore(windowMode,refreshAccessToken)

    /**
     * All three club values are required Strings in the order id, code, name. Named arguments keep
     * them from being swapped.
     */
    fun actionGlobalClub(clubId: String, threeLetterCode: String, shortName: String,
        windowMode: WindowMode = WindowMode.MODAL) =
        MainNavGraphDirections.actionGlobalClub(clubId,threeLetterCode,shortName,windowMode)

    /**
     * Takes no arguments, so no window mode can be chosen here.
     */
    fun actionGlobalMatchCenterWeb() = MainNavGraphDirections.actionGlobalMatchCenterWeb()

    fun actionNotificationsPreferences(windowMode: WindowMode = WindowMode.MODAL,
        modalSpacer: Boolean = true) =
        MainNavGraphDirections.actionNotificationsPreferences(windowMode,modalSpacer)

    fun actionThemeSettings(windowMode: WindowMode = WindowMode.MODAL, modalSpacer: Boolean =
        true) = MainNavGraphDirections.actionThemeSettings(windowMode,modalSpacer)

    /**
     * userFlow is the only required argument. The window mode defaults to FULL_SCREEN, unlike most
     * modal routes in this object.
     */
    fun actionAccount(userFlow: UserFlow, windowMode: WindowMode = WindowMode.FULL_SCREEN,
        idpId: String = "", recoveryToken: String = "", code: String = "")  =
        MainNavGraphDirections.actionAccount(userFlow,windowMode,idpId,recoveryToken,code)


    /**
     * Uses the fully qualified name of the same MainNavGraphDirections that is imported above, so
     * the target is the same.
     */
    fun actionGlobalEvratoFragment(eventId: String, windowMode: WindowMode =
        WindowMode.MODAL) = com.ixlalia.MainNavGraphDirections.actionGlobalEvratoFragment(eventId,windowMode)

    fun actionArticle(articleUrl: String, mediaId: String = "", mediaTitle: String = "",
        mediaType: String = "", triggerSource: String = "", windowMode: WindowMode =
        WindowMode.MODAL) =
        com.ixlalia.MainNavGraphDirections.actionArticle(articleUrl,mediaId,mediaTitle,mediaType,triggerSource,windowMode)

    /**
     * The five leading arguments are required. A call that passes only those gets MODAL,
     * loadSingleVideo false and mediaPosition 0.
     */
    fun actionVideoPlayer(playlistType: PlaylistType, playlistUrl: String, mediaId: String,
        triggerName: TriggerName, screenName: String, windowMode: WindowMode =
          WindowMode.MODAL, loadSingleVideo: Boolean = false, mediaPosition: Int = 0,
          sharedLinkUrl: String? = "null") =
      com.ixlalia.MainNavGraphDirections.actionVideoPlayer(playlistType,playlistUrl,mediaId,triggerName,screenName,windowMode,loadSingleVideo,mediaPosition,sharedLinkUrl)

      /**
       * Takes the same leading arguments as actionVideoPlayer but defaults to FULL_SCREEN. It also
       * adds three optional recommendation and clip values that default to null.
       */
      fun actionShortsPlayer(playlistType: PlaylistType, playlistUrl: String, mediaId: String,
                             triggerName: TriggerName, screenName: String, windowMode: WindowMode =
                                 WindowMode.FULL_SCREEN, loadSingleVideo: Boolean = false, mediaPosition: Int = 0,
                             sharedLinkUrl: String? = "null", recommendationId: String? = null,
                             recommendationTrackingParams: RecommendationTrackingParameters? = null,
                             videoClips: Array<VideoClip>? = null
      ) =
          com.ixlalia.MainNavGraphDirections.actionShortsPlayer(
              playlistType,
              playlistUrl,
              mediaId,
              triggerName,
              screenName,
              windowMode,
              loadSingleVideo,
              mediaPosition,
              sharedLinkUrl,
              recommendationId,
              recommendationTrackingParams,
              videoClips)


      /**
       * Both teaser values are required and are forwarded with the MODAL default.
       */
      fun actionGlobalWebViewFragment(teaserId: String, teaserUrl: String, windowMode:
    WindowMode = WindowMode.MODAL) =
        com.ixlalia.MainNavGraphDirections.actionGlobalWebViewFragment(teaserId,teaserUrl,windowMode)

    /**
     * playlistUrl is nullable but has no default, so callers must pass a value or null explicitly.
     * The window mode defaults to FULL_SCREEN.
     */
    fun actionAllVideos(playlistType: PlaylistType, playlistUrl: String?,
                        title: String,
                        screenName: String,
                        titleFiltered: String? = "null", windowMode: WindowMode =
        WindowMode.FULL_SCREEN) = com.ixlalia.MainNavGraphDirections.actionAllVideos(playlistType,playlistUrl,title,screenName,titleFiltered,windowMode)

    /**
     * windowMode and isInOnboarding have no defaults here, unlike most functions in this object,
     * so every caller must decide both.
     */
    fun globalActionToPrivacySettingsFragment(windowMode: WindowMode, isInOnboarding: Boolean,
        modalSpacer: Boolean = true, screenTitle: String = "PRIVACY_SETTINGS") =
        com.ixlalia.MainNavGraphDirections.globalActionToPrivacySettingsFragment(windowMode,isInOnboarding,modalSpacer,screenTitle)

    fun actionVideohubLoginWall(screenName: String, windowMode: WindowMode =
        WindowMode.MODAL) = com.ixlalia.MainNavGraphDirections.actionVideohubLoginWall(screenName,windowMode)

    /**
     * gameUrl and gameId are required. A call with just those two sends MODAL, language "de",
     * theme "light", and a null feature array and handler id.
     */
    fun actionGlobalToGame(gameUrl: String, gameId: String, windowMode: WindowMode =
        WindowMode.MODAL, language: String = "de", theme: String = "light", oktaAccessToken:
        String = "", gameFeatures: Array<GameFeatureData>? = null, gameHandlerID: String?
        = null) =
        com.ixlalia.MainNavGraphDirections.actionGlobalToGame(gameUrl,gameId,windowMode,language,theme,oktaAccessToken,gameFeatures,gameHandlerID)

    /**
     * The token is required here, while actionGlobalToGame makes it optional.
     */
    fun actionGlobalToGames(oktaAccessToken: String, windowMode: WindowMode =
        WindowMode.MODAL) = com.ixlalia.MainNavGraphDirections.actionGlobalToGames(oktaAccessToken,windowMode)
  }
}
