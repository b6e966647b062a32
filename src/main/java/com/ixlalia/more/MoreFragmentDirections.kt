/*
 * Builds the NavDirections values that the More screen hands to a navigation controller; each
 * pairs a nav-graph action id with a Bundle of arguments. The companion functions fill in
 * per-destination defaults. The actionMoreTo* functions construct one of the private action
 * classes below, and all the other functions forward their parameters to MainNavGraphDirections.
 * Each private class keeps its inputs in immutable fields and packs them into a fresh Bundle only
 * when arguments is read, so a type that cannot be stored fails at that read, not at construction.
 * Value-based equals and hashCode make two directions built from the same inputs compare equal.
 */
package com.ixlalia.more

import android.os.Bundle
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.NavDirections
import com.ixlalia.MainNavGraphDirections
import com.ixlalia.R
import com.ixlalia.TriggerName
import com.ixlalia.account.UserFlow
import com.ixlalia.home.VideoClip
import com.ixlalia.model.game.GameFeatureData
import com.ixlalia.model.home.RecommendationTrackingParameters
import com.ixlalia.ui.WindowMode
import java.io.Serializable

/**
 * The private constructor means no instance is ever made, so callers reach everything through the
 * companion. The unused suppression covers helpers that no caller in the app may invoke.
 */
