package com.ixlalia.account

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.ixlalia.MainNavGraphDirections
import com.ixlalia.R
import com.ixlalia.TriggerName
import com.ixlalia.home.VideoClip
import com.ixlalia.model.game.GameFeatureData
import com.ixlalia.model.home.RecommendationTrackingParameters
import com.ixlalia.ui.WindowMode
import com.ixlalia.videos.PlaylistType
import java.io.Serializable

/**
 * Holds the NavDirections for leaving the account screen. The three private classes below build
 * their own argument Bundles. Every other factory passes its arguments to MainNavGraphDirections,
 * which sets the destination and key names for those.
 */
class AccountFragmentDirections {
    /**
     * Data class, so two instances with equal arguments compare equal and share a hash code.
     */
    private data class ActionAccountToHome(
        val windowMode: WindowMode,
        val mediaId: String?,
        val sharedLinkUrl: String?,
    ) : NavDirections {
        override val actionId: Int = R.id.action_account_to_home

        override val arguments: Bundle
            /**
             * Each cast below runs only after the runtime class check above it has passed, so it
             * does not fail even though the compiler cannot prove it.
             */
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val result = Bundle()
                // Parcelable is tried first, so a type implementing both is stored with
                // putParcelable. A Kotlin enum class implements Serializable and takes the second
                // branch. If WindowMode is neither, no "windowMode" key is written and nothing is
                // thrown.
                if (Parcelable::class.java.isAssignableFrom(WindowMode::class.java)) {
                    result.putParcelable("windowMode", this.windowMode as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(WindowMode::class.java)) {
                    result.putSerializable("windowMode", this.windowMode as Serializable)
                }
                // Null values are stored as well. The key is present and reads back as null.
                result.putString("mediaId", this.mediaId)
                result.putString("sharedLinkUrl", this.sharedLinkUrl)
                return result
            }
    }

