/*
 * Builds the navigation requests for the app's main navigation graph. Each private class pairs one
 * action id from R.id with the values its destination needs. Each one writes those values into a
 * Bundle under fixed string keys, and Navigation reads them through NavDirections.arguments when
 * the action runs. The public companion factories are the only way in: callers name an action,
 * fill or default its arguments, and get back a plain NavDirections. Every class also defines
 * value-based hashCode, equals and toString over its constructor fields, so two requests built
 * with the same inputs compare equal.
 */
package com.ixlalia

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ixlalia.account.UserFlow
import com.ixlalia.home.VideoClip
import com.ixlalia.model.game.GameFeatureData
import com.ixlalia.model.home.RecommendationTrackingParameters
import com.ixlalia.ui.WindowMode
import com.ixlalia.videos.PlaylistType
import java.io.Serializable

/**
 * Silences the lint naming check for this class name, so the warning is not raised on this file.
 */
@Suppress("ClassName")
public class MainNavGraphDirections private constructor() {
  /**
   * Request to reach the home destination through the global home action. Every argument has a
   * default, so a bare call opens home in NORMAL mode with no media or shared link attached.
   */
  private class GlobalActionToHomeFragment(
    public val windowMode: WindowMode = WindowMode.NORMAL,
    public val mediaId: String? = null,
    public val sharedLinkUrl: String? = null,
  ) : NavDirections {
    /**
     * The action id is what Navigation uses to look up the target destination in the graph. It
     * must stay in step with the id declared in the navigation resource.
     */
    public override val actionId: Int = R.id.global_action_to_homeFragment

    /**
     * The getter has no backing field and builds a new Bundle on every read. A caller that mutates
     * the returned Bundle changes neither this object nor later reads.
     */
    public override val arguments: Bundle
      /**
       * The casts below name a type that WindowMode does not visibly extend. The suppression keeps
       * the compiler quiet, and the isAssignableFrom test in front of each cast makes sure it only
       * runs when the cast holds.
       */
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // Parcelable is tested before Serializable, so a type that implements both is written with
        // putParcelable. An enum implements Serializable through the language, so it falls to the
        // second branch. If neither test passes, no windowMode key is written and the getter still
        // returns normally.
        if (Parcelable::class.java.isAssignableFrom(WindowMode::class.java)) {
          result.putParcelable("windowMode", this.windowMode as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(WindowMode::class.java)) {
          result.putSerializable("windowMode", this.windowMode as Serializable)
        }
        // Bundle.putString accepts null, so with the defaults the key is present but maps to null.
        // Both string keys are therefore always in the bundle.
        result.putString("mediaId", this.mediaId)
        result.putString("sharedLinkUrl", this.sharedLinkUrl)
        return result
      }

    /**
     * Folds the fields in constructor order with the usual multiplier of 31. With field hashes w,
     * m and s the result is (31*w + m)*31 + s. Int arithmetic wraps silently on overflow, which is
     * acceptable for a hash.
     */
    public override fun hashCode(): Int {
      var result = windowMode.hashCode()
      // A null field adds 0. So a direction with mediaId null and sharedLinkUrl null hashes to
      // 31*31*w, where w is the windowMode hash.
      result = 31 * result + (mediaId?.hashCode() ?: 0)
      result = 31 * result + (sharedLinkUrl?.hashCode() ?: 0)
      return result
    }

    /**
     * Equal only when the other object is of exactly this class and every field matches. This
     * keeps equals consistent with hashCode, which reads the same three fields.
     */
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      // Compares the runtime classes rather than using an is-check. A different direction type
      // with identical fields, such as ActionGlobalHome, is therefore never equal to this one.
      if (other == null || other::class.java != this::class.java) return false

      // After the class check this cast cannot fail. It lets the field comparisons below read the
      // other object's properties directly.
      other as GlobalActionToHomeFragment

      if (windowMode != other.windowMode) return false
      if (mediaId != other.mediaId) return false
      if (sharedLinkUrl != other.sharedLinkUrl) return false

      return true
    }