@Suppress("unused")
@StabilityInferred(parameters = 1)
class MoreFragmentDirections private constructor() {
  /**
   * Holds two kinds of factory. Local ones return a new private action object on each call, and
   * global ones return whatever MainNavGraphDirections builds from the same parameters in the same
   * order.
   */
  companion object {
    /**
     * With no arguments this yields windowMode MODAL and modalSpacer true. Two calls with equal
     * inputs give distinct objects that are still equal under ActionMoreToFeedback.equals.
     */
    fun actionMoreToFeedback(windowMode: WindowMode = WindowMode.MODAL, modalSpacer: Boolean =
        true): NavDirections = ActionMoreToFeedback(windowMode, modalSpacer)

    fun actionMoreToNotificationsSettings(windowMode: WindowMode = WindowMode.MODAL, modalSpacer:
        Boolean = true): NavDirections = ActionMoreToNotificationsSettings(windowMode,
        modalSpacer)

    fun actionMoreToLegal(windowMode: WindowMode = WindowMode.MODAL, modalSpacer: Boolean =
        true): NavDirections = ActionMoreToLegal(windowMode, modalSpacer)

    fun actionMoreToThemeSettings(windowMode: WindowMode = WindowMode.MODAL, modalSpacer: Boolean =
        true): NavDirections = ActionMoreToThemeSettings(windowMode, modalSpacer)

    fun actionMoreToImprint(windowMode: WindowMode = WindowMode.MODAL, modalSpacer: Boolean =
        true): NavDirections = ActionMoreToImprint(windowMode, modalSpacer)

    /**
     * screenTitle is not interpreted here; the default text is copied as-is into the Bundle under
     * the key screenTitle.
     */
    fun actionMoreToTermsOfService(
        windowMode: WindowMode = WindowMode.MODAL,
        modalSpacer: Boolean = true,
        screenTitle: String = "TERMS_OF_SERVICES"
    ): NavDirections = ActionMoreToTermsOfService(windowMode, modalSpacer, screenTitle)

    fun actionMoreToTvPartners(windowMode: WindowMode = WindowMode.MODAL, modalSpacer: Boolean =
        true): NavDirections = ActionMoreToTvPartners(windowMode, modalSpacer)

    /**
     * webTarget has no default, so every caller must choose one. An unsupported WebTarget type is
     * only detected later, when arguments is read, and this call itself never throws for it.
     */
    fun actionMoreToAccountWeb(
        webTarget: com.ixlalia.account.AccountWebFragment.WebTarget,
        windowMode: WindowMode = WindowMode.MODAL,
        modalSpacer: Boolean = true,
        idpId: String = ""
    ): NavDirections = ActionMoreToAccountWeb(webTarget, windowMode, modalSpacer, idpId)

    /**
     * All five ids default to null, so a bare call asks for the destination with no preselection.
     * Values are forwarded positionally, so a parameter reorder here must be mirrored in the call
     * to MainNavGraphDirections.
     */
    fun actionGlobalMatches(
        windowMode: WindowMode = WindowMode.MODAL,
        clubId: String? = null,
        matchToScrollTo: String? = null,
        competitionId: String? = null,
        matchDayId: String? = null,
        seasonId: String? = null
    ): NavDirections = MainNavGraphDirections.actionGlobalMatches(windowMode, clubId, matchToScrollTo,
        competitionId, matchDayId, seasonId)

    /**
     * Unlike actionGlobalMatches, all four ids are required non-null Strings, and only the window
     * mode has a default.
     */
    fun actionGlobalMatchCenter(
        matchId: String,
        matchDayId: String,
        seasonId: String,
        competitionId: String,
        windowMode: WindowMode = WindowMode.MODAL
    ): NavDirections = MainNavGraphDirections.actionGlobalMatchCenter(matchId, matchDayId, seasonId,
        competitionId, windowMode)

    fun actionGlobalMore(windowMode: WindowMode = WindowMode.MODAL, refreshAccessToken: Boolean =
        false): NavDirections = MainNavGraphDirections.actionGlobalMore(windowMode, refreshAccessToken)

    fun actionGlobalTable(windowMode: WindowMode = WindowMode.MODAL): NavDirections =
        MainNavGraphDirections.actionGlobalTable(windowMode)

    fun actionGlobalEvratoFragment(eventId: String, windowMode: WindowMode = WindowMode.MODAL):
        NavDirections = MainNavGraphDirections.actionGlobalEvratoFragment(eventId, windowMode)

    /**
     * Defaults to NORMAL rather than the MODAL used by most functions here, so a caller relying on
     * the default gets a different presentation from its neighbours.
     */
    fun actionGlobalStats(windowMode: WindowMode = WindowMode.NORMAL): NavDirections =
        MainNavGraphDirections.actionGlobalStats(windowMode)

    /**
     * Also defaults to NORMAL; mediaId and sharedLinkUrl stay null unless supplied.
     */
    fun actionGlobalHome(
        windowMode: WindowMode = WindowMode.NORMAL,
        mediaId: String? = null,
        sharedLinkUrl: String? = null
    ): NavDirections = MainNavGraphDirections.actionGlobalHome(windowMode, mediaId, sharedLinkUrl)

    /**
     * Only gameUrl and gameId are required. The token defaults to the empty string, and
     * gameFeatures and gameHandlerID default to null, all passed on unchanged.
     */
    fun actionGlobalToGame(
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

    /**
     * Here the token is a required parameter with no default, unlike actionGlobalToGame.
     */
    fun actionGlobalToGames(oktaAccessToken: String, windowMode: WindowMode = WindowMode.MODAL):
        NavDirections = MainNavGraphDirections.actionGlobalToGames(oktaAccessToken, windowMode)

    fun actionGlobalWebViewFragment(
        teaserId: String,
        teaserUrl: String,
        windowMode: WindowMode = WindowMode.MODAL
    ): NavDirections = MainNavGraphDirections.actionGlobalWebViewFragment(teaserId, teaserUrl,
        windowMode)

    /**
     * Takes no parameters, so every call produces directions that carry no caller-supplied values.
     */
    fun actionGlobalMatchCenterWeb(): NavDirections =
        MainNavGraphDirections.actionGlobalMatchCenterWeb()

    fun actionGlobalClub(
        clubId: String,
        threeLetterCode: String,
        shortName: String,
        windowMode: WindowMode = WindowMode.MODAL
    ): NavDirections = MainNavGraphDirections.actionGlobalClub(clubId, threeLetterCode, shortName,
        windowMode)

    /**
     * Five leading parameters are required. By default playback starts at mediaPosition 0 with
     * loadSingleVideo false and windowMode MODAL.
     */
    fun actionVideoPlayer(
        playlistType: com.ixlalia.videos.PlaylistType,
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

    fun actionNotificationsPreferences(windowMode: WindowMode = WindowMode.MODAL, modalSpacer: Boolean
        = true): NavDirections =
        MainNavGraphDirections.actionNotificationsPreferences(windowMode, modalSpacer)

    /**
     * Defaults to FULL_SCREEN. userFlow is the only required value, and the three strings default
     * to empty rather than null.
     */
    fun actionAccount(
        userFlow: UserFlow,
        windowMode: WindowMode = WindowMode.FULL_SCREEN,
        idpId: String = "",
        recoveryToken: String = "",
        code: String = ""
    ): NavDirections = MainNavGraphDirections.actionAccount(userFlow, windowMode, idpId,
        recoveryToken, code)

    fun actionThemeSettings(windowMode: WindowMode = WindowMode.MODAL, modalSpacer: Boolean = true):
        NavDirections = MainNavGraphDirections.actionThemeSettings(windowMode, modalSpacer)

    fun actionArticle(
        articleUrl: String,
        mediaId: String = "",
        mediaTitle: String = "",
        mediaType: String = "",
        triggerSource: String = "",
        windowMode: WindowMode = WindowMode.MODAL
    ): NavDirections = MainNavGraphDirections.actionArticle(articleUrl, mediaId, mediaTitle, mediaType,
        triggerSource, windowMode)

    /**
     * playlistUrl is nullable here while actionVideoPlayer and actionShortsPlayer require a
     * non-null one. Callers switching between these functions must account for that.
     */
    fun actionAllVideos(
        playlistType: com.ixlalia.videos.PlaylistType,
        playlistUrl: String?,
        title: String,
        screenName: String,
        titleFiltered: String? = "null",
        windowMode: WindowMode = WindowMode.FULL_SCREEN
    ): NavDirections = MainNavGraphDirections.actionAllVideos(playlistType, playlistUrl, title,
        screenName, titleFiltered, windowMode)

    /**
     * Has the widest parameter list here. Beyond the video-player inputs it adds optional
     * recommendation data and a nullable array of clips, each defaulting to null.
     */
    fun actionShortsPlayer(
        playlistType: com.ixlalia.videos.PlaylistType,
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

    fun actionVideohubLoginWall(screenName: String, windowMode: WindowMode = WindowMode.MODAL):
        NavDirections = MainNavGraphDirections.actionVideohubLoginWall(screenName, windowMode)

    /**
     * The default screenTitle is the same text that globalActionToFollowedClubsSelectionFragment
     * uses, while the favourite-club variant uses its own.
     */
    fun globalActionToOnboardingFollowedClubsSelectionFragment(windowMode: WindowMode =
        WindowMode.MODAL, screenTitle: String = "FOLLOWED_CLUB"): NavDirections =
        MainNavGraphDirections.globalActionToOnboardingFollowedClubsSelectionFragment(windowMode,
        screenTitle)

    fun globalActionToFavoriteClubSelectionFragment(windowMode: WindowMode = WindowMode.MODAL,
        screenTitle: String = "FAVORITE_CLUB"): NavDirections =
        MainNavGraphDirections.globalActionToFavoriteClubSelectionFragment(windowMode, screenTitle)

    fun globalActionToFollowedClubsSelectionFragment(windowMode: WindowMode = WindowMode.MODAL,
        screenTitle: String = "FOLLOWED_CLUB"): NavDirections =
        MainNavGraphDirections.globalActionToFollowedClubsSelectionFragment(windowMode, screenTitle)

    fun globalActionToHomeFragment(
        windowMode: WindowMode = WindowMode.NORMAL,
        mediaId: String? = null,
        sharedLinkUrl: String? = null
    ): NavDirections = MainNavGraphDirections.globalActionToHomeFragment(windowMode, mediaId,
        sharedLinkUrl)

    fun globalActionToLiveStreamFragment(matchId: String, windowMode: WindowMode = WindowMode.MODAL):
        NavDirections = MainNavGraphDirections.globalActionToLiveStreamFragment(matchId, windowMode)

    /**
     * Both login and signup default to CUSTOM_SIGNUP window mode instead of MODAL.
     */
    fun globalActionToLoginFragment(
        windowMode: WindowMode = WindowMode.CUSTOM_SIGNUP,
        modalSpacer: Boolean = true,
        screenTitle: String = "LOGIN"
    ): NavDirections = MainNavGraphDirections.globalActionToLoginFragment(windowMode, modalSpacer,
        screenTitle)

    fun globalActionToPrivacyFragment(windowMode: WindowMode = WindowMode.MODAL, modalSpacer:
        Boolean = true): NavDirections = MainNavGraphDirections.globalActionToPrivacyFragment(windowMode,
        modalSpacer)

    /**
     * isSignup defaults to true, so the flag must be passed explicitly to reuse this destination
     * for other cases.
     */
    fun globalActionToSignupFragment(
        windowMode: WindowMode = WindowMode.CUSTOM_SIGNUP,
        modalSpacer: Boolean = true,
        screenTitle: String = "SIGNUP",
        isSignup: Boolean = true
    ): NavDirections = MainNavGraphDirections.globalActionToSignupFragment(windowMode, modalSpacer,
        screenTitle, isSignup)

    /**
     * windowMode and isInOnboarding have no defaults, so every caller must state both.
     */
    fun globalActionToPrivacySettingsFragment(
        windowMode: WindowMode,
        isInOnboarding: Boolean,
        modalSpacer: Boolean = true,
        screenTitle: String = "PRIVACY_SETTINGS"
    ): NavDirections = MainNavGraphDirections.globalActionToPrivacySettingsFragment(windowMode,
        isInOnboarding, modalSpacer, screenTitle)
  }

  /**
   * Immutable holder for the feedback action. Its fields are private, so the Bundle from arguments
   * is the only way its values leave the object.
   */
  private class ActionMoreToFeedback(
    private val windowMode: WindowMode,
    private val modalSpacer: Boolean
  ) : NavDirections {
    /**
     * Resource id of the nav-graph action. The controller resolves the destination from this id,
     * not from the class.
     */
    override val actionId: Int = R.id.action_more_to_feedback

    /**
     * Builds a new Bundle on every read, so mutating a returned Bundle never changes this object.
     * isAssignableFrom tests the declared class WindowMode, not the runtime value, and Parcelable
     * is tried before Serializable. A Kotlin enum class is Serializable, so unless it also
     * implements Parcelable it goes through putSerializable. If neither applies, no windowMode
     * entry is written.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(WindowMode::class.java)) {
        result.putParcelable("windowMode", this.windowMode as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(WindowMode::class.java)) {
        result.putSerializable("windowMode", this.windowMode as Serializable)
      }
      // Written unconditionally, so a reader of the Bundle always finds modalSpacer even when
      // windowMode was skipped.
      result.putBoolean("modalSpacer", this.modalSpacer)
      return result
    }

    /**
     * Two instances are equal only when their classes are identical and both fields match. The
     * javaClass check keeps, for example, a Feedback and a Legal action with the same values from
     * being equal.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (javaClass != other?.javaClass) return false

      other as ActionMoreToFeedback

      if (windowMode != other.windowMode) return false
      if (modalSpacer != other.modalSpacer) return false

      return true
    }

    /**
     * Combines fields with the usual multiply-by-31 scheme. With windowMode hash h and modalSpacer
     * true (Boolean hash 1231), the result is 31*h + 1231; with false it is 31*h + 1237.
     */
    override fun hashCode(): Int {
      var result = windowMode.hashCode()
      result = 31 * result + modalSpacer.hashCode()
      return result
    }

    /**
     * Prints every field by name, which keeps log output distinguishable between the action
     * classes.
     */
    override fun toString(): String =
        "ActionMoreToFeedback(windowMode=$windowMode, modalSpacer=$modalSpacer)"
  }

  /**
   * Same two fields and Bundle layout as the feedback action; only the action id and class
   * identity differ.
   */
  private class ActionMoreToNotificationsSettings(
    private val windowMode: WindowMode,
    private val modalSpacer: Boolean
  ) : NavDirections {
    override val actionId: Int = R.id.action_more_to_notifications_settings

    /**
     * Same lookup order as the other classes: the Parcelable check first, then Serializable, and
     * the windowMode entry is silently absent if both fail.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(WindowMode::class.java)) {
        result.putParcelable("windowMode", this.windowMode as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(WindowMode::class.java)) {
        result.putSerializable("windowMode", this.windowMode as Serializable)
      }
      result.putBoolean("modalSpacer", this.modalSpacer)
      return result
    }

    /**
     * Compares class first, so equal field values in a different action class never match.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (javaClass != other?.javaClass) return false

      other as ActionMoreToNotificationsSettings

      if (windowMode != other.windowMode) return false
      if (modalSpacer != other.modalSpacer) return false

      return true
    }

    /**
     * Same field order as equals. Reordering the fields would change the hash values but not
     * correctness, as long as both cover the same fields.
     */
    override fun hashCode(): Int {
      var result = windowMode.hashCode()
      result = 31 * result + modalSpacer.hashCode()
      return result
    }

    override fun toString(): String =
        "ActionMoreToNotificationsSettings(windowMode=$windowMode, modalSpacer=$modalSpacer)"
  }

  /**
   * Legal action with the same two-field shape as the feedback action.
   */
  private class ActionMoreToLegal(
    private val windowMode: WindowMode,
    private val modalSpacer: Boolean
  ) : NavDirections {
    override val actionId: Int = R.id.action_more_to_legal

    /**
     * The keys windowMode and modalSpacer are the only link between these values and whatever
     * reads the Bundle, so renaming one here alone changes what the receiver finds.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(WindowMode::class.java)) {
        result.putParcelable("windowMode", this.windowMode as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(WindowMode::class.java)) {
        result.putSerializable("windowMode", this.windowMode as Serializable)
      }
      result.putBoolean("modalSpacer", this.modalSpacer)
      return result
    }

    /**
     * Field-by-field comparison that returns false at the first mismatch.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (javaClass != other?.javaClass) return false

      other as ActionMoreToLegal

      if (windowMode != other.windowMode) return false
      if (modalSpacer != other.modalSpacer) return false

      return true
    }

    override fun hashCode(): Int {
      var result = windowMode.hashCode()
      result = 31 * result + modalSpacer.hashCode()
      return result
    }

    override fun toString(): String =
        "ActionMoreToLegal(windowMode=$windowMode, modalSpacer=$modalSpacer)"
  }

  /**
   * Theme-settings action owned by this screen; it is distinct from the global
   * actionThemeSettings, which goes through MainNavGraphDirections.
   */
  private class ActionMoreToThemeSettings(
    private val windowMode: WindowMode,
    private val modalSpacer: Boolean
  ) : NavDirections {
    override val actionId: Int = R.id.action_more_to_theme_settings

    /**
     * Each read allocates a new Bundle, so repeated reads return equal content but never the same
     * object.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(WindowMode::class.java)) {
        result.putParcelable("windowMode", this.windowMode as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(WindowMode::class.java)) {
        result.putSerializable("windowMode", this.windowMode as Serializable)
      }
      result.putBoolean("modalSpacer", this.modalSpacer)
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (javaClass != other?.javaClass) return false

      other as ActionMoreToThemeSettings

      if (windowMode != other.windowMode) return false
      if (modalSpacer != other.modalSpacer) return false

      return true
    }

    override fun hashCode(): Int {
      var result = windowMode.hashCode()
      result = 31 * result + modalSpacer.hashCode()
      return result
    }

    override fun toString(): String =
        "ActionMoreToThemeSettings(windowMode=$windowMode, modalSpacer=$modalSpacer)"
  }

  /**
   * Imprint action carrying window mode and spacer only.
   */
  private class ActionMoreToImprint(
    private val windowMode: WindowMode,
    private val modalSpacer: Boolean
  ) : NavDirections {
    override val actionId: Int = R.id.action_more_to_imprint

    /**
     * Writes at most two entries: windowMode when its type qualifies, and modalSpacer always.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(WindowMode::class.java)) {
        result.putParcelable("windowMode", this.windowMode as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(WindowMode::class.java)) {
        result.putSerializable("windowMode", this.windowMode as Serializable)
      }
      result.putBoolean("modalSpacer", this.modalSpacer)
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (javaClass != other?.javaClass) return false

      other as ActionMoreToImprint

      if (windowMode != other.windowMode) return false
      if (modalSpacer != other.modalSpacer) return false

      return true
    }

    override fun hashCode(): Int {
      var result = windowMode.hashCode()
      result = 31 * result + modalSpacer.hashCode()
      return result
    }

    override fun toString(): String =
        "ActionMoreToImprint(windowMode=$windowMode, modalSpacer=$modalSpacer)"
  }

  /**
   * The only local action with a third field. screenTitle is a non-null String, so its hash and
   * comparison below need no null handling.
   */
  private class ActionMoreToTermsOfService(
    private val windowMode: WindowMode,
    private val modalSpacer: Boolean,
    private val screenTitle: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_more_to_terms_of_service

    /**
     * Writes the same two entries as the simpler actions and then the title.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(WindowMode::class.java)) {
        result.putParcelable("windowMode", this.windowMode as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(WindowMode::class.java)) {
        result.putSerializable("windowMode", this.windowMode as Serializable)
      }
      result.putBoolean("modalSpacer", this.modalSpacer)
      // Stored as a plain String under screenTitle, with no type check, because String is directly
      // supported by Bundle.
      result.putString("screenTitle", this.screenTitle)
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (javaClass != other?.javaClass) return false

      other as ActionMoreToTermsOfService

      if (windowMode != other.windowMode) return false
      if (modalSpacer != other.modalSpacer) return false
      // Title equality is String content equality, so two titles built separately with the same
      // text still compare equal.
      if (screenTitle != other.screenTitle) return false

      return true
    }

    override fun hashCode(): Int {
      var result = windowMode.hashCode()
      result = 31 * result + modalSpacer.hashCode()
      // Continues the chain. With a prior result r and a title hash t, the final value is 31*r +
      // t, so the title changes the hash even when the other fields match.
      result = 31 * result + screenTitle.hashCode()
      return result
    }

    override fun toString(): String =
        "ActionMoreToTermsOfService(windowMode=$windowMode, modalSpacer=$modalSpacer, screenTitle=$screenTitle)"
  }

  /**
   * TV-partners action with the same two-field shape as the feedback action.
   */
  private class ActionMoreToTvPartners(
    private val windowMode: WindowMode,
    private val modalSpacer: Boolean
  ) : NavDirections {
    override val actionId: Int = R.id.action_more_to_tvPartners

    /**
     * Packs window mode and spacer the same way as the other two-field actions.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(WindowMode::class.java)) {
        result.putParcelable("windowMode", this.windowMode as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(WindowMode::class.java)) {
        result.putSerializable("windowMode", this.windowMode as Serializable)
      }
      result.putBoolean("modalSpacer", this.modalSpacer)
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (javaClass != other?.javaClass) return false

      other as ActionMoreToTvPartners

      if (windowMode != other.windowMode) return false
      if (modalSpacer != other.modalSpacer) return false

      return true
    }

    override fun hashCode(): Int {
      var result = windowMode.hashCode()
      result = 31 * result + modalSpacer.hashCode()
      return result
    }

    override fun toString(): String =
        "ActionMoreToTvPartners(windowMode=$windowMode, modalSpacer=$modalSpacer)"
  }

  /**
   * Account-web action. webTarget comes first among the fields, and that order is kept in equals,
   * hashCode and toString.
   */
  private class ActionMoreToAccountWeb(
    private val webTarget: com.ixlalia.account.AccountWebFragment.WebTarget,
    private val windowMode: WindowMode,
    private val modalSpacer: Boolean,
    private val idpId: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_more_to_accountWeb

    /**
     * Unlike windowMode, webTarget has a third branch. A type that is neither Parcelable nor
     * Serializable makes this getter throw instead of leaving the key out.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(WindowMode::class.java)) {
        result.putParcelable("windowMode", this.windowMode as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(WindowMode::class.java)) {
        result.putSerializable("windowMode", this.windowMode as Serializable)
      }
      result.putBoolean("modalSpacer", this.modalSpacer)
      // The check again runs on the declared class, so it yields the same branch for every
      // instance, whatever value webTarget holds.
      if (Parcelable::class.java.isAssignableFrom(com.ixlalia.account.AccountWebFragment.WebTarget::class.java)) {
        result.putParcelable("webTarget", this.webTarget as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(com.ixlalia.account.AccountWebFragment.WebTarget::class.java)) {
        result.putSerializable("webTarget", this.webTarget as Serializable)
      } else {
        // Raised on every read of arguments if the type check fails, so the failure surfaces when
        // navigation asks for the Bundle, not when the object is built.
        throw UnsupportedOperationException(com.ixlalia.account.AccountWebFragment.WebTarget::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
      }
      // An empty idpId, the factory default, is still written, so the key is present on every
      // Bundle that this getter returns.
      result.putString("idpId", this.idpId)
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (javaClass != other?.javaClass) return false

      other as ActionMoreToAccountWeb

      // Compares all four fields in declaration order and stops at the first difference.
      if (webTarget != other.webTarget) return false
      if (windowMode != other.windowMode) return false
      if (modalSpacer != other.modalSpacer) return false
      if (idpId != other.idpId) return false

      return true
    }

    /**
     * Four-step chain. With hashes a, b, c and d for webTarget, windowMode, modalSpacer and idpId,
     * the result is 31*(31*(31*a + b) + c) + d, computed in Int arithmetic that wraps on overflow.
     */
    override fun hashCode(): Int {
      var result = webTarget.hashCode()
      result = 31 * result + windowMode.hashCode()
      result = 31 * result + modalSpacer.hashCode()
      result = 31 * result + idpId.hashCode()
      return result
    }

    /**
     * Includes idpId in the text as given, so an empty id appears as idpId= with nothing after it.
     */
    override fun toString(): String =
        "ActionMoreToAccountWeb(webTarget=$webTarget, windowMode=$windowMode, modalSpacer=$modalSpacer, idpId=$idpId)"
  }
}
