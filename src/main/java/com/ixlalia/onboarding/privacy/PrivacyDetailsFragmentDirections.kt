/*
 * Builds navigation directions for app-wide destinations that a privacy details screen can open,
 * by passing each argument straight to the matching function of MainNavGraphDirections and
 * returning its NavDirections. Every function keeps the callee's parameter order and adds
 * defaults, mostly for the window mode, so callers usually pass only the required identifiers. The
 * functions sit in a companion object and keep no state, so they are called on the class name in
 * any order.
 */
package com.ixlalia.onboarding.privacy

import androidx.navigation.NavDirections

import com.ixlalia.MainNavGraphDirections
import com.ixlalia.account.UserFlow
import com.ixlalia.home.VideoClip
import com.ixlalia.model.game.GameFeatureData
import com.ixlalia.model.home.RecommendationTrackingParameters
import com.ixlalia.ui.WindowMode

/**
 * The class itself declares no members; all its behavior is reached through the companion object.
 */
class PrivacyDetailsFragmentDirections {
  companion object {
    /**
     * Arguments are forwarded by position, not by name. If the parameters here or in
     * MainNavGraphDirections are reordered, both sides must change together, or values of the same
     * type are swapped without any error. With no arguments the result uses MODAL with the spacer
     * on.
     */
    fun actionNotificationsPreferences(windowMode: WindowMode = WindowMode.MODAL,
        modalSpacer: Boolean = true): NavDirections =
        MainNavGraphDirections.actionNotificationsPreferences(windowMode, modalSpacer)

    fun actionThemeSettings(windowMode: WindowMode = WindowMode.MODAL, modalSpacer: Boolean = true):
        NavDirections = MainNavGraphDirections.actionThemeSettings(windowMode, modalSpacer)

    /**
     * Login and signup both default to CUSTOM_SIGNUP rather than MODAL, and the screenTitle string
     * is passed on untouched.
     */
    fun globalActionToLoginFragment(windowMode: WindowMode = WindowMode.CUSTOM_SIGNUP,
        modalSpacer: Boolean = true, screenTitle: String = "LOGIN"): NavDirections =
        MainNavGraphDirections.globalActionToLoginFragment(windowMode, modalSpacer, screenTitle)

    /**
     * Called with no arguments, this yields CUSTOM_SIGNUP, spacer true, title "SIGNUP" and
     * isSignup true. Passing only isSignup = false still sends the "SIGNUP" title unless
     * screenTitle is also given.
     */
    fun globalActionToSignupFragment(windowMode: WindowMode = WindowMode.CUSTOM_SIGNUP,
        modalSpacer: Boolean = true, screenTitle: String = "SIGNUP", isSignup: Boolean = true):
        NavDirections =
        MainNavGraphDirections.globalActionToSignupFragment(windowMode, modalSpacer, screenTitle,
        isSignup)

    /**
     * All four identifiers are required and are passed in the order match, match day, season,
     * competition. Because they are all Strings, a swapped argument still compiles without error.
     */
    fun actionGlobalMatchCenter(
        matchId: String,
        matchDayId: String,
        seasonId: String,

        competitionId: String,
        windowMode: WindowMode = WindowMode.MODAL
    ): NavDirections = com.ixlalia.MainNavGraphDirections.actionGlobalMatchCenter(
        matchId,
        matchDayId,
        seasonId,
        competitionId,
        windowMode
    )

    fun actionGlobalMatchCenterWeb(): NavDirections =
        com.ixlalia.MainNavGraphDirections.actionGlobalMatchCenterWeb()

    /**
     * Only the first five arguments are required. A call such as actionShortsPlayer(type, url, id,
     * trigger, "home") opens FULL_SCREEN with loadSingleVideo false, mediaPosition 0 and no
     * recommendation data or clips.
     */
    fun actionShortsPlayer(
        playlistType: com.ixlalia.videos.PlaylistType,
        playlistUrl: String,
        mediaId: String,
        triggerName: com.ixlalia.TriggerName,
        screenName: String,
        windowMode: WindowMode = WindowMode.FULL_SCREEN,
        loadSingleVideo: Boolean = false,
        mediaPosition: Int = 0,
        sharedLinkUrl: String? = "null",
        recommendationId: String? = null,
        recommendationTrackingParams: RecommendationTrackingParameters? = null,
        videoClips: Array<VideoClip>? = null
    ): NavDirections = com.ixlalia.MainNavGraphDirections.actionShortsPlayer(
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
        videoClips
    )

    /**
     * Shares its first nine parameters with actionShortsPlayer but defaults to MODAL and takes no
     * recommendation or clip arguments.
     */
    fun actionVideoPlayer(
        playlistType: com.ixlalia.videos.PlaylistType,
        playlistUrl: String,
        mediaId: String,
        triggerName: com.ixlalia.TriggerName,
        screenName: String,
        windowMode: WindowMode = WindowMode.MODAL,
        loadSingleVideo: Boolean = false,
        mediaPosition: Int = 0,
        sharedLinkUrl: String? = "null"
    ): NavDirections = com.ixlalia.MainNavGraphDirections.actionVideoPlayer(
        playlistType,
        playlistUrl,
        mediaId,
        triggerName,
        screenName,
        windowMode,
        loadSingleVideo,
        mediaPosition,
        sharedLinkUrl
    )

    fun actionVideohubLoginWall(
        screenName: String,
        windowMode: WindowMode = WindowMode.MODAL
    ): NavDirections =
        com.ixlalia.MainNavGraphDirections.actionVideohubLoginWall(screenName, windowMode)

    /**
     * playlistUrl is nullable here, while both player functions require it to be non-null.
     */
    fun actionAllVideos(
        playlistType: com.ixlalia.videos.PlaylistType,
        playlistUrl: String?,
        title: String,
        screenName: String,
        titleFiltered: String? = "null",
        windowMode: WindowMode = WindowMode.FULL_SCREEN
    ): NavDirections = com.ixlalia.MainNavGraphDirections.actionAllVideos(
        playlistType,
        playlistUrl,
        title,
        screenName,
        titleFiltered,
        windowMode
    )

    /**
     * Defaults to NORMAL, as do the two home functions, while most other destinations here default
     * to MODAL.
     */
    fun actionGlobalStats(windowMode: WindowMode = WindowMode.NORMAL): NavDirections =
        com.ixlalia.MainNavGraphDirections.actionGlobalStats(windowMode)

    fun globalActionToFollowedClubsSelectionFragment(windowMode: WindowMode = WindowMode.MODAL,
        screenTitle: String = "FOLLOWED_CLUB"): NavDirections =
        com.ixlalia.MainNavGraphDirections.globalActionToFollowedClubsSelectionFragment(windowMode, screenTitle)

    fun globalActionToFavoriteClubSelectionFragment(windowMode: WindowMode = WindowMode.MODAL,
        screenTitle: String = "FAVORITE_CLUB"): NavDirections =
        com.ixlalia.MainNavGraphDirections.globalActionToFavoriteClubSelectionFragment(windowMode, screenTitle)

    fun actionGlobalToGames(oktaAccessToken: String,
        windowMode: WindowMode = WindowMode.MODAL): NavDirections =
        com.ixlalia.MainNavGraphDirections.actionGlobalToGames(oktaAccessToken, windowMode)

    /**
     * Only gameUrl and gameId are required; the remaining values default to language "de" and
     * theme "light" and are forwarded as given.
     */
    fun actionGlobalToGame(gameUrl: String, gameId: String, windowMode: WindowMode = WindowMode.MODAL,
        language: String = "de", theme: String = "light", oktaAccessToken: String = "", gameFeatures:
        Array<GameFeatureData>? = null, gameHandlerID: String? = null): NavDirections =
        com.ixlalia.MainNavGraphDirections.actionGlobalToGame(gameUrl, gameId, windowMode,
        language, theme, oktaAccessToken, gameFeatures, gameHandlerID)

    fun globalActionToLiveStreamFragment(matchId: String,
        windowMode: WindowMode = WindowMode.MODAL): NavDirections =
        com.ixlalia.MainNavGraphDirections.globalActionToLiveStreamFragment(matchId, windowMode)

    /**
     * Only articleUrl is required; the media fields and triggerSource default to empty strings and
     * are passed on as they are.
     */
    fun actionArticle(articleUrl: String, mediaId: String = "", mediaTitle: String = "",
        mediaType: String = "", triggerSource: String = "",
        windowMode: WindowMode = WindowMode.MODAL): NavDirections =
        com.ixlalia.MainNavGraphDirections.actionArticle(articleUrl, mediaId, mediaTitle,
        mediaType, triggerSource, windowMode)

    fun actionGlobalWebViewFragment(teaserId: String, teaserUrl: String,
        windowMode: WindowMode = WindowMode.MODAL): NavDirections =
        com.ixlalia.MainNavGraphDirections.actionGlobalWebViewFragment(teaserId, teaserUrl,
        windowMode)

    fun actionGlobalTable(windowMode: WindowMode = WindowMode.MODAL): NavDirections =
        com.ixlalia.MainNavGraphDirections.actionGlobalTable(windowMode)

    /**
     * Every argument is optional, so actionGlobalMatches() opens MODAL with all filters null. Any
     * subset of club, scroll target, competition, match day and season can be set by name.
     */
    fun actionGlobalMatches(windowMode: WindowMode = WindowMode.MODAL, clubId: String? = null,
        matchToScrollTo: String? = null, competitionId: String? = null, matchDayId: String? = null,
        seasonId: String? = null): NavDirections =
        com.ixlalia.MainNavGraphDirections.actionGlobalMatches(windowMode, clubId,
        matchToScrollTo, competitionId, matchDayId, seasonId)

    /**
     * Takes the same three parameters with the same defaults as actionGlobalHome but forwards to a
     * different MainNavGraphDirections function.
     */
    fun globalActionToHomeFragment(windowMode: WindowMode = WindowMode.NORMAL, mediaId: String? =
        null, sharedLinkUrl: String? = null): NavDirections =
        com.ixlalia.MainNavGraphDirections.globalActionToHomeFragment(windowMode, mediaId,
        sharedLinkUrl)

    fun actionGlobalHome(windowMode: WindowMode = WindowMode.NORMAL, mediaId: String? = null,
        sharedLinkUrl: String? = null): NavDirections =
        com.ixlalia.MainNavGraphDirections.actionGlobalHome(windowMode, mediaId, sharedLinkUrl)

    fun actionGlobalEvratoFragment(eventId: String, windowMode: WindowMode = WindowMode.MODAL):
        NavDirections = com.ixlalia.MainNavGraphDirections.actionGlobalEvratoFragment(eventId,
        windowMode)

    /**
     * refreshAccessToken defaults to false, so the flag is sent as true only when a caller passes
     * it explicitly.
     */
    fun actionGlobalMore(windowMode: WindowMode = WindowMode.MODAL, refreshAccessToken: Boolean =
        false): NavDirections = com.ixlalia.MainNavGraphDirections.actionGlobalMore(windowMode,
        refreshAccessToken)

    fun actionGlobalClub(clubId: String, threeLetterCode: String, shortName: String, windowMode:
        WindowMode = WindowMode.MODAL): NavDirections =
        com.ixlalia.MainNavGraphDirections.actionGlobalClub(clubId, threeLetterCode, shortName,
        windowMode)

    /**
     * userFlow is the only required argument; the idpId, recoveryToken and code strings default to
     * empty and are forwarded unchanged.
     */
    fun actionAccount(userFlow: UserFlow, windowMode: WindowMode = WindowMode.FULL_SCREEN, idpId:
        String = "", recoveryToken: String = "", code: String = ""): NavDirections =
        com.ixlalia.MainNavGraphDirections.actionAccount(userFlow, windowMode, idpId,
        recoveryToken, code)

    fun globalActionToPrivacyFragment(windowMode: WindowMode = WindowMode.MODAL, modalSpacer: Boolean
        = true): NavDirections =
        com.ixlalia.MainNavGraphDirections.globalActionToPrivacyFragment(windowMode,
        modalSpacer)

    fun globalActionToOnboardingFollowedClubsSelectionFragment(windowMode: WindowMode =
        WindowMode.MODAL, screenTitle: String = "FOLLOWED_CLUB"): NavDirections =
        com.ixlalia.MainNavGraphDirections.globalActionToOnboardingFollowedClubsSelectionFragment(windowMode,
        screenTitle)

    /**
     * Unlike the other functions, windowMode has no default here and isInOnboarding must also be
     * given, so every caller states both explicitly.
     */
    fun globalActionToPrivacySettingsFragment(windowMode: WindowMode, isInOnboarding: Boolean,
        modalSpacer: Boolean = true, screenTitle: String = "PRIVACY_SETTINGS"): NavDirections =
        com.ixlalia.MainNavGraphDirections.globalActionToPrivacySettingsFragment(windowMode,
        isInOnboarding, modalSpacer, screenTitle)
  }
}
