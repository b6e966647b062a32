/*
 * Builds NavDirections values that tell Android Navigation which action to run and which argument
 * Bundle to pass. The companion object is the only entry point, since the outer constructor is
 * private. The private class ActionPrivacySettingsToPrivacyDetails holds five values and packs
 * them into a Bundle when the navigator reads its arguments. Every other factory fills in its
 * default values here and passes them on unchanged to the matching MainNavGraphDirections factory.
 */
package com.ixlalia.onboarding.privacy

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.ixlalia.MainNavGraphDirections
import com.ixlalia.R
import com.ixlalia.TriggerName
import com.ixlalia.account.UserFlow
import com.ixlalia.home.VideoClip
import com.ixlalia.model.game.GameFeatureData
import com.ixlalia.model.home.RecommendationTrackingParameters
import com.ixlalia.ui.WindowMode
import com.ixlalia.videos.PlaylistType
import java.io.Serializable

class PrivacySettingsFragmentDirections private constructor() {
    /**
     * Callers only ever see it as NavDirections, so its fields are reachable only through the
     * arguments Bundle, equals, hashCode and toString; two instances with equal fields count as
     * the same navigation request.
     */
    private class ActionPrivacySettingsToPrivacyDetails(
      private val trackingScreenName: String,
      private val privacyGroupId: String,
      private val windowMode: WindowMode,
      private val modalSpacer: Boolean,
      private val screenTitle: String
    ) : NavDirections {
      /**
       * The navigator looks up the action by this resource id, so it must name an action in the
       * navigation graph that starts from the privacy settings destination.
       */
      override val actionId: Int = R.id.action_privacySettings_to_privacyDetails

      /**
       * A getter rather than a stored value, so each read builds a new Bundle from the current
       * fields. Any change made to one returned Bundle does not reach the next.
       */
      override val arguments: Bundle
        get() {
          val result = Bundle()
          // The check runs on the WindowMode class, not on the value. If WindowMode is neither
          // Parcelable nor Serializable, no "windowMode" entry is written and the receiving screen
          // finds that key missing.
          if (Parcelable::class.java.isAssignableFrom(WindowMode::class.java)) {
            result.putParcelable("windowMode", this.windowMode as Parcelable)
          } else if (Serializable::class.java.isAssignableFrom(WindowMode::class.java)) {
            result.putSerializable("windowMode", this.windowMode as Serializable)
          }
          // These key strings are the contract with the receiving screen, which reads each value
          // back by the same name. Renaming a key on only one side loses that argument.
          result.putBoolean("modalSpacer", this.modalSpacer)
          result.putString("screenTitle", this.screenTitle)
          result.putString("trackingScreenName", this.trackingScreenName)
          result.putString("privacyGroupId", this.privacyGroupId)
          return result
        }

      /**
       * Compares field by field, so two directions built with the same five arguments are equal
       * even when they are separate objects.
       */
      public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Compares exact runtime classes rather than using an is check, so a different
        // NavDirections type with the same values is never equal to this one.
        if (other == null || this::class.java != other::class.java) return false
        val that = other as PrivacySettingsFragmentDirections.ActionPrivacySettingsToPrivacyDetails
        if (this.trackingScreenName != that.trackingScreenName) return false
        if (this.privacyGroupId != that.privacyGroupId) return false
        if (this.windowMode != that.windowMode) return false
        if (this.modalSpacer != that.modalSpacer) return false
        if (this.screenTitle != that.screenTitle) return false
        return true
      }

      /**
       * Uses the same five fields as equals, so equal instances always give equal hash codes. Each
       * step multiplies the running value by 31 before adding the next field, which makes the
       * field order part of the result.
       */
      public override fun hashCode(): Int {
        var result = this.trackingScreenName.hashCode()
        result = 31 * result + this.privacyGroupId.hashCode()
        result = 31 * result + this.windowMode.hashCode()
        // Boolean.hashCode gives 1231 for true and 1237 for false. With the default modalSpacer =
        // true, this step adds 1231 to 31 times the previous result, with Int overflow wrapping
        // silently.
        result = 31 * result + this.modalSpacer.hashCode()
        result = 31 * result + this.screenTitle.hashCode()
        return result
      }

