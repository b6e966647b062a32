package com.ixlalia.article

import androidx.navigation.NavDirections
import com.ixlalia.MainNavGraphDirections
import com.ixlalia.TriggerName
import com.ixlalia.account.UserFlow
import com.ixlalia.home.VideoClip
import com.ixlalia.model.game.GameFeatureData
import com.ixlalia.model.home.RecommendationTrackingParameters
import com.ixlalia.ui.WindowMode
import com.ixlalia.videos.PlaylistType

class ArticleFragmentDirections {

  companion object {
    fun actionAccount(
        userFlow: UserFlow,
        windowMode: WindowMode = WindowMode.FULL_SCREEN,
        idpId: String = "",
        recoveryToken: String = "",
        code: String = ""
    ) = MainNavGraphDirections.actionAccount(userFlow, windowMode, idpId, recoveryToken, code)

    fun actionAllVideos(
        playlistType: PlaylistType,
        playlistUrl: String?,
        title: String,
        screenName: String,
        titleFiltered: String? = "null",
        windowMode: WindowMode = WindowMode.FULL_SCREEN
    ) = MainNavGraphDirections.actionAllVideos(
        playlistType, playlistUrl, title, screenName, titleFiltered, windowMode
    )

    fun actionArticle(
        articleUrl: String,
        mediaId: String = "",
        mediaTitle: String = "",
        mediaType: String = "",
        triggerSource: String = "",
        windowMode: WindowMode = WindowMode.MODAL
    ) = MainNavGraphDirections.actionArticle(
        articleUrl, mediaId, mediaTitle, mediaType, triggerSource, windowMode
    )

    fun actionGlobalClub(
        clubId: String,
        threeLetterCode: String,
        shortName: String,
        windowMode: WindowMode = WindowMode.MODAL
    ) = MainNavGraphDirections.actionGlobalClub(
        clubId, threeLetterCode, shortName, windowMode
    )

    fun actionGlobalHome(
        windowMode: WindowMode = WindowMode.NORMAL,
        mediaId: String? = null,
        sharedLinkUrl: String? = null
    ) = MainNavGraphDirections.actionGlobalHome(windowMode, mediaId, sharedLinkUrl)

    fun actionGlobalMatchCenter(
        matchId: String,
        matchDayId: String,
        seasonId: String,
        competitionId: String,
        windowMode: WindowMode = WindowMode.MODAL
    ) = MainNavGraphDirections.actionGlobalMatchCenter(
        matchId, matchDayId, seasonId, competitionId, windowMode
    )

    fun actionGlobalMatchCenterWeb() = MainNavGraphDirections.actionGlobalMatchCenterWeb()

    fun actionGlobalMatches(
        windowMode: WindowMode = WindowMode.MODAL,
        clubId: String? = null,
        matchToScrollTo: String? = null,
        competitionId: String? = null,
        matchDayId: String? = null,
        seasonId: String? = null
    ) = MainNavGraphDirections.actionGlobalMatches(
        windowMode, clubId, matchToScrollTo, competitionId, matchDayId, seasonId
    )

    fun actionGlobalEvratoFragment(
        eventId: String,
        windowMode: WindowMode = WindowMode.MODAL
    ) = MainNavGraphDirections.actionGlobalEvratoFragment(eventId, windowMode)

    fun actionGlobalMore(
        windowMode: WindowMode = WindowMode.MODAL,
        refreshAccessToken: Boolean = false
    ) = MainNavGraphDirections.actionGlobalMore(windowMode, refreshAccessToken)

    fun actionGlobalStats(
        windowMode: WindowMode = WindowMode.NORMAL
    ) = MainNavGraphDirections.actionGlobalStats(windowMode)

    fun actionGlobalTable(
        windowMode: WindowMode = WindowMode.MODAL
    ) = MainNavGraphDirections.actionGlobalTable(windowMode)

    fun actionGlobalToGame(
        gameUrl: String,
        gameId: String,
        windowMode: WindowMode = WindowMode.MODAL,
        language: String = "de",
        theme: String = "light",
        oktaAccessToken: String = "",
        gameFeatures: Array<GameFeatureData>? = null,
        gameHandlerID: String? = null
    ) = MainNavGraphDirections.actionGlobalToGame(
        gameUrl,
        gameId,
        windowMode,
        language,
        theme,
        oktaAccessToken,
        gameFeatures,
        gameHandlerID
    )

    fun actionGlobalToGames(
        oktaAccessToken: String,
        windowMode: WindowMode = WindowMode.MODAL
    ) = MainNavGraphDirections.actionGlobalToGames(oktaAccessToken, windowMode)

    fun actionGlobalWebViewFragment(
        teaserId: String,
        teaserUrl: String,
        windowMode: WindowMode = WindowMode.MODAL
    ) = MainNavGraphDirections.actionGlobalWebViewFragment(
        teaserId, teaserUrl, windowMode
    )

    fun actionNotificationsPreferences(
        windowMode: WindowMode = WindowMode.MODAL,
        modalSpacer: Boolean = true
    ) = MainNavGraphDirections.actionNotificationsPreferences(windowMode, modalSpacer)

    fun actionShortsPlayer(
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
    ) = MainNavGraphDirections.actionShortsPlayer(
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

    fun actionThemeSettings(
        windowMode: WindowMode = WindowMode.MODAL,
        modalSpacer: Boolean = true
    ) = MainNavGraphDirections.actionThemeSettings(windowMode, modalSpacer)

    fun actionVideoPlayer(
        playlistType: PlaylistType,
        playlistUrl: String,
        mediaId: String,
        triggerName: TriggerName,
        screenName: String,
        windowMode: WindowMode = WindowMode.MODAL,
        loadSingleVideo: Boolean = false,
        mediaPosition: Int = 0,
        sharedLinkUrl: String? = "null"
    ) = MainNavGraphDirections.actionVideoPlayer(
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
    ) = MainNavGraphDirections.actionVideohubLoginWall(screenName, windowMode)

    fun globalActionToFavoriteClubSelectionFragment(
        windowMode: WindowMode = WindowMode.MODAL,
        screenTitle: String = "FAVORITE_CLUB"
    ) = MainNavGraphDirections.globalActionToFavoriteClubSelectionFragment(windowMode, screenTitle)

    fun globalActionToFollowedClubsSelectionFragment(
        windowMode: WindowMode = WindowMode.MODAL,
        screenTitle: String = "FOLLOWED_CLUB"
    ) = MainNavGraphDirections.globalActionToFollowedClubsSelectionFragment(windowMode, screenTitle)

    fun globalActionToHomeFragment(
        windowMode: WindowMode = WindowMode.NORMAL,
        mediaId: String? = null,
        sharedLinkUrl: String? = null
    ) = MainNavGraphDirections.globalActionToHomeFragment(windowMode, mediaId, sharedLinkUrl)

    fun globalActionToLiveStreamFragment(
        matchId: String,
        windowMode: WindowMode = WindowMode.MODAL
    ) = MainNavGraphDirections.globalActionToLiveStreamFragment(matchId, windowMode)

    fun globalActionToLoginFragment(
        windowMode: WindowMode = WindowMode.CUSTOM_SIGNUP,
        modalSpacer: Boolean = true,
        screenTitle: String = "LOGIN"
    ) = MainNavGraphDirections.globalActionToLoginFragment(
        windowMode,
        modalSpacer,
        screenTitle
    )

    fun globalActionToOnboardingFollowedClubsSelectionFragment(
        windowMode: WindowMode = WindowMode.MODAL,
        screenTitle: String = "FOLLOWED_CLUB"
    ) = MainNavGraphDirections.globalActionToOnboardingFollowedClubsSelectionFragment(
        windowMode,
        screenTitle
    )

    fun globalActionToPrivacyFragment(
        windowMode: WindowMode = WindowMode.MODAL,
        modalSpacer: Boolean = true
    ) = MainNavGraphDirections.globalActionToPrivacyFragment(windowMode, modalSpacer)

    fun globalActionToPrivacySettingsFragment(
        windowMode: WindowMode,
        isInOnboarding: Boolean,
        modalSpacer: Boolean = true,
        screenTitle: String = "PRIVACY_SETTINGS"
    ) = MainNavGraphDirections.globalActionToPrivacySettingsFragment(
        windowMode,
        isInOnboarding,
        modalSpacer,
        screenTitle
    )

    fun globalActionToSignupFragment(
        windowMode: WindowMode = WindowMode.CUSTOM_SIGNUP,
        modalSpacer: Boolean = true,
        screenTitle: String = "SIGNUP",
        isSignup: Boolean = true
    ) = MainNavGraphDirections.globalActionToSignupFragment(
        windowMode,
        modalSpacer,
        screenTitle,
        isSignup
    )
  }
}
