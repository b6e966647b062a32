/*
 * Supplies NavDirections factory functions from a companion object, so callers write
 * LiveStreamFragmentDirections.actionX(...) with no instance. Every function builds its result by
 * passing its arguments, in the same order, to a MainNavGraphDirections function, so the only
 * behaviour this class adds is the default values it fills in. It keeps no state and needs no
 * order of calls.
 */
package com.ixlalia.videos.livestream

import androidx.navigation.NavDirections

import com.ixlalia.MainNavGraphDirections
import com.ixlalia.TriggerName
import com.ixlalia.account.UserFlow
import com.ixlalia.home.VideoClip
import com.ixlalia.model.game.GameFeatureData
import com.ixlalia.model.home.RecommendationTrackingParameters
import com.ixlalia.ui.WindowMode
import com.ixlalia.videos.PlaylistType

class LiveStreamFragmentDirections {
  /**
   * Companion members act like static functions. Renaming or removing one breaks every caller that
   * reaches the matching action through this class.
   */
  companion object {
    /**
     * This is the only function whose delegate has a different name: it calls
     * globalActionToLiveStreamFragment. Calling it with just a matchId is the same call as passing
     * WindowMode.MODAL explicitly.
     */
    public fun actionGlobalToLiveStreamFragment(
      matchId: String,
      windowMode: WindowMode = WindowMode.MODAL
    ): NavDirections = MainNavGraphDirections.globalActionToLiveStreamFragment(matchId, windowMode)

    /**
     * Login defaults to CUSTOM_SIGNUP, a modal spacer and the title "LOGIN". Signup below uses the
     * same first three defaults.
     */
    public fun globalActionToLoginFragment(
      windowMode: WindowMode = WindowMode.CUSTOM_SIGNUP,
      modalSpacer: Boolean = true,
      screenTitle: String = "LOGIN"
    ): NavDirections = MainNavGraphDirections.globalActionToLoginFragment(windowMode, modalSpacer,
        screenTitle)

    /**
     * titleFiltered defaults to the four-letter text "null", not the null reference, so leaving it
     * out still passes a non-null string. The window mode defaults to FULL_SCREEN here rather than
     * MODAL.
     */
    public fun actionAllVideos(
      playlistType: PlaylistType,
      playlistUrl: String?,
      title: String,
      screenName: String,
      titleFiltered: String? = "null",
      windowMode: WindowMode = WindowMode.FULL_SCREEN
    ): NavDirections = MainNavGraphDirections.actionAllVideos(playlistType, playlistUrl, title,
        screenName, titleFiltered, windowMode)

    /**
     * Only userFlow is required. The three trailing strings default to empty text and go on
     * unchanged.
     */
    public fun actionAccount(
      userFlow: UserFlow,
      windowMode: WindowMode = WindowMode.FULL_SCREEN,
      idpId: String = "",
      recoveryToken: String = "",
      code: String = ""
    ): NavDirections = MainNavGraphDirections.actionAccount(userFlow, windowMode, idpId,
        recoveryToken, code)

    /**
     * This function and the onboarding variant below take the same parameters with the same
     * defaults, MODAL and "FOLLOWED_CLUB". They differ only in the delegate they call.
     */
    public fun globalActionToFollowedClubsSelectionFragment(
      windowMode: WindowMode = WindowMode.MODAL,
      screenTitle: String = "FOLLOWED_CLUB"
    ): NavDirections = MainNavGraphDirections.globalActionToFollowedClubsSelectionFragment(windowMode,
        screenTitle)

    public fun globalActionToOnboardingFollowedClubsSelectionFragment(
      windowMode: WindowMode = WindowMode.MODAL,
      screenTitle: String = "FOLLOWED_CLUB"
    ): NavDirections = MainNavGraphDirections.globalActionToOnboardingFollowedClubsSelectionFragment(windowMode,
        screenTitle)

    /**
     * Takes the same shape as the followed-club functions, but the title defaults to
     * "FAVORITE_CLUB".
     */
    public fun globalActionToFavoriteClubSelectionFragment(
      windowMode: WindowMode = WindowMode.MODAL,
      screenTitle: String = "FAVORITE_CLUB"
    ): NavDirections = MainNavGraphDirections.globalActionToFavoriteClubSelectionFragment(windowMode,
        screenTitle)

    /**
     * Takes the login defaults plus isSignup, which defaults to true.
     */
    public fun globalActionToSignupFragment(
      windowMode: WindowMode = WindowMode.CUSTOM_SIGNUP,
      modalSpacer: Boolean = true,
      screenTitle: String = "SIGNUP",
      isSignup: Boolean = true
    ): NavDirections = MainNavGraphDirections.globalActionToSignupFragment(windowMode, modalSpacer,
        screenTitle, isSignup)

    public fun globalActionToPrivacyFragment(
      windowMode: WindowMode = WindowMode.MODAL,
      modalSpacer: Boolean = true
    ): NavDirections = MainNavGraphDirections.globalActionToPrivacyFragment(windowMode, modalSpacer)

    /**
     * This is the only function here whose windowMode has no default. isInOnboarding is required
     * as well, so every caller must choose both.
     */
    public fun globalActionToPrivacySettingsFragment(
      windowMode: WindowMode,
      isInOnboarding: Boolean,
      modalSpacer: Boolean = true,
      screenTitle: String = "PRIVACY_SETTINGS"
    ): NavDirections = MainNavGraphDirections.globalActionToPrivacySettingsFragment(windowMode,
        isInOnboarding, modalSpacer, screenTitle)

    /**
     * The access token is required here, while actionGlobalToGame below defaults its token to
     * empty text.
     */
    public fun actionGlobalToGames(oktaAccessToken: String, windowMode: WindowMode = WindowMode.MODAL):
        NavDirections = MainNavGraphDirections.actionGlobalToGames(oktaAccessToken, windowMode)

    /**
     * Only gameUrl and gameId are required. Language and theme default to "de" and "light". The
     * feature array and handler id default to the null reference.
     */
    public fun actionGlobalToGame(
      gameUrl: String,
      gameId: String,
      windowMode: WindowMode = WindowMode.MODAL,
      language: String = "de",
      theme: String = "light",
      oktaAccessToken: String = "",
      gameFeatures: Array<GameFeatureData>? = null,
      gameHandlerID: String? = null
    ): NavDirections = MainNavGraphDirections.actionGlobalToGame(gameUrl, gameId, windowMode,
        language, theme, oktaAccessToken, gameFeatures, gameHandlerID)

    public fun actionGlobalTable(windowMode: WindowMode = WindowMode.MODAL): NavDirections =
        MainNavGraphDirections.actionGlobalTable(windowMode)

    /**
     * This and actionNotificationsPreferences take the same pair of parameters with the same
     * defaults: MODAL and a modal spacer.
     */
    public fun actionThemeSettings(windowMode: WindowMode = WindowMode.MODAL, modalSpacer: Boolean =
        true): NavDirections = MainNavGraphDirections.actionThemeSettings(windowMode, modalSpacer)

    public fun actionNotificationsPreferences(windowMode: WindowMode = WindowMode.MODAL, modalSpacer:
        Boolean = true): NavDirections =
        MainNavGraphDirections.actionNotificationsPreferences(windowMode, modalSpacer)

    /**
     * Only articleUrl is required. The media fields and trigger source default to empty text.
     */
    public fun actionArticle(
      articleUrl: String,
      mediaId: String = "",
      mediaTitle: String = "",
      mediaType: String = "",
      triggerSource: String = "",
      windowMode: WindowMode = WindowMode.MODAL
    ): NavDirections = MainNavGraphDirections.actionArticle(articleUrl, mediaId, mediaTitle,
        mediaType, triggerSource, windowMode)

    /**
     * Five of the twelve parameters are required. The first nine match actionVideoPlayer in name
     * and order, but the window mode defaults to FULL_SCREEN instead of MODAL. sharedLinkUrl
     * defaults to the text "null", while the three trailing parameters default to the real null.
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
      videoClips: Array<VideoClip>? = null
    ): NavDirections = MainNavGraphDirections.actionShortsPlayer(playlistType, playlistUrl, mediaId,
        triggerName, screenName, windowMode, loadSingleVideo, mediaPosition, sharedLinkUrl,
        recommendationId, recommendationTrackingParams, videoClips)

    /**
     * The player defaults to MODAL, so a call with only the five required arguments opens it in a
     * different window mode than actionShortsPlayer does.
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
      sharedLinkUrl: String? = "null"
    ): NavDirections = MainNavGraphDirections.actionVideoPlayer(playlistType, playlistUrl, mediaId,
        triggerName, screenName, windowMode, loadSingleVideo, mediaPosition, sharedLinkUrl)

    public fun actionVideohubLoginWall(screenName: String, windowMode: WindowMode =
        WindowMode.MODAL): NavDirections = MainNavGraphDirections.actionVideohubLoginWall(screenName,
        windowMode)

    /**
     * All four ids are required strings and are forwarded in the order match, match day, season,
     * competition.
     */
    public fun actionGlobalMatchCenter(
      matchId: String,
      matchDayId: String,
      seasonId: String,
      competitionId: String,
      windowMode: WindowMode = WindowMode.MODAL
    ): NavDirections = MainNavGraphDirections.actionGlobalMatchCenter(matchId, matchDayId, seasonId,
        competitionId, windowMode)

    /**
     * This is the only function with no parameters, so this class picks no window mode for it.
     */
    public fun actionGlobalMatchCenterWeb(): NavDirections =
        MainNavGraphDirections.actionGlobalMatchCenterWeb()

    /**
     * This function and globalActionToHomeFragment below take the same parameters with the same
     * defaults, NORMAL and two nulls. They differ only in the delegate they call.
     */
    public fun actionGlobalHome(
      windowMode: WindowMode = WindowMode.NORMAL,
      mediaId: String? = null,
      sharedLinkUrl: String? = null
    ): NavDirections = MainNavGraphDirections.actionGlobalHome(windowMode, mediaId, sharedLinkUrl)

    public fun globalActionToHomeFragment(
      windowMode: WindowMode = WindowMode.NORMAL,
      mediaId: String? = null,
      sharedLinkUrl: String? = null
    ): NavDirections = MainNavGraphDirections.globalActionToHomeFragment(windowMode, mediaId,
        sharedLinkUrl)

    public fun actionGlobalEvratoFragment(eventId: String, windowMode: WindowMode =
        WindowMode.MODAL): NavDirections =
        MainNavGraphDirections.actionGlobalEvratoFragment(eventId, windowMode)

    /**
     * refreshAccessToken defaults to false, so it is sent as true only when a caller asks for it.
     */
    public fun actionGlobalMore(windowMode: WindowMode = WindowMode.MODAL, refreshAccessToken:
        Boolean = false): NavDirections = MainNavGraphDirections.actionGlobalMore(windowMode,
        refreshAccessToken)

    /**
     * Every parameter is optional. actionGlobalMatches() passes MODAL followed by five nulls, in
     * the order club, match to scroll to, competition, match day, season.
     */
    public fun actionGlobalMatches(
      windowMode: WindowMode = WindowMode.MODAL,
      clubId: String? = null,
      matchToScrollTo: String? = null,
      competitionId: String? = null,
      matchDayId: String? = null,
      seasonId: String? = null
    ): NavDirections = MainNavGraphDirections.actionGlobalMatches(windowMode, clubId, matchToScrollTo,
        competitionId, matchDayId, seasonId)

    /**
     * The club id, three-letter code and short name are all required. Only the window mode has a
     * default.
     */
    public fun actionGlobalClub(
      clubId: String,
      threeLetterCode: String,
      shortName: String,
      windowMode: WindowMode = WindowMode.MODAL
    ): NavDirections = MainNavGraphDirections.actionGlobalClub(clubId, threeLetterCode, shortName,
        windowMode)

    /**
     * Like the home actions, this defaults to NORMAL rather than MODAL.
     */
    public fun actionGlobalStats(windowMode: WindowMode = WindowMode.NORMAL): NavDirections =
        MainNavGraphDirections.actionGlobalStats(windowMode)

    /**
     * Both teaser fields are required and are forwarded before the window mode.
     */
    public fun actionGlobalWebViewFragment(
      teaserId: String,
      teaserUrl: String,
      windowMode: WindowMode = WindowMode.MODAL
    ): NavDirections = MainNavGraphDirections.actionGlobalWebViewFragment(teaserId, teaserUrl,
        windowMode)
  }
}