    /**
     * Lists each field through string templates, and a null field prints as null. The windowMode
     * text is whatever WindowMode's own toString returns.
     */
    public override fun toString(): String =
        "GlobalActionToHomeFragment(windowMode=$windowMode, mediaId=$mediaId, sharedLinkUrl=$sharedLinkUrl)"
  }

  /**
   * Request for the live stream destination. matchId has no default, so every caller must supply
   * one, while windowMode falls back to MODAL.
   */
  private class GlobalActionToLiveStreamFragment(
    public val matchId: String,
    public val windowMode: WindowMode = WindowMode.MODAL,
  ) : NavDirections {
    public override val actionId: Int = R.id.global_action_to_liveStreamFragment

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // matchId is a non-null String, so this key always holds a real value, unlike the nullable
        // keys in the home directions.
        result.putString("matchId", this.matchId)
        if (Parcelable::class.java.isAssignableFrom(WindowMode::class.java)) {
          result.putParcelable("windowMode", this.windowMode as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(WindowMode::class.java)) {
          result.putSerializable("windowMode", this.windowMode as Serializable)
        }
        return result
      }

    public override fun hashCode(): Int {
      // The hash starts from matchId because it is the first constructor parameter. For example, a
      // matchId hash of 5 and a windowMode hash of 2 give 31*5 + 2 = 157.
      var result = matchId.hashCode()
      result = 31 * result + windowMode.hashCode()
      return result
    }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || other::class.java != this::class.java) return false

      other as GlobalActionToLiveStreamFragment

      if (matchId != other.matchId) return false
      if (windowMode != other.windowMode) return false

      return true
    }

    public override fun toString(): String =
        "GlobalActionToLiveStreamFragment(matchId=$matchId, windowMode=$windowMode)"
  }

  /**
   * Request for the onboarding variant of followed-club selection. It has the same fields and
   * defaults as GlobalActionToFollowedClubsSelectionFragment and differs only in its action id.
   */
  private class GlobalActionToOnboardingFollowedClubsSelectionFragment(
    public val windowMode: WindowMode = WindowMode.MODAL,
    public val screenTitle: String = "FOLLOWED_CLUB",
  ) : NavDirections {
    /**
     * Only this id separates it from the non-onboarding twin below. The bundle contents for equal
     * arguments are identical.
     */
    public override val actionId: Int =
        R.id.global_action_to_onboarding_followedClubsSelectionFragment

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(WindowMode::class.java)) {
          result.putParcelable("windowMode", this.windowMode as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(WindowMode::class.java)) {
          result.putSerializable("windowMode", this.windowMode as Serializable)
        }
        // screenTitle is always written, and without an argument it carries the default text
        // FOLLOWED_CLUB.
        result.putString("screenTitle", this.screenTitle)
        return result
      }

    public override fun hashCode(): Int {
      var result = windowMode.hashCode()
      // screenTitle contributes its String hash. An empty title would add 0, the same as the null
      // handling in the home directions.
      result = 31 * result + screenTitle.hashCode()
      return result
    }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || other::class.java != this::class.java) return false

      other as GlobalActionToOnboardingFollowedClubsSelectionFragment

      if (windowMode != other.windowMode) return false
      if (screenTitle != other.screenTitle) return false

      return true
    }

    public override fun toString(): String =
        "GlobalActionToOnboardingFollowedClubsSelectionFragment(windowMode=$windowMode, screenTitle=$screenTitle)"
  }

  /**
   * Request for followed-club selection outside onboarding. It defaults to MODAL and the
   * FOLLOWED_CLUB title.
   */
  private class GlobalActionToFollowedClubsSelectionFragment(
    public val windowMode: WindowMode = WindowMode.MODAL,
    public val screenTitle: String = "FOLLOWED_CLUB",
  ) : NavDirections {
    public override val actionId: Int = R.id.global_action_to_followedClubsSelectionFragment

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(WindowMode::class.java)) {
          result.putParcelable("windowMode", this.windowMode as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(WindowMode::class.java)) {
          result.putSerializable("windowMode", this.windowMode as Serializable)
        }
        result.putString("screenTitle", this.screenTitle)
        return result
      }

    public override fun hashCode(): Int {
      var result = windowMode.hashCode()
      result = 31 * result + screenTitle.hashCode()
      return result
    }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      // Because the class must match exactly, an instance of this type and one of the onboarding
      // type with the same windowMode and title are not equal, even though their hashes are the
      // same.
      if (other == null || other::class.java != this::class.java) return false

      other as GlobalActionToFollowedClubsSelectionFragment

      if (windowMode != other.windowMode) return false
      if (screenTitle != other.screenTitle) return false

      return true
    }

    public override fun toString(): String =
        "GlobalActionToFollowedClubsSelectionFragment(windowMode=$windowMode, screenTitle=$screenTitle)"
  }

  /**
   * Request for choosing a single favourite club. The layout is the same as the followed-club
   * directions, but the default title is FAVORITE_CLUB.
   */
  private class GlobalActionToFavoriteClubSelectionFragment(
    public val windowMode: WindowMode = WindowMode.MODAL,
    public val screenTitle: String = "FAVORITE_CLUB",
  ) : NavDirections {
    public override val actionId: Int = R.id.global_action_to_favoriteClubSelectionFragment

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(WindowMode::class.java)) {
          result.putParcelable("windowMode", this.windowMode as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(WindowMode::class.java)) {
          result.putSerializable("windowMode", this.windowMode as Serializable)
        }
        result.putString("screenTitle", this.screenTitle)
        return result
      }

    public override fun hashCode(): Int {
      var result = windowMode.hashCode()
      result = 31 * result + screenTitle.hashCode()
      return result
    }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || other::class.java != this::class.java) return false

      other as GlobalActionToFavoriteClubSelectionFragment

      if (windowMode != other.windowMode) return false
      if (screenTitle != other.screenTitle) return false

      return true
    }

    public override fun toString(): String =
        "GlobalActionToFavoriteClubSelectionFragment(windowMode=$windowMode, screenTitle=$screenTitle)"
  }

  /**
   * Request for the login destination. It defaults to the CUSTOM_SIGNUP window mode, a modal
   * spacer and the LOGIN title.
   */
  private class GlobalActionToLoginFragment(
    public val windowMode: WindowMode = WindowMode.CUSTOM_SIGNUP,
    public val modalSpacer: Boolean = true,
    public val screenTitle: String = "LOGIN",
  ) : NavDirections {
    public override val actionId: Int = R.id.global_action_to_loginFragment

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(WindowMode::class.java)) {
          result.putParcelable("windowMode", this.windowMode as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(WindowMode::class.java)) {
          result.putSerializable("windowMode", this.windowMode as Serializable)
        }
        // putBoolean stores a primitive, so modalSpacer is present in every bundle, whether the
        // caller passed it or took the default of true.
        result.putBoolean("modalSpacer", this.modalSpacer)
        result.putString("screenTitle", this.screenTitle)
        return result
      }

    public override fun hashCode(): Int {
      var result = windowMode.hashCode()
      // A Boolean hashes to 1231 for true and 1237 for false. With the default true this step
      // gives 31*w + 1231, where w is the windowMode hash.
      result = 31 * result + modalSpacer.hashCode()
      result = 31 * result + screenTitle.hashCode()
      return result
    }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || other::class.java != this::class.java) return false

      other as GlobalActionToLoginFragment

      if (windowMode != other.windowMode) return false
      if (modalSpacer != other.modalSpacer) return false
      if (screenTitle != other.screenTitle) return false

      return true
    }

    public override fun toString(): String =
        "GlobalActionToLoginFragment(windowMode=$windowMode, modalSpacer=$modalSpacer, screenTitle=$screenTitle)"
  }

  /**
   * Request for the signup destination. Its defaults match the login request apart from the SIGNUP
   * title, plus an isSignup flag that is true unless the caller passes false.
   */
  private class GlobalActionToSignupFragment(
    public val windowMode: WindowMode = WindowMode.CUSTOM_SIGNUP,
    public val modalSpacer: Boolean = true,
    public val screenTitle: String = "SIGNUP",
    public val isSignup: Boolean = true,
  ) : NavDirections {
    public override val actionId: Int = R.id.global_action_to_signupFragment

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(WindowMode::class.java)) {
          result.putParcelable("windowMode", this.windowMode as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(WindowMode::class.java)) {
          result.putSerializable("windowMode", this.windowMode as Serializable)
        }
        result.putBoolean("modalSpacer", this.modalSpacer)
        result.putString("screenTitle", this.screenTitle)
        // isSignup goes in last, after the shared window, spacer and title keys.
        result.putBoolean("isSignup", this.isSignup)
        return result
      }

    public override fun hashCode(): Int {
      var result = windowMode.hashCode()
      result = 31 * result + modalSpacer.hashCode()
      result = 31 * result + screenTitle.hashCode()
      // The fourth field extends the chain. With isSignup false the last step adds 1237 instead of
      // 1231, so the two values produce different hashes.
      result = 31 * result + isSignup.hashCode()
      return result
    }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || other::class.java != this::class.java) return false

      other as GlobalActionToSignupFragment

      if (windowMode != other.windowMode) return false
      if (modalSpacer != other.modalSpacer) return false
      if (screenTitle != other.screenTitle) return false
      if (isSignup != other.isSignup) return false

      return true
    }

    public override fun toString(): String =
        "GlobalActionToSignupFragment(windowMode=$windowMode, modalSpacer=$modalSpacer, screenTitle=$screenTitle, isSignup=$isSignup)"
  }

  /**
   * Request for the privacy destination. It has only the window mode and spacer flag, defaulting
   * to MODAL and true.
   */
  private class GlobalActionToPrivacyFragment(
    public val windowMode: WindowMode = WindowMode.MODAL,
    public val modalSpacer: Boolean = true,
  ) : NavDirections {
    public override val actionId: Int = R.id.global_action_to_privacyFragment

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(WindowMode::class.java)) {
          result.putParcelable("windowMode", this.windowMode as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(WindowMode::class.java)) {
          result.putSerializable("windowMode", this.windowMode as Serializable)
        }
        result.putBoolean("modalSpacer", this.modalSpacer)
        return result
      }

    public override fun hashCode(): Int {
      var result = windowMode.hashCode()
      // Worked value: with modalSpacer true and a windowMode hash of 4 the result is 31*4 + 1231 =
      // 1355.
      result = 31 * result + modalSpacer.hashCode()
      return result
    }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || other::class.java != this::class.java) return false

      other as GlobalActionToPrivacyFragment

      if (windowMode != other.windowMode) return false
      if (modalSpacer != other.modalSpacer) return false

      return true
    }

    public override fun toString(): String =
        "GlobalActionToPrivacyFragment(windowMode=$windowMode, modalSpacer=$modalSpacer)"
  }

  /**
   * Request for privacy settings. Unlike most directions here, windowMode and isInOnboarding have
   * no defaults, so callers must state both.
   */
  private class GlobalActionToPrivacySettingsFragment(
    public val windowMode: WindowMode,
    public val isInOnboarding: Boolean,
    public val modalSpacer: Boolean = true,
    public val screenTitle: String = "PRIVACY_SETTINGS",
  ) : NavDirections {
    public override val actionId: Int = R.id.global_action_to_privacySettingsFragment

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(WindowMode::class.java)) {
          result.putParcelable("windowMode", this.windowMode as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(WindowMode::class.java)) {
          result.putSerializable("windowMode", this.windowMode as Serializable)
        } else {
          throw UnsupportedOperationException(WindowMode::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putBoolean("modalSpacer", this.modalSpacer)
        result.putString("screenTitle", this.screenTitle)
        // isInOnboarding is written last although it is the second constructor parameter. Bundle
        // lookups go by key, so the order of writes has no effect.
        result.putBoolean("isInOnboarding", this.isInOnboarding)
        return result
      }

    public override fun hashCode(): Int {
      var result = windowMode.hashCode()
      // The hash follows constructor order (windowMode, isInOnboarding, modalSpacer, screenTitle),
      // not the order the keys are written above.
      result = 31 * result + isInOnboarding.hashCode()
      result = 31 * result + modalSpacer.hashCode()
      result = 31 * result + screenTitle.hashCode()
      return result
    }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || other::class.java != this::class.java) return false

      other as GlobalActionToPrivacySettingsFragment

      if (windowMode != other.windowMode) return false
      if (isInOnboarding != other.isInOnboarding) return false
      if (modalSpacer != other.modalSpacer) return false
      if (screenTitle != other.screenTitle) return false

      return true
    }

    public override fun toString(): String =
        "GlobalActionToPrivacySettingsFragment(windowMode=$windowMode, isInOnboarding=$isInOnboarding, modalSpacer=$modalSpacer, screenTitle=$screenTitle)"
  }

  /**
   * Request for the account destination. userFlow is required; the three strings default to empty
   * and the window mode to FULL_SCREEN.
   */
  private class ActionAccount(
    public val userFlow: UserFlow,
    public val windowMode: WindowMode = WindowMode.FULL_SCREEN,
    public val idpId: String = "",
    public val recoveryToken: String = "",
    public val code: String = "",
  ) : NavDirections {
    public override val actionId: Int = R.id.action_account

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // windowMode is written before userFlow. If the userFlow check below throws, the
        // half-filled Bundle is dropped along with the exception.
        if (Parcelable::class.java.isAssignableFrom(WindowMode::class.java)) {
          result.putParcelable("windowMode", this.windowMode as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(WindowMode::class.java)) {
          result.putSerializable("windowMode", this.windowMode as Serializable)
        }
        if (Parcelable::class.java.isAssignableFrom(UserFlow::class.java)) {
          result.putParcelable("userFlow", this.userFlow as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(UserFlow::class.java)) {
          result.putSerializable("userFlow", this.userFlow as Serializable)
        } else {
          throw UnsupportedOperationException(UserFlow::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The defaults are empty strings, not null. The destination therefore receives "" for any
        // of these three values the caller left out.
        result.putString("idpId", this.idpId)
        result.putString("recoveryToken", this.recoveryToken)
        result.putString("code", this.code)
        return result
      }

    public override fun hashCode(): Int {
      // userFlow is folded in first. Each default empty string has hash 0, so with all defaults
      // the result is (31*u + w)*31*31*31, where u and w are the userFlow and windowMode hashes.
      var result = userFlow.hashCode()
      result = 31 * result + windowMode.hashCode()
      result = 31 * result + idpId.hashCode()
      result = 31 * result + recoveryToken.hashCode()
      result = 31 * result + code.hashCode()
      return result
    }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || other::class.java != this::class.java) return false

      other as ActionAccount

      if (userFlow != other.userFlow) return false
      if (windowMode != other.windowMode) return false
      if (idpId != other.idpId) return false
      if (recoveryToken != other.recoveryToken) return false
      if (code != other.code) return false

      return true
    }

    public override fun toString(): String =
        "ActionAccount(userFlow=$userFlow, windowMode=$windowMode, idpId=$idpId, recoveryToken=$recoveryToken, code=$code)"
  }

  /**
   * Request for theme settings. It carries only the window mode and the modal spacer flag, with
   * defaults MODAL and true.
   */
  private class ActionThemeSettings(
    public val windowMode: WindowMode = WindowMode.MODAL,
    public val modalSpacer: Boolean = true,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_theme_settings

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(WindowMode::class.java)) {
          result.putParcelable("windowMode", this.windowMode as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(WindowMode::class.java)) {
          result.putSerializable("windowMode", this.windowMode as Serializable)
        }
        result.putBoolean("modalSpacer", this.modalSpacer)
        return result
      }

    public override fun hashCode(): Int {
      var result = windowMode.hashCode()
      result = 31 * result + modalSpacer.hashCode()
      return result
    }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || other::class.java != this::class.java) return false

      other as ActionThemeSettings

      if (windowMode != other.windowMode) return false
      if (modalSpacer != other.modalSpacer) return false

      return true
    }

    public override fun toString(): String =
        "ActionThemeSettings(windowMode=$windowMode, modalSpacer=$modalSpacer)"
  }

  /**
   * Request for the match centre. Four identifiers are required and only the window mode has a
   * default, MODAL.
   */
  private class ActionGlobalMatchCenter(
    public val matchId: String,
    public val matchDayId: String,
    public val seasonId: String,
    public val competitionId: String,
    public val windowMode: WindowMode = WindowMode.MODAL,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_matchCenter

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(WindowMode::class.java)) {
          result.putParcelable("windowMode", this.windowMode as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(WindowMode::class.java)) {
          result.putSerializable("windowMode", this.windowMode as Serializable)
        }
        // The four identifiers are written after windowMode, each under a key spelled exactly like
        // its property.
        result.putString("matchId", this.matchId)
        result.putString("matchDayId", this.matchDayId)
        result.putString("seasonId", this.seasonId)
        result.putString("competitionId", this.competitionId)
        return result
      }

    public override fun hashCode(): Int {
      // The hash starts with matchId and ends with windowMode, the reverse of where windowMode
      // sits in the bundle. Swapping matchId and matchDayId values gives a different hash, because
      // each position has its own multiplier.
      var result = matchId.hashCode()
      result = 31 * result + matchDayId.hashCode()
      result = 31 * result + seasonId.hashCode()
      result = 31 * result + competitionId.hashCode()
      result = 31 * result + windowMode.hashCode()
      return result
    }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || other::class.java != this::class.java) return false

      other as ActionGlobalMatchCenter

      if (matchId != other.matchId) return false
      if (matchDayId != other.matchDayId) return false
      if (seasonId != other.seasonId) return false
      if (competitionId != other.competitionId) return false
      if (windowMode != other.windowMode) return false

      return true
    }

    public override fun toString(): String =
        "ActionGlobalMatchCenter(matchId=$matchId, matchDayId=$matchDayId, seasonId=$seasonId, competitionId=$competitionId, windowMode=$windowMode)"
  }

  /**
   * Request for a club page. It needs the club id, its three-letter code and short name; the
   * window mode defaults to MODAL.
   */
  private class ActionGlobalClub(
    public val clubId: String,
    public val threeLetterCode: String,
    public val shortName: String,
    public val windowMode: WindowMode = WindowMode.MODAL,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_club

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(WindowMode::class.java)) {
          result.putParcelable("windowMode", this.windowMode as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(WindowMode::class.java)) {
          result.putSerializable("windowMode", this.windowMode as Serializable)
        }
        result.putString("clubId", this.clubId)
        result.putString("threeLetterCode", this.threeLetterCode)
        result.putString("shortName", this.shortName)
        return result
      }

    public override fun hashCode(): Int {
      var result = clubId.hashCode()
      result = 31 * result + threeLetterCode.hashCode()
      result = 31 * result + shortName.hashCode()
      result = 31 * result + windowMode.hashCode()
      return result
    }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || other::class.java != this::class.java) return false

      other as ActionGlobalClub

      if (clubId != other.clubId) return false
      if (threeLetterCode != other.threeLetterCode) return false
      if (shortName != other.shortName) return false
      if (windowMode != other.windowMode) return false

      return true
    }

    public override fun toString(): String =
        "ActionGlobalClub(clubId=$clubId, threeLetterCode=$threeLetterCode, shortName=$shortName, windowMode=$windowMode)"
  }

  /**
   * Request for the table destination. Its only argument is the window mode, defaulting to MODAL.
   */
  private class ActionGlobalTable(
    public val windowMode: WindowMode = WindowMode.MODAL,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_table

    public override val arguments: Bundle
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

    public override fun hashCode(): Int {
      // The hash is just the windowMode hash. A table request and a stats request with the same
      // mode therefore hash alike, but the class check in equals still keeps them apart.
      var result = windowMode.hashCode()
      return result
    }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || other::class.java != this::class.java) return false

      other as ActionGlobalTable

      if (windowMode != other.windowMode) return false

      return true
    }

    public override fun toString(): String = "ActionGlobalTable(windowMode=$windowMode)"
  }

  /**
   * Request for the stats destination. It mirrors the table request except that its default window
   * mode is NORMAL.
   */
  private class ActionGlobalStats(
    public val windowMode: WindowMode = WindowMode.NORMAL,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_stats

    public override val arguments: Bundle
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

    public override fun hashCode(): Int {
      var result = windowMode.hashCode()
      return result
    }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || other::class.java != this::class.java) return false

      other as ActionGlobalStats

      if (windowMode != other.windowMode) return false

      return true
    }

    public override fun toString(): String = "ActionGlobalStats(windowMode=$windowMode)"
  }

  /**
   * Request for home through the action_global_home id. Its fields and defaults match
   * GlobalActionToHomeFragment, and the two differ only in the action id they carry.
   */
  private class ActionGlobalHome(
    public val windowMode: WindowMode = WindowMode.NORMAL,
    public val mediaId: String? = null,
    public val sharedLinkUrl: String? = null,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_home

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(WindowMode::class.java)) {
          result.putParcelable("windowMode", this.windowMode as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(WindowMode::class.java)) {
          result.putSerializable("windowMode", this.windowMode as Serializable)
        }
        result.putString("mediaId", this.mediaId)
        result.putString("sharedLinkUrl", this.sharedLinkUrl)
        return result
      }

    public override fun hashCode(): Int {
      var result = windowMode.hashCode()
      result = 31 * result + (mediaId?.hashCode() ?: 0)
      result = 31 * result + (sharedLinkUrl?.hashCode() ?: 0)
      return result
    }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || other::class.java != this::class.java) return false

      other as ActionGlobalHome

      if (windowMode != other.windowMode) return false
      if (mediaId != other.mediaId) return false
      if (sharedLinkUrl != other.sharedLinkUrl) return false

      return true
    }

    public override fun toString(): String =
        "ActionGlobalHome(windowMode=$windowMode, mediaId=$mediaId, sharedLinkUrl=$sharedLinkUrl)"
  }

  /**
   * Request for the destination behind actionGlobalEvratoFragment. eventId is required and the
   * window mode defaults to MODAL.
   */
  private class ActionGlobalEvratoFragment(
    public val eventId: String,
    public val windowMode: WindowMode = WindowMode.MODAL,
  ) : NavDirections {
    public override val actionId: Int = R.id.actionGlobalEvratoFragment

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(WindowMode::class.java)) {
          result.putParcelable("windowMode", this.windowMode as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(WindowMode::class.java)) {
          result.putSerializable("windowMode", this.windowMode as Serializable)
        }
        result.putString("eventId", this.eventId)
        return result
      }

    public override fun hashCode(): Int {
      var result = eventId.hashCode()
      result = 31 * result + windowMode.hashCode()
      return result
    }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || other::class.java != this::class.java) return false

      other as ActionGlobalEvratoFragment

      if (eventId != other.eventId) return false
      if (windowMode != other.windowMode) return false

      return true
    }

    public override fun toString(): String =
        "ActionGlobalEvratoFragment(eventId=$eventId, windowMode=$windowMode)"
  }

  /**
   * Request for the matches list. Every filter is an optional nullable string, so a bare call
   * opens the list in MODAL mode with no club, match, competition, match day or season set.
   */
  private class ActionGlobalMatches(
    public val windowMode: WindowMode = WindowMode.MODAL,
    public val clubId: String? = null,
    public val matchToScrollTo: String? = null,
    public val competitionId: String? = null,
    public val matchDayId: String? = null,
    public val seasonId: String? = null,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_matches

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(WindowMode::class.java)) {
          result.putParcelable("windowMode", this.windowMode as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(WindowMode::class.java)) {
          result.putSerializable("windowMode", this.windowMode as Serializable)
        }
        // Each null filter is still written, so the destination finds all five keys, mapped to
        // null when unset.
        result.putString("clubId", this.clubId)
        result.putString("matchToScrollTo", this.matchToScrollTo)
        result.putString("competitionId", this.competitionId)
        result.putString("matchDayId", this.matchDayId)
        result.putString("seasonId", this.seasonId)
        return result
      }

    public override fun hashCode(): Int {
      // Every null adds 0. With all five filters unset the result is windowMode.hashCode() times
      // 31 to the fifth power, and the product wraps within Int range.
      var result = windowMode.hashCode()
      result = 31 * result + (clubId?.hashCode() ?: 0)
      result = 31 * result + (matchToScrollTo?.hashCode() ?: 0)
      result = 31 * result + (competitionId?.hashCode() ?: 0)
      result = 31 * result + (matchDayId?.hashCode() ?: 0)
      result = 31 * result + (seasonId?.hashCode() ?: 0)
      return result
    }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || other::class.java != this::class.java) return false

      other as ActionGlobalMatches

      if (windowMode != other.windowMode) return false
      if (clubId != other.clubId) return false
      if (matchToScrollTo != other.matchToScrollTo) return false
      if (competitionId != other.competitionId) return false
      if (matchDayId != other.matchDayId) return false
      if (seasonId != other.seasonId) return false

      return true
    }

    public override fun toString(): String =
        "ActionGlobalMatches(windowMode=$windowMode, clubId=$clubId, matchToScrollTo=$matchToScrollTo, competitionId=$competitionId, matchDayId=$matchDayId, seasonId=$seasonId)"
  }

  /**
   * Request for the web view destination. Both the teaser id and the teaser URL are required.
   */
  private class ActionGlobalWebViewFragment(
    public val teaserId: String,
    public val teaserUrl: String,
    public val windowMode: WindowMode = WindowMode.MODAL,
  ) : NavDirections {
    public override val actionId: Int = R.id.actionGlobalWebViewFragment

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(WindowMode::class.java)) {
          result.putParcelable("windowMode", this.windowMode as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(WindowMode::class.java)) {
          result.putSerializable("windowMode", this.windowMode as Serializable)
        }
        result.putString("teaserId", this.teaserId)
        result.putString("teaserUrl", this.teaserUrl)
        return result
      }

    public override fun hashCode(): Int {
      var result = teaserId.hashCode()
      result = 31 * result + teaserUrl.hashCode()
      result = 31 * result + windowMode.hashCode()
      return result
    }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || other::class.java != this::class.java) return false

      other as ActionGlobalWebViewFragment

      if (teaserId != other.teaserId) return false
      if (teaserUrl != other.teaserUrl) return false
      if (windowMode != other.windowMode) return false

      return true
    }

    public override fun toString(): String =
        "ActionGlobalWebViewFragment(teaserId=$teaserId, teaserUrl=$teaserUrl, windowMode=$windowMode)"
  }

  /**
   * Request for a single game. gameUrl and gameId are required. The others default to MODAL,
   * language de, theme light, an empty token, no feature array and no handler id.
   */
  private class ActionGlobalToGame(
    public val gameUrl: String,
    public val gameId: String,
    public val windowMode: WindowMode = WindowMode.MODAL,
    public val language: String = "de",
    public val theme: String = "light",
    public val oktaAccessToken: String = "",
    public val gameFeatures: Array<GameFeatureData>? = null,
    public val gameHandlerID: String? = null,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_to_game

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(WindowMode::class.java)) {
          result.putParcelable("windowMode", this.windowMode as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(WindowMode::class.java)) {
          result.putSerializable("windowMode", this.windowMode as Serializable)
        }
        result.putString("gameUrl", this.gameUrl)
        result.putString("language", this.language)
        result.putString("theme", this.theme)
        result.putString("oktaAccessToken", this.oktaAccessToken)
        // putParcelableArray takes an array of Parcelable, so this call compiles only because
        // GameFeatureData is Parcelable. A null array is stored as a null value under the key.
        result.putParcelableArray("gameFeatures", this.gameFeatures)
        result.putString("gameId", this.gameId)
        result.putString("gameHandlerID", this.gameHandlerID)
        return result
      }

    public override fun hashCode(): Int {
      var result = gameUrl.hashCode()
      result = 31 * result + gameId.hashCode()
      result = 31 * result + windowMode.hashCode()
      result = 31 * result + language.hashCode()
      result = 31 * result + theme.hashCode()
      result = 31 * result + oktaAccessToken.hashCode()
      // contentHashCode hashes the array by its elements, so two separate arrays holding equal
      // features give the same value. A null array adds 0.
      result = 31 * result + (gameFeatures?.contentHashCode() ?: 0)
      result = 31 * result + (gameHandlerID?.hashCode() ?: 0)
      return result
    }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || other::class.java != this::class.java) return false

      other as ActionGlobalToGame

      if (gameUrl != other.gameUrl) return false
      if (gameId != other.gameId) return false
      if (windowMode != other.windowMode) return false
      if (language != other.language) return false
      if (theme != other.theme) return false
      if (oktaAccessToken != other.oktaAccessToken) return false
      if (gameFeatures != other.gameFeatures) return false
      if (gameHandlerID != other.gameHandlerID) return false

      return true
    }

    /**
     * contentToString prints the array elements in brackets, and prints null when the array is
     * null, so this string never fails on a missing array.
     */
    public override fun toString(): String =
        "ActionGlobalToGame(gameUrl=$gameUrl, gameId=$gameId, windowMode=$windowMode, language=$language, theme=$theme, oktaAccessToken=$oktaAccessToken, gameFeatures=${gameFeatures.contentToString()}, gameHandlerID=$gameHandlerID)"
  }

  /**
   * Request for the games list. The token is required here, unlike the single-game request where
   * it defaults to empty.
   */
  private class ActionGlobalToGames(
    public val oktaAccessToken: String,
    public val windowMode: WindowMode = WindowMode.MODAL,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_to_games

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(WindowMode::class.java)) {
          result.putParcelable("windowMode", this.windowMode as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(WindowMode::class.java)) {
          result.putSerializable("windowMode", this.windowMode as Serializable)
        }
        result.putString("oktaAccessToken", this.oktaAccessToken)
        return result
      }

    public override fun hashCode(): Int {
      var result = oktaAccessToken.hashCode()
      result = 31 * result + windowMode.hashCode()
      return result
    }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || other::class.java != this::class.java) return false

      other as ActionGlobalToGames

      if (oktaAccessToken != other.oktaAccessToken) return false
      if (windowMode != other.windowMode) return false

      return true
    }

    public override fun toString(): String =
        "ActionGlobalToGames(oktaAccessToken=$oktaAccessToken, windowMode=$windowMode)"
  }

  /**
   * Request for the more destination. refreshAccessToken defaults to false and is always written
   * as a primitive boolean.
   */
  private class ActionGlobalMore(
    public val windowMode: WindowMode = WindowMode.MODAL,
    public val refreshAccessToken: Boolean = false,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_more

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(WindowMode::class.java)) {
          result.putParcelable("windowMode", this.windowMode as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(WindowMode::class.java)) {
          result.putSerializable("windowMode", this.windowMode as Serializable)
        }
        result.putBoolean("refreshAccessToken", this.refreshAccessToken)
        return result
      }

    public override fun hashCode(): Int {
      var result = windowMode.hashCode()
      // Worked value: with the default false and a windowMode hash of 2 the result is 31*2 + 1237
      // = 1299.
      result = 31 * result + refreshAccessToken.hashCode()
      return result
    }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || other::class.java != this::class.java) return false

      other as ActionGlobalMore

      if (windowMode != other.windowMode) return false
      if (refreshAccessToken != other.refreshAccessToken) return false

      return true
    }

    public override fun toString(): String =
        "ActionGlobalMore(windowMode=$windowMode, refreshAccessToken=$refreshAccessToken)"
  }

  /**
   * Request for notification preferences. It has the same two arguments and defaults as the theme
   * and privacy requests, under its own action id.
   */
  private class ActionNotificationsPreferences(
    public val windowMode: WindowMode = WindowMode.MODAL,
    public val modalSpacer: Boolean = true,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_notifications_preferences

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(WindowMode::class.java)) {
          result.putParcelable("windowMode", this.windowMode as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(WindowMode::class.java)) {
          result.putSerializable("windowMode", this.windowMode as Serializable)
        }
        result.putBoolean("modalSpacer", this.modalSpacer)
        return result
      }

    public override fun hashCode(): Int {
      var result = windowMode.hashCode()
      result = 31 * result + modalSpacer.hashCode()
      return result
    }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || other::class.java != this::class.java) return false

      other as ActionNotificationsPreferences

      if (windowMode != other.windowMode) return false
      if (modalSpacer != other.modalSpacer) return false

      return true
    }

    public override fun toString(): String =
        "ActionNotificationsPreferences(windowMode=$windowMode, modalSpacer=$modalSpacer)"
  }

  /**
   * Request for the all-videos list. playlistType, playlistUrl, title and screenName have no
   * defaults; playlistUrl may be passed as null but must still be given explicitly.
   */
  private class ActionAllVideos(
    public val playlistType: PlaylistType,
    public val playlistUrl: String?,
    public val title: String,
    public val screenName: String,
    public val titleFiltered: String? = "null",
    public val windowMode: WindowMode = WindowMode.FULL_SCREEN,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_all_videos

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // PlaylistType is checked first and throws when it is neither Parcelable nor Serializable,
        // so no later key is reached in that case.
        if (Parcelable::class.java.isAssignableFrom(PlaylistType::class.java)) {
          result.putParcelable("playlistType", this.playlistType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PlaylistType::class.java)) {
          result.putSerializable("playlistType", this.playlistType as Serializable)
        } else {
          throw UnsupportedOperationException(PlaylistType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A null playlistUrl is stored as a null value, so the destination must handle its absence
        // even though callers always pass the argument.
        result.putString("playlistUrl", this.playlistUrl)
        result.putString("title", this.title)
        result.putString("titleFiltered", this.titleFiltered)
        result.putString("screenName", this.screenName)
        if (Parcelable::class.java.isAssignableFrom(WindowMode::class.java)) {
          result.putParcelable("windowMode", this.windowMode as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(WindowMode::class.java)) {
          result.putSerializable("windowMode", this.windowMode as Serializable)
        }
        return result
      }

    public override fun hashCode(): Int {
      var result = playlistType.hashCode()
      result = 31 * result + (playlistUrl?.hashCode() ?: 0)
      result = 31 * result + title.hashCode()
      result = 31 * result + screenName.hashCode()
      result = 31 * result + (titleFiltered?.hashCode() ?: 0)
      result = 31 * result + windowMode.hashCode()
      return result
    }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || other::class.java != this::class.java) return false

      other as ActionAllVideos

      if (playlistType != other.playlistType) return false
      if (playlistUrl != other.playlistUrl) return false
      if (title != other.title) return false
      if (screenName != other.screenName) return false
      if (titleFiltered != other.titleFiltered) return false
      if (windowMode != other.windowMode) return false

      return true
    }

    public override fun toString(): String =
        "ActionAllVideos(playlistType=$playlistType, playlistUrl=$playlistUrl, title=$title, screenName=$screenName, titleFiltered=$titleFiltered, windowMode=$windowMode)"
  }

  /**
   * Request for an article. Only articleUrl is required; the media and trigger strings default to
   * empty and the window mode to MODAL.
   */
  private class ActionArticle(
    public val articleUrl: String,
    public val mediaId: String = "",
    public val mediaTitle: String = "",
    public val mediaType: String = "",
    public val triggerSource: String = "",
    public val windowMode: WindowMode = WindowMode.MODAL,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_article

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // Here the strings are written first and windowMode last. The destination reads by key, so
        // the order is only cosmetic.
        result.putString("articleUrl", this.articleUrl)
        result.putString("mediaId", this.mediaId)
        result.putString("mediaTitle", this.mediaTitle)
        result.putString("mediaType", this.mediaType)
        result.putString("triggerSource", this.triggerSource)
        if (Parcelable::class.java.isAssignableFrom(WindowMode::class.java)) {
          result.putParcelable("windowMode", this.windowMode as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(WindowMode::class.java)) {
          result.putSerializable("windowMode", this.windowMode as Serializable)
        }
        return result
      }

    public override fun hashCode(): Int {
      var result = articleUrl.hashCode()
      result = 31 * result + mediaId.hashCode()
      result = 31 * result + mediaTitle.hashCode()
      result = 31 * result + mediaType.hashCode()
      result = 31 * result + triggerSource.hashCode()
      result = 31 * result + windowMode.hashCode()
      return result
    }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || other::class.java != this::class.java) return false

      other as ActionArticle

      if (articleUrl != other.articleUrl) return false
      if (mediaId != other.mediaId) return false
      if (mediaTitle != other.mediaTitle) return false
      if (mediaType != other.mediaType) return false
      if (triggerSource != other.triggerSource) return false
      if (windowMode != other.windowMode) return false

      return true
    }

    public override fun toString(): String =
        "ActionArticle(articleUrl=$articleUrl, mediaId=$mediaId, mediaTitle=$mediaTitle, mediaType=$mediaType, triggerSource=$triggerSource, windowMode=$windowMode)"
  }

  /**
   * Request for the shorts player. It has five required values, three with plain defaults, and
   * four optional extras for recommendations and preloaded clips; the window mode defaults to
   * FULL_SCREEN.
   */
  private class ActionShortsPlayer(
    public val playlistType: PlaylistType,
    public val playlistUrl: String,
    public val mediaId: String,
    public val triggerName: TriggerName,
    public val screenName: String,
    public val windowMode: WindowMode = WindowMode.FULL_SCREEN,
    public val loadSingleVideo: Boolean = false,
    public val mediaPosition: Int = 0,
    public val sharedLinkUrl: String? = "null",
    public val recommendationId: String? = null,
    public val recommendationTrackingParams: RecommendationTrackingParameters? = null,
    public val videoClips: Array<VideoClip>? = null,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_shorts_player

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // Three types are checked at run time here. PlaylistType and TriggerName throw when
        // unsupported, while windowMode and the tracking parameters are silently left out.
        if (Parcelable::class.java.isAssignableFrom(PlaylistType::class.java)) {
          result.putParcelable("playlistType", this.playlistType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PlaylistType::class.java)) {
          result.putSerializable("playlistType", this.playlistType as Serializable)
        } else {
          throw UnsupportedOperationException(PlaylistType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(WindowMode::class.java)) {
          result.putParcelable("windowMode", this.windowMode as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(WindowMode::class.java)) {
          result.putSerializable("windowMode", this.windowMode as Serializable)
        }
        result.putString("playlistUrl", this.playlistUrl)
        result.putString("mediaId", this.mediaId)
        result.putBoolean("loadSingleVideo", this.loadSingleVideo)
        // putInt stores the primitive position. With the default 0 the destination reads 0, which
        // is also what Bundle.getInt returns for a missing key.
        result.putInt("mediaPosition", this.mediaPosition)
        if (Parcelable::class.java.isAssignableFrom(TriggerName::class.java)) {
          result.putParcelable("triggerName", this.triggerName as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TriggerName::class.java)) {
          result.putSerializable("triggerName", this.triggerName as Serializable)
        } else {
          throw UnsupportedOperationException(TriggerName::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("sharedLinkUrl", this.sharedLinkUrl)
        result.putString("screenName", this.screenName)
        result.putString("recommendationId", this.recommendationId)
        // The cast is to a nullable type, so a null recommendationTrackingParams passes through
        // and is stored as a null value instead of failing the cast.
        if (Parcelable::class.java.isAssignableFrom(RecommendationTrackingParameters::class.java)) {
          result.putParcelable("recommendationTrackingParams",
              this.recommendationTrackingParams as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(RecommendationTrackingParameters::class.java)) {
          result.putSerializable("recommendationTrackingParams",
              this.recommendationTrackingParams as Serializable?)
        }
        // A null videoClips array is stored as null. Otherwise the array is written element by
        // element, so VideoClip must be Parcelable for this call to compile.
        result.putParcelableArray("videoClips", this.videoClips)
        return result
      }

    /**
     * Folds all twelve fields in constructor order, with nullable ones adding 0 and the clip array
     * hashed by content.
     */
    public override fun hashCode(): Int {
      var result = playlistType.hashCode()
      result = 31 * result + playlistUrl.hashCode()
      result = 31 * result + mediaId.hashCode()
      result = 31 * result + triggerName.hashCode()
      result = 31 * result + screenName.hashCode()
      result = 31 * result + windowMode.hashCode()
      result = 31 * result + loadSingleVideo.hashCode()
      // An Int's hash is its own value. A position of 3 adds 3 at this step, after the running
      // total has been multiplied by 31.
      result = 31 * result + mediaPosition.hashCode()
      result = 31 * result + (sharedLinkUrl?.hashCode() ?: 0)
      result = 31 * result + (recommendationId?.hashCode() ?: 0)
      result = 31 * result + (recommendationTrackingParams?.hashCode() ?: 0)
      result = 31 * result + (videoClips?.contentHashCode() ?: 0)
      return result
    }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || other::class.java != this::class.java) return false

      other as ActionShortsPlayer

      if (playlistType != other.playlistType) return false
      if (playlistUrl != other.playlistUrl) return false
      if (mediaId != other.mediaId) return false
      if (triggerName != other.triggerName) return false
      if (screenName != other.screenName) return false
      if (windowMode != other.windowMode) return false
      if (loadSingleVideo != other.loadSingleVideo) return false
      if (mediaPosition != other.mediaPosition) return false
      if (sharedLinkUrl != other.sharedLinkUrl) return false
      if (recommendationId != other.recommendationId) return false
      if (recommendationTrackingParams != other.recommendationTrackingParams) return false
      if (videoClips != other.videoClips) return false

      return true
    }

    public override fun toString(): String =
        "ActionShortsPlayer(playlistType=$playlistType, playlistUrl=$playlistUrl, mediaId=$mediaId, triggerName=$triggerName, screenName=$screenName, windowMode=$windowMode, loadSingleVideo=$loadSingleVideo, mediaPosition=$mediaPosition, sharedLinkUrl=$sharedLinkUrl, recommendationId=$recommendationId, recommendationTrackingParams=$recommendationTrackingParams, videoClips=${videoClips.contentToString()})"
  }

  /**
   * Request for the video hub login wall. It carries the screen name the wall was reached from,
   * plus the window mode.
   */
  private class ActionVideohubLoginWall(
    public val screenName: String,
    public val windowMode: WindowMode = WindowMode.MODAL,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_videohub_login_wall

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(WindowMode::class.java)) {
          result.putParcelable("windowMode", this.windowMode as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(WindowMode::class.java)) {
          result.putSerializable("windowMode", this.windowMode as Serializable)
        }
        result.putString("screenName", this.screenName)
        return result
      }

    public override fun hashCode(): Int {
      var result = screenName.hashCode()
      result = 31 * result + windowMode.hashCode()
      return result
    }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || other::class.java != this::class.java) return false

      other as ActionVideohubLoginWall

      if (screenName != other.screenName) return false
      if (windowMode != other.windowMode) return false

      return true
    }

    public override fun toString(): String =
        "ActionVideohubLoginWall(screenName=$screenName, windowMode=$windowMode)"
  }

  /**
   * Request for the regular video player. It shares its first nine parameters with the shorts
   * player, but defaults to MODAL instead of FULL_SCREEN and has no recommendation or clip extras.
   */
  private class ActionVideoPlayer(
    public val playlistType: PlaylistType,
    public val playlistUrl: String,
    public val mediaId: String,
    public val triggerName: TriggerName,
    public val screenName: String,
    public val windowMode: WindowMode = WindowMode.MODAL,
    public val loadSingleVideo: Boolean = false,
    public val mediaPosition: Int = 0,
    public val sharedLinkUrl: String? = "null",
  ) : NavDirections {
    public override val actionId: Int = R.id.action_video_player

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(PlaylistType::class.java)) {
          result.putParcelable("playlistType", this.playlistType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PlaylistType::class.java)) {
          result.putSerializable("playlistType", this.playlistType as Serializable)
        } else {
          throw UnsupportedOperationException(PlaylistType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(WindowMode::class.java)) {
          result.putParcelable("windowMode", this.windowMode as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(WindowMode::class.java)) {
          result.putSerializable("windowMode", this.windowMode as Serializable)
        }
        result.putString("playlistUrl", this.playlistUrl)
        result.putString("mediaId", this.mediaId)
        result.putBoolean("loadSingleVideo", this.loadSingleVideo)
        result.putInt("mediaPosition", this.mediaPosition)
        // TriggerName gets the same guarded write as in the shorts player and throws when the type
        // is unsupported.
        if (Parcelable::class.java.isAssignableFrom(TriggerName::class.java)) {
          result.putParcelable("triggerName", this.triggerName as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TriggerName::class.java)) {
          result.putSerializable("triggerName", this.triggerName as Serializable)
        } else {
          throw UnsupportedOperationException(TriggerName::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("sharedLinkUrl", this.sharedLinkUrl)
        result.putString("screenName", this.screenName)
        return result
      }

    public override fun hashCode(): Int {
      var result = playlistType.hashCode()
      result = 31 * result + playlistUrl.hashCode()
      result = 31 * result + mediaId.hashCode()
      result = 31 * result + triggerName.hashCode()
      result = 31 * result + screenName.hashCode()
      result = 31 * result + windowMode.hashCode()
      result = 31 * result + loadSingleVideo.hashCode()
      result = 31 * result + mediaPosition.hashCode()
      result = 31 * result + (sharedLinkUrl?.hashCode() ?: 0)
      return result
    }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || other::class.java != this::class.java) return false

      other as ActionVideoPlayer

      if (playlistType != other.playlistType) return false
      if (playlistUrl != other.playlistUrl) return false
      if (mediaId != other.mediaId) return false
      if (triggerName != other.triggerName) return false
      if (screenName != other.screenName) return false
      if (windowMode != other.windowMode) return false
      if (loadSingleVideo != other.loadSingleVideo) return false
      if (mediaPosition != other.mediaPosition) return false
      if (sharedLinkUrl != other.sharedLinkUrl) return false

      return true
    }

    public override fun toString(): String =
        "ActionVideoPlayer(playlistType=$playlistType, playlistUrl=$playlistUrl, mediaId=$mediaId, triggerName=$triggerName, screenName=$screenName, windowMode=$windowMode, loadSingleVideo=$loadSingleVideo, mediaPosition=$mediaPosition, sharedLinkUrl=$sharedLinkUrl)"
  }

  /**
   * Factories that return the private directions as NavDirections. Each one passes every argument
   * through, so the defaults that take effect are the ones declared here; the matching constructor
   * defaults apply only to direct construction inside this class.
   */
  public companion object {
    /**
     * With no arguments this returns a home request in NORMAL mode whose mediaId and sharedLinkUrl
     * keys are both null.
     */
    public fun globalActionToHomeFragment(
      windowMode: WindowMode = WindowMode.NORMAL,
      mediaId: String? = null,
      sharedLinkUrl: String? = null,
    ): NavDirections = GlobalActionToHomeFragment(windowMode, mediaId, sharedLinkUrl)

    public fun globalActionToLiveStreamFragment(
      matchId: String,
      windowMode: WindowMode = WindowMode.MODAL,
    ): NavDirections = GlobalActionToLiveStreamFragment(matchId, windowMode)

    public fun globalActionToOnboardingFollowedClubsSelectionFragment(
      windowMode: WindowMode = WindowMode.MODAL,
      screenTitle: String = "FOLLOWED_CLUB",
    ): NavDirections = GlobalActionToOnboardingFollowedClubsSelectionFragment(windowMode, screenTitle)

    public fun globalActionToFollowedClubsSelectionFragment(
      windowMode: WindowMode = WindowMode.MODAL,
      screenTitle: String = "FOLLOWED_CLUB",
    ): NavDirections = GlobalActionToFollowedClubsSelectionFragment(windowMode, screenTitle)

    public fun globalActionToFavoriteClubSelectionFragment(
      windowMode: WindowMode = WindowMode.MODAL,
      screenTitle: String = "FAVORITE_CLUB",
    ): NavDirections = GlobalActionToFavoriteClubSelectionFragment(windowMode, screenTitle)

    public fun globalActionToLoginFragment(
      windowMode: WindowMode = WindowMode.CUSTOM_SIGNUP,
      modalSpacer: Boolean = true,
      screenTitle: String = "LOGIN",
    ): NavDirections = GlobalActionToLoginFragment(windowMode, modalSpacer, screenTitle)

    public fun globalActionToSignupFragment(
      windowMode: WindowMode = WindowMode.CUSTOM_SIGNUP,
      modalSpacer: Boolean = true,
      screenTitle: String = "SIGNUP",
      isSignup: Boolean = true,
    ): NavDirections = GlobalActionToSignupFragment(windowMode, modalSpacer, screenTitle, isSignup)

    public fun globalActionToPrivacyFragment(
      windowMode: WindowMode = WindowMode.MODAL,
      modalSpacer: Boolean = true,
    ): NavDirections = GlobalActionToPrivacyFragment(windowMode, modalSpacer)

    /**
     * No default exists for windowMode or isInOnboarding, so every call site must choose both.
     * This matches the constructor, which has no default for them either.
     */
    public fun globalActionToPrivacySettingsFragment(
      windowMode: WindowMode,
      isInOnboarding: Boolean,
      modalSpacer: Boolean = true,
      screenTitle: String = "PRIVACY_SETTINGS",
    ): NavDirections = GlobalActionToPrivacySettingsFragment(windowMode, isInOnboarding, modalSpacer,
        screenTitle)

    /**
     * Only userFlow must be given. A call such as actionAccount(flow) yields FULL_SCREEN with
     * three empty strings.
     */
    public fun actionAccount(
      userFlow: UserFlow,
      windowMode: WindowMode = WindowMode.FULL_SCREEN,
      idpId: String = "",
      recoveryToken: String = "",
      code: String = "",
    ): NavDirections = ActionAccount(userFlow, windowMode, idpId, recoveryToken, code)

    public fun actionThemeSettings(
      windowMode: WindowMode = WindowMode.MODAL,
      modalSpacer: Boolean = true,
    ): NavDirections = ActionThemeSettings(windowMode, modalSpacer)

    public fun actionGlobalMatchCenter(
      matchId: String,
      matchDayId: String,
      seasonId: String,
      competitionId: String,
      windowMode: WindowMode = WindowMode.MODAL,
    ): NavDirections = ActionGlobalMatchCenter(matchId, matchDayId, seasonId, competitionId,
        windowMode)

    /**
     * ActionOnlyNavDirections carries just the action id and an empty argument bundle, so no
     * custom class is needed for this action.
     */
    public fun actionGlobalMatchCenterWeb(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_match_center_web)

    public fun actionGlobalClub(
      clubId: String,
      threeLetterCode: String,
      shortName: String,
      windowMode: WindowMode = WindowMode.MODAL,
    ): NavDirections = ActionGlobalClub(clubId, threeLetterCode, shortName, windowMode)

    /**
     * A bare call yields a MODAL table request; pass a mode to override it.
     */
    public fun actionGlobalTable(windowMode: WindowMode = WindowMode.MODAL): NavDirections =
        ActionGlobalTable(windowMode)

    public fun actionGlobalStats(windowMode: WindowMode = WindowMode.NORMAL): NavDirections =
        ActionGlobalStats(windowMode)

    public fun actionGlobalHome(
      windowMode: WindowMode = WindowMode.NORMAL,
      mediaId: String? = null,
      sharedLinkUrl: String? = null,
    ): NavDirections = ActionGlobalHome(windowMode, mediaId, sharedLinkUrl)

    /**
     * eventId is the only required value; the window mode falls back to MODAL.
     */
    public fun actionGlobalEvratoFragment(
      eventId: String,
      windowMode: WindowMode = WindowMode.MODAL,
    ): NavDirections = ActionGlobalEvratoFragment(eventId, windowMode)

    /**
     * All parameters are optional, so callers usually pass only the filters they need, by name.
     */
    public fun actionGlobalMatches(
      windowMode: WindowMode = WindowMode.MODAL,
      clubId: String? = null,
      matchToScrollTo: String? = null,
      competitionId: String? = null,
      matchDayId: String? = null,
      seasonId: String? = null,
    ): NavDirections = ActionGlobalMatches(windowMode, clubId, matchToScrollTo, competitionId,
        matchDayId, seasonId)

    public fun actionGlobalWebViewFragment(
      teaserId: String,
      teaserUrl: String,
      windowMode: WindowMode = WindowMode.MODAL,
    ): NavDirections = ActionGlobalWebViewFragment(teaserId, teaserUrl, windowMode)

    /**
     * Named arguments are the clearest way to call this, since six of the eight parameters have
     * defaults and several share the String type.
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
    ): NavDirections = ActionGlobalToGame(gameUrl, gameId, windowMode, language, theme,
        oktaAccessToken, gameFeatures, gameHandlerID)

    public fun actionGlobalToGames(oktaAccessToken: String, windowMode: WindowMode =
        WindowMode.MODAL): NavDirections = ActionGlobalToGames(oktaAccessToken, windowMode)

    public fun actionGlobalMore(windowMode: WindowMode = WindowMode.MODAL, refreshAccessToken: Boolean =
        false): NavDirections = ActionGlobalMore(windowMode, refreshAccessToken)

    public fun actionNotificationsPreferences(windowMode: WindowMode = WindowMode.MODAL, modalSpacer: Boolean =
        true): NavDirections = ActionNotificationsPreferences(windowMode, modalSpacer)

    /**
     * playlistUrl has no default even though it is nullable, so callers must pass it, possibly as
     * null.
     */
    public fun actionAllVideos(
      playlistType: PlaylistType,
      playlistUrl: String?,
      title: String,
      screenName: String,
      titleFiltered: String? = "null",
      windowMode: WindowMode = WindowMode.FULL_SCREEN,
    ): NavDirections = ActionAllVideos(playlistType, playlistUrl, title, screenName, titleFiltered,
        windowMode)

    public fun actionArticle(
      articleUrl: String,
      mediaId: String = "",
      mediaTitle: String = "",
      mediaType: String = "",
      triggerSource: String = "",
      windowMode: WindowMode = WindowMode.MODAL,
    ): NavDirections = ActionArticle(articleUrl, mediaId, mediaTitle, mediaType, triggerSource,
        windowMode)

    /**
     * The arguments are forwarded in declaration order to the constructor, so reordering
     * parameters here requires the same change there to keep values in the right fields.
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
    ): NavDirections = ActionShortsPlayer(playlistType, playlistUrl, mediaId, triggerName, screenName,
        windowMode, loadSingleVideo, mediaPosition, sharedLinkUrl, recommendationId,
        recommendationTrackingParams, videoClips)

    public fun actionVideohubLoginWall(screenName: String, windowMode: WindowMode =
        WindowMode.MODAL): NavDirections = ActionVideohubLoginWall(screenName, windowMode)

    /**
     * Mirrors actionShortsPlayer for its first nine parameters, but defaults to MODAL rather than
     * FULL_SCREEN.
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
    ): NavDirections = ActionVideoPlayer(playlistType, playlistUrl, mediaId, triggerName, screenName,
        windowMode, loadSingleVideo, mediaPosition, sharedLinkUrl)
  }
}