    private data class ActionAccountToAccountWeb(
        val webTarget: AccountWebFragment.WebTarget,
        val windowMode: WindowMode,
        val modalSpacer: Boolean,
        val idpId: String,
    ) : NavDirections{
        override val actionId: Int = R.id.action_account_to_accountWeb

        override val arguments: Bundle
            get() {
                val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(WindowMode::class.java)) {
                result.putParcelable("windowMode", this.windowMode as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(WindowMode::class.java)) {
                result.putSerializable("windowMode", this.windowMode as Serializable)
            }
            // Always written, so the key exists even when the value is false.
            result.putBoolean("modalSpacer", this.modalSpacer)
            // Unlike windowMode, a webTarget type that is neither Parcelable nor Serializable
            // throws here. The exception happens when arguments is read, not when the direction is
            // created.
            if (Parcelable::class.java.isAssignableFrom(AccountWebFragment.WebTarget::class.java)) {
                result.putParcelable("webTarget", this.webTarget as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(AccountWebFragment.WebTarget::class.java)) {
                result.putSerializable("webTarget", this.webTarget as Serializable)
            } else {
                throw UnsupportedOperationException("${AccountWebFragment.WebTarget::class.java.name} " +
                        "must implement Parcelable or Serializable or must be an Enum.")
            }
                // Reached only after the type checks. If an UnsupportedOperationException is
                // thrown above, no partial Bundle is returned.
                result.putString("idpId", this.idpId)
                return result
            }
    }

    private data class ActionAccountToEmailDoi(
        val windowMode: WindowMode,
        val screenTitle: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_account_to_email_doi

        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val result = Bundle()
                // Same storage rule as in ActionAccountToHome: Parcelable first, then
                // Serializable, otherwise the key is left out.
                if (Parcelable::class.java.isAssignableFrom(WindowMode::class.java)) {
                    result.putParcelable("windowMode", this.windowMode as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(WindowMode::class.java)) {
                    result.putSerializable("windowMode", this.windowMode as Serializable)
                }
                // screenTitle is non-null here. The factory defaults it to "SIGNUP".
                result.putString("screenTitle", this.screenTitle)
                return result
            }
    }

    /**
     * These defaults decide presentation when a caller omits windowMode. Most targets are MODAL.
     * Account and the players use FULL_SCREEN, except the video player, which is MODAL. Home and
     * stats use NORMAL. Login, signup and email DOI use CUSTOM_SIGNUP.
     */
    companion object {
        /**
         * Action going to the account screen, depending on the passed param [userFlow]
         * @param userFlow indicates which flow this represents.
         * @param windowMode indicates which style type the view should have. Normally this is fullscreen.
         * @param idpId is the optional identity provider id
         * @param recoveryToken is optional for setting a new password
         * @param code is optional
         */
        fun actionAccount(
            userFlow: UserFlow,
            windowMode: WindowMode = WindowMode.FULL_SCREEN,
            idpId: String = "",
            recoveryToken: String = "",
            code: String = ""
        ): NavDirections {
            // The account entry is a global action, so this delegates instead of building a Bundle
            // here. Omitted optional strings are sent as empty strings, not left out.
            return MainNavGraphDirections.actionAccount(
                userFlow = userFlow,
                windowMode = windowMode,
                idpId = idpId,
                recoveryToken = recoveryToken,
                code = code
            )
        }

        /**
         * Action going from [AccountFragment] to [AccountWebFragment]
         * @param windowMode indicates which style type the view should have. Normally this is modal.
         * @param webTarget indicates which webpage should be displayed.
         * @param modalSpacer indicates if a top spacer should be added.
         * @param idpId is the optional identity provider id
         */
        fun actionAccountToAccountWeb(
            webTarget: AccountWebFragment.WebTarget,
            windowMode: WindowMode = WindowMode.MODAL,
            modalSpacer: Boolean = true,
            idpId: String = ""
        ): NavDirections {
            // Named arguments, so the order can differ from the constructor's without mixing up
            // values.
            return ActionAccountToAccountWeb(
                windowMode = windowMode,
                modalSpacer = modalSpacer,
                webTarget = webTarget,
                idpId = idpId
            )
        }

        /**
         * Action going from [AccountFragment] to email doi view.
         * @param windowMode indicates which style type the view should have. Normally this is custom signup.
         */
        fun actionAccountToEmailDoi(
            windowMode: WindowMode = WindowMode.CUSTOM_SIGNUP,
            screenTitle: String = "SIGNUP"
        ): NavDirections {
            return ActionAccountToEmailDoi(
                windowMode = windowMode,
                screenTitle = screenTitle
            )
        }

        /**
         * Action going to HomeFragment
         * @param windowMode indicates which style type the view should have.
         */
        fun actionAccountToHome(
            windowMode: WindowMode = WindowMode.NORMAL,
            mediaId: String? = null,
            sharedLinkUrl: String? = null
        ): NavDirections {
            // From account, home is reached through the local action id rather than the global
            // home actions below, although all of them take the same three arguments.
            return ActionAccountToHome(
                windowMode = windowMode,
                mediaId = mediaId,
                sharedLinkUrl = sharedLinkUrl,

            )
        }

        /**
         * Action going to AllVideosFragment
         */
        fun actionAllVideos(playlistType: PlaylistType, playlistUrl: String?, title: String, screenName: String, titleFiltered: String? = "null", windowMode: WindowMode = WindowMode.FULL_SCREEN): NavDirections {
            // titleFiltered defaults to the four-character text "null", not a null reference. A
            // caller that omits it sends that string.
            return MainNavGraphDirections.actionAllVideos(playlistType, playlistUrl, title, screenName, titleFiltered, windowMode)
        }

        /**
         * Action going to ArticleFragment
         * @param articleUrl Url of the article
         * @param windowMode indicates which style type the view should have. The current default is modal.
         */
        fun actionArticle(articleUrl: String, mediaId: String = "", mediaTitle: String = "", mediaType: String = "", triggerSource: String = "", windowMode: WindowMode = WindowMode.MODAL): NavDirections {
            return MainNavGraphDirections.actionArticle(articleUrl, mediaId, mediaTitle, mediaType, triggerSource, windowMode)
        }

        /**
         * Global action going to ClubFragment
         */
        fun actionGlobalClub(clubId: String, threeLetterCode: String, shortName: String, windowMode: WindowMode = WindowMode.MODAL): NavDirections {
            return MainNavGraphDirections.actionGlobalClub(clubId, threeLetterCode, shortName, windowMode)
        }

        /**
         * Global Action going to HomeFragment
         * @param windowMode indicates which style type the view should have.
         */
        fun actionGlobalHome(
            windowMode: WindowMode = WindowMode.NORMAL,
            mediaId: String? = null,
            sharedLinkUrl: String? = null
        ): NavDirections {
            return MainNavGraphDirections.actionGlobalHome(windowMode, mediaId, sharedLinkUrl)
        }

        /**
         * Global action going to MatchCenterFragment
         * @param matchId The id of the match to be shown
         */
        fun actionGlobalMatchCenter(matchId: String, matchDayId: String, seasonId: String, competitionId: String, windowMode: WindowMode = WindowMode.MODAL): NavDirections {
            // Four String ids are passed by position. Swapping any two still compiles, so the
            // order must match the callee's parameters.
            return MainNavGraphDirections.actionGlobalMatchCenter(matchId, matchDayId, seasonId, competitionId, windowMode)
        }

        /**
         * Global action going to web match center
         */
        fun actionGlobalMatchCenterWeb(): NavDirections {
            return MainNavGraphDirections.actionGlobalMatchCenterWeb()
        }

        /**
         * Global action going to MatchesFragment
         */
        fun actionGlobalMatches(windowMode: WindowMode = WindowMode.MODAL, clubId: String? = null, matchToScrollTo: String? = null, competitionId: String? = null, matchDayId: String? = null, seasonId: String? = null): NavDirections {
            // Five nullable Strings follow windowMode by position. A reordering here would not be
            // caught by the compiler.
            return MainNavGraphDirections.actionGlobalMatches(windowMode, clubId, matchToScrollTo, competitionId, matchDayId, seasonId)
        }

        /**
         * Global action going to EvratoWebFragment
         * @param eventId The id of the specific event that should be shown.
         */
        fun actionGlobalEvratoFragment(eventId: String, windowMode: WindowMode = WindowMode.MODAL): NavDirections {
            return MainNavGraphDirections.actionGlobalEvratoFragment(eventId, windowMode)
        }

        /**
         * Global action going to MoreFragment
         * @param windowMode indicates which style type the view should have.
         */
        fun actionGlobalMore(
            windowMode: WindowMode = WindowMode.MODAL,
            refreshAccessToken: Boolean = false
        ): NavDirections {
            return MainNavGraphDirections.actionGlobalMore(windowMode, refreshAccessToken)
        }

        /**
         * Global action going to StatsFragment
         */
        fun actionGlobalStats(windowMode: WindowMode = WindowMode.NORMAL): NavDirections {
            return MainNavGraphDirections.actionGlobalStats(windowMode)
        }

        /**
         * Global action going to TableFragment
         */
        fun actionGlobalTable(windowMode: WindowMode = WindowMode.MODAL): NavDirections {
            return MainNavGraphDirections.actionGlobalTable(windowMode)
        }

        /**
         * Global action going to GameWebViewFragment
         * @param gameId The id of the game to be shown
         */
        fun actionGlobalToGame(gameUrl: String, gameId: String, windowMode: WindowMode = WindowMode.MODAL, language: String = "de", theme: String = "light", oktaAccessToken: String = "", gameFeatures: Array<GameFeatureData>? = null, gameHandlerID: String? = null): NavDirections {
            // Passed by position. The Strings after windowMode and the two nullable trailing
            // arguments must stay in the callee's order. When omitted, language is "de" and theme
            // is "light".
            return MainNavGraphDirections.actionGlobalToGame(gameUrl, gameId, windowMode, language, theme,oktaAccessToken, gameFeatures, gameHandlerID)
        }

        /**
         * Global action going to GamesWebViewFragment
         */
        fun actionGlobalToGames(oktaAccessToken: String, windowMode: WindowMode = WindowMode.MODAL): NavDirections {
            return MainNavGraphDirections.actionGlobalToGames(oktaAccessToken, windowMode)
        }

        /**
         * Global action going to WebView Fragment
         * @param teaserId uniqueId of the teaser
         * @param teaserUrl link to the website
         * @param windowMode indicates which style type the view should have.
         */
        fun actionGlobalWebViewFragment(teaserId: String, teaserUrl: String, windowMode: WindowMode = WindowMode.MODAL): NavDirections {
            return MainNavGraphDirections.actionGlobalWebViewFragment(teaserId, teaserUrl, windowMode)
        }

        /**
         * Global action going to the notification preferences
         */
        fun actionNotificationsPreferences(windowMode: WindowMode = WindowMode.MODAL, modalSpacer: Boolean = true): NavDirections {
            return MainNavGraphDirections.actionNotificationsPreferences(windowMode, modalSpacer)
        }

        /**
         * Global action going to ShortsPlayerFragment
         * @param playlistType type of the playlist url
         * @param playlistUrl for loading more videos later on
         * @param mediaId video that should be shown in the start.
         * @param triggerName describes the source of the entrance into the VOD.
         * @param windowMode indicates which style type the view should have. Normally this is fullscreen.
         * @param loadSingleVideo setting this flag will result in only the current video being shown.
         * @param mediaPosition media position to play the media from
         * @param sharedLinkUrl shared video url used to fetch media detail
         */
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

        ): NavDirections {
            // Named arguments keep the twelve parameters, several of them Strings, from being
            // mixed up. sharedLinkUrl defaults to the text "null", not a null reference, unlike
            // recommendationId, recommendationTrackingParams and videoClips.
            return MainNavGraphDirections.actionShortsPlayer(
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
        }

        /**
         * Global action going to [ThemeSettingsFragment]
         * @param windowMode indicates which style type the view should have. Normally this is modal.
         * @param modalSpacer indicates if a top spacer should be added.
         */
        fun actionThemeSettings(windowMode: WindowMode = WindowMode.MODAL, modalSpacer: Boolean = true): NavDirections {
            return MainNavGraphDirections.actionThemeSettings(windowMode, modalSpacer)
        }

        /**
         * Global action going to VideoPlayerFragment
         * @param playlistType type of the playlist url
         * @param playlistUrl for loading more videos later on
         * @param mediaId video that should be shown in the start.
         * @param triggerName describes the source of the entrance into the VOD.
         * @param windowMode indicates which style type the view should have. Normally this is modal.
         * @param loadSingleVideo setting this flag will result in only the current video being shown.
         * @param mediaPosition media position to play the media from
         * @param sharedLinkUrl shared video url used to fetch media detail
         */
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
        ): NavDirections {
            // Same arguments as the shorts player minus the recommendation data and clips. Unlike
            // the shorts player, it defaults to MODAL rather than FULL_SCREEN. sharedLinkUrl again
            // defaults to the text "null".
            return MainNavGraphDirections.actionVideoPlayer(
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
        }

        /**
         * Global action going to VOD login wall
         * @param screenName indicates the screen that is the target of the call
         */
        fun actionVideohubLoginWall(
            screenName: String,
            windowMode: WindowMode = WindowMode.MODAL
        ): NavDirections {
            return MainNavGraphDirections.actionVideohubLoginWall(screenName, windowMode)
        }

        /**
         * Global action to FavoriteClubFragment
         * @param windowMode indicates which style type the view should have. The default is modal.
         * @param screenTitle title of the screen
         */
        fun globalActionToFavoriteClubSelectionFragment(
            windowMode: WindowMode = WindowMode.MODAL,
            screenTitle: String = "FAVORITE_CLUB"
        ): NavDirections {
            return MainNavGraphDirections.globalActionToFavoriteClubSelectionFragment(
                windowMode, screenTitle)
        }

        /**
         * Global action to FollowedClubsSelectionFragment
         */
        fun globalActionToFollowedClubsSelectionFragment(
            windowMode: WindowMode = WindowMode.MODAL,
            screenTitle: String = "FOLLOWED_CLUB"
        ): NavDirections {
            return MainNavGraphDirections.globalActionToFollowedClubsSelectionFragment(windowMode = windowMode, screenTitle = screenTitle)
        }

        /**
         * Global action going to Login Fragment
         * @param windowMode indicates which style type the view should have.
         * @param screenTitle title of the screen
         **/
        fun globalActionToLoginFragment(
            windowMode: WindowMode = WindowMode.CUSTOM_SIGNUP,
            modalSpacer: Boolean = true,
            screenTitle: String = "LOGIN"
        ): NavDirections {
            // Passed by position: windowMode, then modalSpacer, then screenTitle.
            return MainNavGraphDirections.globalActionToLoginFragment(windowMode, modalSpacer, screenTitle)
        }

        /**
         * Global action to HomeFragment
         * @param windowMode indicates which style type the view should have.
         */
        fun globalActionToHomeFragment(
            windowMode: WindowMode = WindowMode.NORMAL,
            mediaId: String? = null,
            sharedLinkUrl: String? = null
        ): NavDirections {
            // Delegates to a different global action than actionGlobalHome, although both take the
            // same three arguments.
            return MainNavGraphDirections.globalActionToHomeFragment(windowMode, mediaId, sharedLinkUrl)
        }

        /**
         * Global Action going to LivestreamFragment
         * @param matchId The id of the match to be shown
         * @param windowMode indicates which style type the view should have. Normally this is modal.
         */
        fun globalActionToLiveStreamFragment(
            matchId: String,
            windowMode: WindowMode = WindowMode.MODAL
        ): NavDirections {
            return MainNavGraphDirections.globalActionToLiveStreamFragment(matchId, windowMode)
        }

        /**
         * Global action going to OnboardingFollowedClubsSelectionFragment
         */
        fun globalActionToOnboardingFollowedClubsSelectionFragment(
            windowMode: WindowMode = WindowMode.MODAL,
            screenTitle: String = "FOLLOWED_CLUB"
        ): NavDirections {
            return MainNavGraphDirections.globalActionToOnboardingFollowedClubsSelectionFragment(windowMode = windowMode, screenTitle = screenTitle)
        }

        /**
         * Global Action to Privacy Fragment
         */
        fun globalActionToPrivacyFragment(
            windowMode: WindowMode = WindowMode.MODAL,
            modalSpacer: Boolean = true
        ): NavDirections {
            return MainNavGraphDirections.globalActionToPrivacyFragment(windowMode, modalSpacer)
        }

        /**
         * Global Action to Privacy settings Fragment
         */
        fun globalActionToPrivacySettingsFragment(
            windowMode: WindowMode,
            isInOnboarding: Boolean,
            modalSpacer: Boolean = true,
            screenTitle: String = "PRIVACY_SETTINGS"
        ): NavDirections {
            // windowMode and isInOnboarding have no defaults, so every caller must choose them.
            return MainNavGraphDirections.globalActionToPrivacySettingsFragment(windowMode, isInOnboarding, modalSpacer, screenTitle)
        }

        /**
         * Account action to SignUpFragment
         */
        fun globalActionToSignupFragment(
            windowMode: WindowMode = WindowMode.CUSTOM_SIGNUP,
            modalSpacer: Boolean = true,
            screenTitle: String = "SIGNUP",
            isSignup: Boolean = true
        ): NavDirections {
            // Passed by position. modalSpacer and isSignup are both Booleans, so swapping them
            // would not cause a compile error.
            return MainNavGraphDirections.globalActionToSignupFragment(windowMode, modalSpacer, screenTitle, isSignup)
        }
    }
}