      /**
       * Lists all five fields by name and is only for logs and debugging. Nothing in this class
       * parses the string back.
       */
      override fun toString(): String =
          "ActionPrivacySettingsToPrivacyDetails(trackingScreenName=" +
          "${this.trackingScreenName}" + ", privacyGroupId=${this.privacyGroupId}" +
          ", windowMode=${this.windowMode}" + ", modalSpacer=${this.modalSpacer}" +
          ", screenTitle=${this.screenTitle})"
    }

    /**
     * Each factory returns a NavDirections ready for NavController.navigate. The Kotlin default
     * values here are applied before the call, so they decide what the receiver gets whenever the
     * caller leaves an argument out.
     */
    public companion object {
      /**
       * Only trackingScreenName and privacyGroupId are required. Leaving out the rest gives
       * windowMode CUSTOM_PRIVACY_ONBOARDING, modalSpacer true and screenTitle "PRIVACY_SETTINGS",
       * as traced through the constructor call below.
       */
      public fun actionPrivacySettingsToPrivacyDetails(
        trackingScreenName: String,
        privacyGroupId: String,
        windowMode: WindowMode = WindowMode.CUSTOM_PRIVACY_ONBOARDING,
        modalSpacer: Boolean = true,
        screenTitle: String = "PRIVACY_SETTINGS"
      ): NavDirections = PrivacySettingsFragmentDirections.ActionPrivacySettingsToPrivacyDetails(
          trackingScreenName = trackingScreenName,
          privacyGroupId = privacyGroupId,
          windowMode = windowMode,
          modalSpacer = modalSpacer,
          screenTitle = screenTitle,
      )

      /**
       * Passes windowMode and screenTitle to MainNavGraphDirections in that order. Its screenTitle
       * default is the same as in the next factory, so the two calls differ only in which global
       * action they pick.
       */
      public fun globalActionToFollowedClubsSelectionFragment(
        windowMode: WindowMode = WindowMode.MODAL,
        screenTitle: String = "FOLLOWED_CLUB"
      ): NavDirections =
          MainNavGraphDirections.globalActionToFollowedClubsSelectionFragment(windowMode,
              screenTitle)

      public fun globalActionToOnboardingFollowedClubsSelectionFragment(
        windowMode: WindowMode = WindowMode.MODAL,
        screenTitle: String = "FOLLOWED_CLUB"
      ): NavDirections =
          MainNavGraphDirections.globalActionToOnboardingFollowedClubsSelectionFragment(windowMode,
              screenTitle)

      /**
       * Same shape as the two club factories above, but its default screenTitle is
       * "FAVORITE_CLUB".
       */
      public fun globalActionToFavoriteClubSelectionFragment(
        windowMode: WindowMode = WindowMode.MODAL,
        screenTitle: String = "FAVORITE_CLUB"
      ): NavDirections =
          MainNavGraphDirections.globalActionToFavoriteClubSelectionFragment(windowMode,
              screenTitle)

      /**
       * Passes windowMode and modalSpacer by position, so their order must match the parameters of
       * the called factory.
       */
      public fun actionNotificationsPreferences(windowMode: WindowMode = WindowMode.MODAL,
          modalSpacer: Boolean = true): NavDirections =
          MainNavGraphDirections.actionNotificationsPreferences(windowMode, modalSpacer)

      /**
       * Passes every argument by name, so reordering parameters here cannot swap values.
       * gameFeatures and gameHandlerID stay null unless the caller provides them.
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
      ): NavDirections = MainNavGraphDirections.actionGlobalToGame(
          gameUrl = gameUrl,
          gameId = gameId,
          windowMode = windowMode,
          language = language,
          theme = theme,
          oktaAccessToken = oktaAccessToken,
          gameFeatures = gameFeatures,
          gameHandlerID = gameHandlerID,
      )

      /**
       * Takes the token first and windowMode second, which is the reverse of most factories in
       * this object.
       */
      public fun actionGlobalToGames(
        oktaAccessToken: String,
        windowMode: WindowMode = WindowMode.MODAL
      ): NavDirections = MainNavGraphDirections.actionGlobalToGames(oktaAccessToken, windowMode)

      /**
       * playlistType, playlistUrl, mediaId, triggerName and screenName have no defaults and must
       * be given. The other four fall back to MODAL, false, 0 and the shown sharedLinkUrl default.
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
      ): NavDirections = MainNavGraphDirections.actionVideoPlayer(
          playlistType = playlistType,
          playlistUrl = playlistUrl,
          mediaId = mediaId,
          triggerName = triggerName,
          screenName = screenName,
          windowMode = windowMode,
          loadSingleVideo = loadSingleVideo,
          mediaPosition = mediaPosition,
          sharedLinkUrl = sharedLinkUrl,
      )

      /**
       * Only articleUrl is required. Every other argument is passed by name with the default
       * shown.
       */
      public fun actionArticle(
        articleUrl: String,
        mediaId: String = "",
        mediaTitle: String = "",
        mediaType: String = "",
        triggerSource: String = "",
        windowMode: WindowMode = WindowMode.MODAL
      ): NavDirections = MainNavGraphDirections.actionArticle(
          articleUrl = articleUrl,
          mediaId = mediaId,
          mediaTitle = mediaTitle,
          mediaType = mediaType,
          triggerSource = triggerSource,
          windowMode = windowMode,
      )

      /**
       * playlistUrl is nullable but has no default, so callers must pass it, even if only as null.
       * windowMode defaults to FULL_SCREEN here rather than MODAL.
       */
      public fun actionAllVideos(
        playlistType: PlaylistType,
        playlistUrl: String?,
        title: String,
        screenName: String,
        titleFiltered: String? = "null",
        windowMode: WindowMode = WindowMode.FULL_SCREEN
      ): NavDirections = MainNavGraphDirections.actionAllVideos(
          playlistType = playlistType,
          playlistUrl = playlistUrl,
          title = title,
          screenName = screenName,
          titleFiltered = titleFiltered,
          windowMode = windowMode,
      )

      /**
       * Takes the same first nine parameters as actionVideoPlayer, but windowMode defaults to
       * FULL_SCREEN. It adds three optional arguments that default to null.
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
          videoClips = videoClips,
      )

      /**
       * userFlow is the only required argument. idpId, recoveryToken and code default to empty
       * strings when the caller omits them.
       */
      public fun actionAccount(
        userFlow: UserFlow,
        windowMode: WindowMode = WindowMode.FULL_SCREEN,
        idpId: String = "",
        recoveryToken: String = "",
        code: String = ""
      ): NavDirections = MainNavGraphDirections.actionAccount(
          userFlow = userFlow,
          windowMode = windowMode,
          idpId = idpId,
          recoveryToken = recoveryToken,
          code = code,
      )

      /**
       * Passes screenName and windowMode by position in that order.
       */
      public fun actionVideohubLoginWall(screenName: String, windowMode: WindowMode =
          WindowMode.MODAL): NavDirections = MainNavGraphDirections.actionVideohubLoginWall(
          screenName, windowMode)

      /**
       * Forwards all three values by position. globalActionToHomeFragment at the end of this
       * object takes the same parameters with the same defaults but calls a different
       * MainNavGraphDirections factory.
       */
      public fun actionGlobalHome(
        windowMode: WindowMode = WindowMode.NORMAL,
        mediaId: String? = null,
        sharedLinkUrl: String? = null
      ): NavDirections = MainNavGraphDirections.actionGlobalHome(windowMode, mediaId, sharedLinkUrl)

      /**
       * windowMode defaults to MODAL here, while actionGlobalStats below defaults to NORMAL.
       */
      public fun actionGlobalTable(windowMode: WindowMode = WindowMode.MODAL): NavDirections =
          MainNavGraphDirections.actionGlobalTable(windowMode)

      public fun actionGlobalStats(windowMode: WindowMode = WindowMode.NORMAL): NavDirections =
          MainNavGraphDirections.actionGlobalStats(windowMode)

      /**
       * Every argument is optional, and all the identifiers default to null. Arguments are passed
       * by name, so the order of these nullable Strings cannot be mixed up.
       */
      public fun actionGlobalMatches(
        windowMode: WindowMode = WindowMode.MODAL,
        clubId: String? = null,
        matchToScrollTo: String? = null,
        competitionId: String? = null,
        matchDayId: String? = null,
        seasonId: String? = null
      ): NavDirections = MainNavGraphDirections.actionGlobalMatches(
          windowMode = windowMode,
          clubId = clubId,
          matchToScrollTo = matchToScrollTo,
          competitionId = competitionId,
          matchDayId = matchDayId,
          seasonId = seasonId,
      )

      /**
       * All four ids are required and passed by name, while windowMode alone has a default.
       */
      public fun actionGlobalMatchCenter(
        matchId: String,
        matchDayId: String,
        seasonId: String,
        competitionId: String,
        windowMode: WindowMode = WindowMode.MODAL
      ): NavDirections = MainNavGraphDirections.actionGlobalMatchCenter(
          matchId = matchId,
          matchDayId = matchDayId,
          seasonId = seasonId,
          competitionId = competitionId,
          windowMode = windowMode,
      )

      /**
       * Takes no arguments, so every call gives the same directions.
       */
      public fun actionGlobalMatchCenterWeb(): NavDirections =
          MainNavGraphDirections.actionGlobalMatchCenterWeb()

      /**
       * Passes clubId, threeLetterCode and shortName by position. All three are Strings, so
       * swapping them here would compile without error but send wrong values.
       */
      public fun actionGlobalClub(
        clubId: String,
        threeLetterCode: String,
        shortName: String,
        windowMode: WindowMode = WindowMode.MODAL
      ): NavDirections = MainNavGraphDirections.actionGlobalClub(clubId, threeLetterCode, shortName,
          windowMode)

      public fun actionThemeSettings(windowMode: WindowMode = WindowMode.MODAL, modalSpacer:
          Boolean = true): NavDirections =
          MainNavGraphDirections.actionThemeSettings(windowMode, modalSpacer)

      /**
       * refreshAccessToken defaults to false and is passed on unchanged.
       */
      public fun actionGlobalMore(
        windowMode: WindowMode = WindowMode.MODAL,
        refreshAccessToken: Boolean = false
      ): NavDirections = MainNavGraphDirections.actionGlobalMore(windowMode, refreshAccessToken)

      /**
       * teaserId and teaserUrl are both Strings passed by position, so their order must match the
       * called factory.
       */
      public fun actionGlobalWebViewFragment(
        teaserId: String,
        teaserUrl: String,
        windowMode: WindowMode = WindowMode.MODAL
      ): NavDirections = MainNavGraphDirections.actionGlobalWebViewFragment(teaserId, teaserUrl,
          windowMode)

      /**
       * eventId is required, and windowMode defaults to MODAL.
       */
      public fun actionGlobalEvratoFragment(eventId: String, windowMode: WindowMode =
          WindowMode.MODAL): NavDirections =
          MainNavGraphDirections.actionGlobalEvratoFragment(eventId, windowMode)

      public fun globalActionToPrivacyFragment(windowMode: WindowMode = WindowMode.MODAL,
          modalSpacer: Boolean = true): NavDirections =
          MainNavGraphDirections.globalActionToPrivacyFragment(windowMode, modalSpacer)

      /**
       * matchId is required, and windowMode defaults to MODAL.
       */
      public fun globalActionToLiveStreamFragment(matchId: String, windowMode: WindowMode =
          WindowMode.MODAL): NavDirections =
          MainNavGraphDirections.globalActionToLiveStreamFragment(matchId, windowMode)

      /**
       * Unlike the other factories, windowMode and isInOnboarding have no defaults, so each caller
       * has to choose both values.
       */
      public fun globalActionToPrivacySettingsFragment(
        windowMode: WindowMode,
        isInOnboarding: Boolean,
        modalSpacer: Boolean = true,
        screenTitle: String = "PRIVACY_SETTINGS"
      ): NavDirections = MainNavGraphDirections.globalActionToPrivacySettingsFragment(windowMode,
          isInOnboarding, modalSpacer, screenTitle)

      /**
       * Defaults to CUSTOM_SIGNUP with screenTitle "LOGIN", and passes the three values by
       * position.
       */
      public fun globalActionToLoginFragment(
        windowMode: WindowMode = WindowMode.CUSTOM_SIGNUP,
        modalSpacer: Boolean = true,
        screenTitle: String = "LOGIN"
      ): NavDirections = MainNavGraphDirections.globalActionToLoginFragment(windowMode, modalSpacer,
          screenTitle)

      /**
       * Shares its windowMode default with the login factory above, and adds isSignup, which
       * defaults to true.
       */
      public fun globalActionToSignupFragment(
        windowMode: WindowMode = WindowMode.CUSTOM_SIGNUP,
        modalSpacer: Boolean = true,
        screenTitle: String = "SIGNUP",
        isSignup: Boolean = true
      ): NavDirections = MainNavGraphDirections.globalActionToSignupFragment(windowMode, modalSpacer,
          screenTitle, isSignup)

      /**
       * All three values are forwarded by position, with only windowMode having a non-null
       * default, NORMAL.
       */
      public fun globalActionToHomeFragment(
        windowMode: WindowMode = WindowMode.NORMAL,
        mediaId: String? = null,
        sharedLinkUrl: String? = null
      ): NavDirections = MainNavGraphDirections.globalActionToHomeFragment(windowMode, mediaId,
          sharedLinkUrl)
    }
}
