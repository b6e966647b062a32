/*
 * Builds navigation actions as NavDirections objects by handing each call to the function of the
 * same name in MainNavGraphDirections and returning what that function produces. The functions
 * share no state, depend on no call order and never read or change their arguments. They differ
 * only in which parameters are required and which defaults fill the rest. Defaults vary from one
 * function to the next, above all windowMode, so check each function before relying on one.
 */
package com.ixlalia.more

import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.NavDirections
import com.ixlalia.MainNavGraphDirections
import com.ixlalia.TriggerName
import com.ixlalia.account.UserFlow
import com.ixlalia.home.VideoClip
import com.ixlalia.model.game.GameFeatureData
import com.ixlalia.model.home.RecommendationTrackingParameters
import com.ixlalia.ui.WindowMode
import com.ixlalia.videos.PlaylistType

@StabilityInferred(parameters = 1)
class TermsOfServiceFragmentDirections {
  /**
   * The functions live in the companion so callers reach them through the class name. The class
   * body declares nothing else, so no instance is ever needed.
   */
  companion object {
    /**
     * Only userFlow is required. The three string arguments default to empty strings and
     * windowMode to FULL_SCREEN, and all five are forwarded by name unchanged.
     */
    public fun actionAccount(
      userFlow: UserFlow,
      windowMode: WindowMode = WindowMode.FULL_SCREEN,
      idpId: String = "",
      recoveryToken: String = "",
      code: String = "",
    ): NavDirections = MainNavGraphDirections.actionAccount(
      userFlow = userFlow,
      windowMode = windowMode,
      idpId = idpId,
      recoveryToken = recoveryToken,
      code = code
    )

    /**
     * titleFiltered defaults to the four-letter text "null", not a null reference, so leaving it
     * out forwards a non-null String. To forward a real null, pass null explicitly. playlistUrl
     * has no default but accepts null.
     */
    public fun actionAllVideos(
      playlistType: PlaylistType,
      playlistUrl: String?,
      title: String,
      screenName: String,
      titleFiltered: String? = "null",
      windowMode: WindowMode = WindowMode.FULL_SCREEN,
    ): NavDirections = MainNavGraphDirections.actionAllVideos(
      playlistType = playlistType,
      playlistUrl = playlistUrl,
      title = title,
      screenName = screenName,
      titleFiltered = titleFiltered,
      windowMode = windowMode
    )

    /**
     * Only articleUrl is required. Unlike actionAccount, windowMode defaults to MODAL here, so a
     * bare call such as actionArticle(url) forwards four empty strings and MODAL.
     */
    public fun actionArticle(
      articleUrl: String,
      mediaId: String = "",
      mediaTitle: String = "",
      mediaType: String = "",
      triggerSource: String = "",
      windowMode: WindowMode = WindowMode.MODAL,
    ): NavDirections = MainNavGraphDirections.actionArticle(
      articleUrl = articleUrl,
      mediaId = mediaId,
      mediaTitle = mediaTitle,
      mediaType = mediaType,
      triggerSource = triggerSource,
      windowMode = windowMode
    )

    /**
     * All three club identifiers are required and non-null; only windowMode has a default.
     */
    public fun actionGlobalClub(
      clubId: String,
      threeLetterCode: String,
      shortName: String,
      windowMode: WindowMode = WindowMode.MODAL,
    ): NavDirections = MainNavGraphDirections.actionGlobalClub(
      clubId = clubId,
      threeLetterCode = threeLetterCode,
      shortName = shortName,
      windowMode = windowMode
    )

    /**
     * This has the same parameters and defaults as globalActionToHomeFragment, but each of the two
     * forwards to its own MainNavGraphDirections function.
     */
    public fun actionGlobalHome(
      windowMode: WindowMode = WindowMode.NORMAL,
      mediaId: String? = null,
      sharedLinkUrl: String? = null,
    ): NavDirections = MainNavGraphDirections.actionGlobalHome(
      windowMode = windowMode,
      mediaId = mediaId,
      sharedLinkUrl = sharedLinkUrl
    )

    /**
     * All four identifiers are required non-null strings, so callers must have the match, match
     * day, season and competition in hand before building this action.
     */
    public fun actionGlobalMatchCenter(
      matchId: String,
      matchDayId: String,
      seasonId: String,
      competitionId: String,
      windowMode: WindowMode = WindowMode.MODAL,
    ): NavDirections = MainNavGraphDirections.actionGlobalMatchCenter(
      matchId = matchId,
      matchDayId = matchDayId,
      seasonId = seasonId,
      competitionId = competitionId,
      windowMode = windowMode
    )

    /**
     * This is the only action here that takes no parameters, not even windowMode, and it forwards
     * nothing.
     */
    public fun actionGlobalMatchCenterWeb(): NavDirections =
        MainNavGraphDirections.actionGlobalMatchCenterWeb()

    /**
     * Every filter is nullable and defaults to null. A bare call therefore forwards MODAL plus
     * five nulls, and callers set only the filters they know.
     */
    public fun actionGlobalMatches(
      windowMode: WindowMode = WindowMode.MODAL,
      clubId: String? = null,
      matchToScrollTo: String? = null,
      competitionId: String? = null,
      matchDayId: String? = null,
      seasonId: String? = null,
    ): NavDirections = MainNavGraphDirections.actionGlobalMatches(
      windowMode = windowMode,
      clubId = clubId,
      matchToScrollTo = matchToScrollTo,
      competitionId = competitionId,
      matchDayId = matchDayId,
      seasonId = seasonId
    )

    /**
     * eventId is required; windowMode defaults to MODAL.
     */
    public fun actionGlobalEvratoFragment(eventId: String,
        windowMode: WindowMode = WindowMode.MODAL): NavDirections =
        MainNavGraphDirections.actionGlobalEvratoFragment(eventId = eventId,
        windowMode = windowMode)

    /**
     * refreshAccessToken defaults to false, so a refresh is requested only when a caller passes
     * true.
     */
    public fun actionGlobalMore(
      windowMode: WindowMode = WindowMode.MODAL,
      refreshAccessToken: Boolean = false,
    ): NavDirections = MainNavGraphDirections.actionGlobalMore(
      windowMode = windowMode, refreshAccessToken = refreshAccessToken)

    /**
     * Stats defaults windowMode to NORMAL, while the table action below defaults it to MODAL.
     */
    public fun actionGlobalStats(windowMode: WindowMode = WindowMode.NORMAL): NavDirections =
        MainNavGraphDirections.actionGlobalStats(windowMode = windowMode)

    public fun actionGlobalTable(windowMode: WindowMode = WindowMode.MODAL): NavDirections =
        MainNavGraphDirections.actionGlobalTable(windowMode = windowMode)

    /**
     * Only gameUrl and gameId are required. language and theme default to the fixed strings "de"
     * and "light", and the token to an empty string. gameFeatures and gameHandlerID default to
     * null. This function forwards the same gameFeatures array reference it receives.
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
    ): NavDirections = MainNavGraphDirections.actionGlobalToGame(
      gameUrl = gameUrl,
      gameId = gameId,
      windowMode = windowMode,
      language = language,
      theme = theme,
      oktaAccessToken = oktaAccessToken,
      gameFeatures = gameFeatures,
      gameHandlerID = gameHandlerID
    )

    /**
     * Unlike actionGlobalToGame, the token is a required parameter here with no default.
     */
    public fun actionGlobalToGames(oktaAccessToken: String, windowMode: WindowMode =
        WindowMode.MODAL): NavDirections = MainNavGraphDirections.actionGlobalToGames(oktaAccessToken
        = oktaAccessToken, windowMode = windowMode)

    /**
     * Both teaserId and teaserUrl are required; windowMode defaults to MODAL.
     */
    public fun actionGlobalWebViewFragment(
      teaserId: String,
      teaserUrl: String,
      windowMode: WindowMode = WindowMode.MODAL,
    ): NavDirections = MainNavGraphDirections.actionGlobalWebViewFragment(
      teaserId = teaserId,
      teaserUrl = teaserUrl,
      windowMode = windowMode
    )

    /**
     * modalSpacer defaults to true, so a caller must pass false to turn it off.
     */
    public fun actionNotificationsPreferences(
      windowMode: WindowMode = WindowMode.MODAL,
      modalSpacer: Boolean = true,
    ): NavDirections = MainNavGraphDirections.actionNotificationsPreferences(
      windowMode = windowMode,
      modalSpacer = modalSpacer
    )

    /**
     * Five leading parameters are required. windowMode defaults to FULL_SCREEN, where
     * actionVideoPlayer uses MODAL. sharedLinkUrl defaults to the text "null", while
     * recommendationId, recommendationTrackingParams and videoClips default to a real null.
     * mediaPosition starts at 0.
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
    ): NavDirections = MainNavGraphDirections.actionShortsPlayer(
      playlistType = playlistType,
      playlistUrl = playlistUrl,
      mediaId = mediaId,
      triggerName = triggerName,
      screenName = screenName,
      windowMode = windowMode,
      loadSingleVideo = loadSingleVideo,
      mediaPosition = mediaPosition,
      sharedLinkUrl = sharedLinkUrl,
      recommendationId = recommendationId,
      recommendationTrackingParams = recommendationTrackingParams,
      videoClips = videoClips
    )

    /**
     * This has the same shape and defaults as actionNotificationsPreferences: MODAL and
     * modalSpacer true.
     */
    public fun actionThemeSettings(windowMode: WindowMode = WindowMode.MODAL, modalSpacer: Boolean =
        true): NavDirections = MainNavGraphDirections.actionThemeSettings(windowMode = windowMode,
        modalSpacer = modalSpacer)

    /**
     * Its first nine parameters match actionShortsPlayer in name and order, but windowMode
     * defaults to MODAL and there are no recommendation or clip arguments. sharedLinkUrl again
     * defaults to the text "null".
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
    ): NavDirections = MainNavGraphDirections.actionVideoPlayer(
      playlistType = playlistType,
      playlistUrl = playlistUrl,
      mediaId = mediaId,
      triggerName = triggerName,
      screenName = screenName,
      windowMode = windowMode,
      loadSingleVideo = loadSingleVideo,
      mediaPosition = mediaPosition,
      sharedLinkUrl = sharedLinkUrl
    )

    /**
     * screenName is required; windowMode defaults to MODAL.
     */
    public fun actionVideohubLoginWall(screenName: String, windowMode: WindowMode =
        WindowMode.MODAL): NavDirections =
        MainNavGraphDirections.actionVideohubLoginWall(screenName = screenName, windowMode =
        windowMode)

    /**
     * screenTitle defaults to "FAVORITE_CLUB", while the followed-clubs actions below default it
     * to "FOLLOWED_CLUB".
     */
    public fun globalActionToFavoriteClubSelectionFragment(windowMode: WindowMode =
        WindowMode.MODAL, screenTitle: String = "FAVORITE_CLUB"): NavDirections =
        MainNavGraphDirections.globalActionToFavoriteClubSelectionFragment(windowMode = windowMode,
        screenTitle = screenTitle)

    /**
     * This has the same defaults as globalActionToOnboardingFollowedClubsSelectionFragment but
     * forwards to a different MainNavGraphDirections function.
     */
    public fun globalActionToFollowedClubsSelectionFragment(windowMode: WindowMode =
        WindowMode.MODAL, screenTitle: String = "FOLLOWED_CLUB"): NavDirections =
        MainNavGraphDirections.globalActionToFollowedClubsSelectionFragment(windowMode =
        windowMode, screenTitle = screenTitle)

    public fun globalActionToHomeFragment(
      windowMode: WindowMode = WindowMode.NORMAL,
      mediaId: String? = null,
      sharedLinkUrl: String? = null,
    ): NavDirections = MainNavGraphDirections.globalActionToHomeFragment(
      windowMode = windowMode,
      mediaId = mediaId,
      sharedLinkUrl = sharedLinkUrl
    )

    /**
     * matchId is required; windowMode defaults to MODAL.
     */
    public fun globalActionToLiveStreamFragment(matchId: String, windowMode: WindowMode =
        WindowMode.MODAL): NavDirections =
        MainNavGraphDirections.globalActionToLiveStreamFragment(matchId = matchId, windowMode =
        windowMode)

    /**
     * windowMode defaults to CUSTOM_SIGNUP rather than MODAL, and screenTitle defaults to "LOGIN".
     */
    public fun globalActionToLoginFragment(
      windowMode: WindowMode = WindowMode.CUSTOM_SIGNUP,
      modalSpacer: Boolean = true,
      screenTitle: String = "LOGIN",
    ): NavDirections = MainNavGraphDirections.globalActionToLoginFragment(
      windowMode = windowMode,
      modalSpacer = modalSpacer,
      screenTitle = screenTitle
    )

    /**
     * This matches globalActionToFollowedClubsSelectionFragment's parameters and defaults but
     * forwards to its own MainNavGraphDirections function.
     */
    public fun globalActionToOnboardingFollowedClubsSelectionFragment(windowMode: WindowMode =
        WindowMode.MODAL, screenTitle: String = "FOLLOWED_CLUB"): NavDirections =
        MainNavGraphDirections.globalActionToOnboardingFollowedClubsSelectionFragment(windowMode =
        windowMode, screenTitle = screenTitle)

    /**
     * Both arguments have defaults, MODAL and true, so a bare call is valid.
     */
    public fun globalActionToPrivacyFragment(
      windowMode: WindowMode = WindowMode.MODAL,
      modalSpacer: Boolean = true,
    ): NavDirections = MainNavGraphDirections.globalActionToPrivacyFragment(
      windowMode = windowMode,
      modalSpacer = modalSpacer
    )

    /**
     * This is the only function here whose windowMode has no default. Both windowMode and
     * isInOnboarding must be given on every call.
     */
    public fun globalActionToPrivacySettingsFragment(
      windowMode: WindowMode,
      isInOnboarding: Boolean,
      modalSpacer: Boolean = true,
      screenTitle: String = "PRIVACY_SETTINGS",
    ): NavDirections = MainNavGraphDirections.globalActionToPrivacySettingsFragment(
      windowMode = windowMode,
      isInOnboarding = isInOnboarding,
      modalSpacer = modalSpacer,
      screenTitle = screenTitle
    )

    /**
     * This has the same windowMode and modalSpacer defaults as the login action, with screenTitle
     * "SIGNUP" and isSignup true unless the caller passes false.
     */
    public fun globalActionToSignupFragment(
      windowMode: WindowMode = WindowMode.CUSTOM_SIGNUP,
      modalSpacer: Boolean = true,
      screenTitle: String = "SIGNUP",
      isSignup: Boolean = true,
    ): NavDirections = MainNavGraphDirections.globalActionToSignupFragment(
      windowMode = windowMode,
      modalSpacer = modalSpacer,
      screenTitle = screenTitle,
      isSignup = isSignup
    )
  }
}
