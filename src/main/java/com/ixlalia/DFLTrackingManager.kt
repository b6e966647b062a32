/*
 * Turns app actions into analytics events and user properties. Each public track or log method
 * builds a DFLTrackingEvent, through TrackingEventBuilder or the deprecated
 * DFLTrackingEventBuilder, and hands it to send. send adds product and season keys and forwards
 * the same map to Firebase Analytics and Amplitude. User-property setters go through
 * setUserProperty and applyUserProperty instead. Every public path except logNonFatalError first
 * passes whenTrackingEnabled, which rereads the persisted flag on each call and, once per
 * instance, pushes the constructor's properties before anything else.
 */
package com.ixlalia

import android.content.Context
import android.os.Bundle
import com.amplitude.android.Amplitude
import com.amplitude.core.events.Identify
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ixlalia.DFLApplication.Companion.Competitions
import com.ixlalia.account.model.ProfileResponseBody
import com.ixlalia.firebase.ThemeTracking
import com.ixlalia.model.club.Club
import com.ixlalia.persistence.Persistence
import com.ixlalia.privacy.sdks.AdjustSdk
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Outbound link context for the AWS match facts page.
 */
val awsMatchFactsLinkContext = OutboundLinkContext("aws_match_facts")
/**
 * Outbound link context for the tickets page.
 */
val ticketsLinkContext = OutboundLinkContext("tickets")

/**
 * The app's central tracker.
 *
 * Events and user properties go to Firebase Analytics and Amplitude (sign-up success and live stream
 * starts also to Adjust), screens go to the survey SDK (Lorrovia). Nothing is sent while tracking is
 * disabled ([Persistence.isTrackingEnabled]); only [logNonFatalError] always reaches Crashlytics,
 * since crash reports are not tracking.
 *
 * The user properties known at construction (language, privacy policy, push registration, push
 * status, installation) are sent as soon as tracking is enabled.
 */
@Suppress("DEPRECATION", "TooManyFunctions", "LongParameterList")
class DFLTrackingManager(
    private val firebaseAnalytics: FirebaseAnalytics,
    private val amplitude: Amplitude,
    private val adjustSdk: AdjustSdk,
    private val langCode: String,
    private val hideConsents: Boolean,
    private val physicalSubscription: Boolean,
    private val followedClubs: String,
    private val seasonId: String,
    private val persistence: Persistence,
    private val surveySdk: SurveySdk,
    private val installation: String,
    applicationScope: CoroutineScope,
) {

    // Set once by sendInitialUserProperties and never reset. Its compareAndSet lets exactly one
    // caller, out of the init coroutine and any concurrent tracking calls, send the constructor's
    // properties. Turning tracking off and on again therefore does not resend them.
    private val initialUserPropertiesSent = AtomicBoolean(false)

    init {
        // The check runs in a coroutine on applicationScope, so the constructor returns before it.
        // If tracking is off at that moment, the properties wait for the first later call that
        // finds it on.
        applicationScope.launch {
            if (persistence.isTrackingEnabled()) sendInitialUserProperties()
        }
    }

    /* ---------- screens ---------- */

    fun trackScreenView(screenName: String) = send(
        TrackingEventBuilder(EventName.SCREEN_VIEW)
            .add(Property.SCREEN_NAME, screenName)
            .build()
    )

    // Survey SDK events bypass send, so they carry no product or season keys and never reach
    // Firebase or Amplitude.
    fun logLorroviaScreenTrackingEvent(name: String, context: Context) = whenTrackingEnabled {
        surveySdk.sendEvent(context, name)
    }

    fun logLorroviaEpgLinkOutTrackingEvent(context: Context) = whenTrackingEnabled {
        surveySdk.sendEvent(context, LORROVIA_EVENT_EPG_LINK_OUT)
    }

    fun trackPlayReviewImpression(screenName: String) = send(
        TrackingEventBuilder(EVENT_PLAY_REVIEW_IMPRESSION)
            .add(Property.SCREEN_NAME, screenName)
            .build()
    )

    /* ---------- errors and built-in events ---------- */

    fun logNonFatalError(throwable: Throwable) {
        // Not wrapped in whenTrackingEnabled, so this records even while tracking is disabled, and
        // it does not trigger the initial user properties.
        FirebaseCrashlytics.getInstance().recordException(throwable)
    }

    // Logs with null parameters and bypasses send, so it adds no product or season keys and skips
    // Amplitude.
    fun logFirebaseBuiltinEvent(eventName: String) = whenTrackingEnabled {
        firebaseAnalytics.logEvent(eventName, null)
    }

    /* ---------- links, banners, sharing ---------- */

    fun trackOutboundClick(screenName: String, url: String, linkContext: OutboundLinkContext) = send(
        TrackingEventBuilder(EventName.OUTBOUND_CLICK)
            .add(Property.SCREEN_NAME, screenName)
            .add(Property.OUTBOUND_LINK, url)
            .add(Property.OUTBOUND_LINK_CONTEXT, linkContext.value)
            .build()
    )

    // Uses the local broadcaster key rather than a Property constant; send still appends the
    // product and season keys.
    fun logEpgClick(broadcasterName: String, screenName: String) = send(
        TrackingEventBuilder(EVENT_EPG_CLICK)
            .add(Property.SCREEN_NAME, screenName)
            .add(KEY_BROADCASTER, broadcasterName)
            .build()
    )

    // Events built with DFLTrackingEventBuilder store category, screen name and label under that
    // builder's own key names, not the Property keys used by TrackingEventBuilder events, so the
    // two kinds differ in shape.
    fun trackAwsMatchFactsBannerImpression(screenName: String, eventLabel: String) = send(
        DFLTrackingEventBuilder()
            .setEventName(EVENT_AWS_BANNER_IMPRESSION)
            .setEventCategory(EventCategory.CONTENT.value)
            .setEventScreenName(screenName)
            .setEventLabel(eventLabel)
            .build()
    )

    fun trackAwsMatchFactsBannerClick(screenName: String, eventLabel: String) = send(
        DFLTrackingEventBuilder()
            .setEventName(EVENT_AWS_BANNER_CLICK)
            .setEventCategory(EventCategory.CONTENT.value)
            .setEventScreenName(screenName)
            .setEventLabel(eventLabel)
            .build()
    )

    fun trackShareEvent(eventLabel: String) = send(
        DFLTrackingEventBuilder()
            .setEventName(EVENT_SHARE)
            .setEventCategory(EventCategory.CONTENT.value)
            .setEventLabel(eventLabel)
            .build()
    )

    fun trackSocialShareEvent(screenName: String, mediaType: MediaType, mediaId: String, mediaTitle: String) = send(
        TrackingEventBuilder(EventName.SOCIAL_SHARE)
            .add(Property.SCREEN_NAME, screenName)
            .add(Property.MEDIA_TYPE, mediaType.value)
            .add(Property.MEDIA_ID, mediaId)
            .add(Property.MEDIA_TITLE, mediaTitle)
            .build()
    )

    /* ---------- content ---------- */

    fun trackArticleViewEvent(
        screenName: String,
        mediaId: String,
        mediaTitle: String,
        triggerSource: String,
        mediaType: String,
        articleUrl: String,
    ) = send(
        TrackingEventBuilder(EventName.ARTICLE_VIEW)
            .add(Property.SCREEN_NAME, screenName)
            .add(Property.ARTICLE_ID, mediaId)
            .add(Property.ARTICLE_NAME, mediaTitle)
            .add(Property.TRIGGER_SOURCE, triggerSource)
            .add(Property.MEDIA_TYPE, mediaType)
            .add(Property.ARTICLE_URL, articleUrl)
            .build()
    )

    fun trackRecommendedArticleClickEvent(articleUrl: String) = send(
        TrackingEventBuilder(EVENT_RECOMMENDED_ARTICLE_CLICK)
            .add(Property.ARTICLE_URL, articleUrl)
            .build()
    )

    // status maps the flag to ENABLED or DISABLED, and that constant's value becomes the label;
    // for example, false sends DISABLED's value.
    fun trackShowRecommendations(isAvailable: Boolean) = send(
        DFLTrackingEventBuilder()
            .setEventName(EVENT_SHOW_RECOMMENDATIONS)
            .setEventCategory(EventCategory.CONTENT.value)
            .setEventLabel(status(isAvailable).value)
            .build()
    )

    // mediaPosition is sent as its decimal string, for example 3 becomes "3". Every property value
    // must be a String, because send copies each entry into the Bundle with putString.
    fun trackTeaserClick(
        screenName: String,
        mediaTitle: String,
        mediaType: String,
        mediaId: String,
        mediaPosition: Int,
    ) = send(
        TrackingEventBuilder(EventName.TEASER_CLICK)
            .add(Property.SCREEN_NAME, screenName)
            .add(Property.MEDIA_TITLE, mediaTitle)
            .add(Property.MEDIA_TYPE, mediaType)
            .add(Property.MEDIA_ID, mediaId)
            .add(Property.MEDIA_POSITION, mediaPosition.toString())
            .build()
    )

    fun trackEventPromotionClickEvent(screenName: String, teaserId: String) = send(
        TrackingEventBuilder(EventName.EVENTPROMOTION_CLICK)
            .add(Property.SCREEN_NAME, screenName)
            .add(Property.PROMOTION_CONTENT, teaserId)
            .build()
    )

    fun trackGoalClipLaunch(entryPoint: String) = send(
        DFLTrackingEventBuilder()
            .setEventName(EVENT_GOAL_CLIP_LAUNCH)
            .setEventCategory(EventCategory.CONTENT.value)
            .setEventLabel(entryPoint)
            .build()
    )

    // The media type is fixed to the goal-clip value, so callers pass only the id and the screen.
    fun trackGoalClipShare(mediaId: String, screenName: String) = send(
        TrackingEventBuilder(EVENT_GOAL_CLIP_SHARE)
            .add(Property.SCREEN_NAME, screenName)
            .add(Property.MEDIA_ID, mediaId)
            .add(Property.MEDIA_TYPE, MediaType.GOAL_CLIP.value)
            .build()
    )

    fun trackFilterGoalClips(filterApplied: Boolean) = send(
        DFLTrackingEventBuilder()
            .setEventName(EVENT_FILTER_GOAL_CLIPS)
            .setEventCategory(EventCategory.CONTENT.value)
            .setEventLabel(status(filterApplied).value)
            .build()
    )

    // One event object goes first to send and then to Adjust with the video-view token. Each step
    // checks the tracking flag on its own, so both are skipped while tracking is off.
    fun trackLiveStreamStart(matchId: String) {
        val event = TrackingEventBuilder(EventName.LIVESTREAM_START)
            .add(Property.LIVESTREAM_MATCH_ID, matchId)
            .build()
        send(event)
        whenTrackingEnabled { adjustSdk.track(event, AdjustSdk.EVENT_TOKEN_VIDEO_VIEW) }
    }

    /* ---------- games ---------- */

    fun trackGameClickEvent(screenName: String, gameId: String) = send(
        TrackingEventBuilder(EventName.GAME_CLICK)
            .add(Property.SCREEN_NAME, screenName)
            .add(Property.GAME_ID, gameId)
            .add(Property.EVENT_CATEGORY, EventCategory.GAMES.value)
            .build()
    )

    fun trackGameStartEvent(screenName: String, gameId: String) = send(
        TrackingEventBuilder(EventName.GAME_START)
            .add(Property.SCREEN_NAME, screenName)
            .add(Property.GAME_ID, gameId)
            .add(Property.EVENT_CATEGORY, EventCategory.GAMES.value)
            .build()
    )

    fun trackGameShareEvent(gameId: String) = send(
        TrackingEventBuilder(EventName.GAME_SHARE)
            .add(Property.GAME_ID, gameId)
            .add(Property.EVENT_CATEGORY, EventCategory.GAMES.value)
            .build()
    )

    /* ---------- matches, table, line-up ---------- */

    fun trackMatchSubscription(subscribed: Boolean, matchId: String, tla1: String, tla2: String, position: String) =
        send(
            DFLTrackingEventBuilder()
                .setEventName(EVENT_MATCH_SUBSCRIPTION)
                .setEventCategory(EventCategory.GENERAL.value)
                .setEventAction(subscriptionAction(subscribed))
                .setEventLabel("$tla1-$tla2")
                .setTechnicalEventLabel(matchId)
                .setEventScreenName(position)
                .build()
        )

    // Here the position argument is stored under the screen-name key, as in
    // trackHorizontalTableFullClick below.
    fun trackHorizontalTableClubClick(clubId: String, position: String) = send(
        TrackingEventBuilder(EventName.HORIZONTAL_TABLE_CLUB_CLICK)
            .add(Property.SCREEN_NAME, position)
            .add(Property.SELECTED_CLUB, clubId)
            .add(Property.EVENT_CATEGORY, EventCategory.HORIZONTAL_TABLE.value)
            .build()
    )

    fun trackHorizontalTableFullClick(position: String) = send(
        TrackingEventBuilder(EventName.HORIZONTAL_TABLE_FULL_CLICK)
            .add(Property.SCREEN_NAME, position)
            .add(Property.EVENT_CATEGORY, EventCategory.HORIZONTAL_TABLE.value)
            .build()
    )

    fun trackAveragePositionSwitch(selected: Boolean) = send(
        DFLTrackingEventBuilder()
            .setEventName(EVENT_AVERAGE_POSITION_SWITCH)
            .setEventCategory(EventCategory.CONTENT.value)
            .setEventLabel(status(selected).value)
            .build()
    )

    /* ---------- clubs ---------- */

    fun trackClubSubscription(subscribed: Boolean, club: Club, position: String) = send(
        DFLTrackingEventBuilder()
            .setEventName(EVENT_CLUB_SUBSCRIPTION)
            .setEventCategory(EventCategory.GENERAL.value)
            .setEventAction(subscriptionAction(subscribed))
            .setEventLabel(club.threeLetterCode)
            .setTechnicalEventLabel(club.dflDatalibraryClubId)
            .setEventScreenName(position)
            .build()
    )

    fun trackFavoriteClubSelection(clubId: String, eventCategory: EventCategory) = send(
        TrackingEventBuilder(EventName.FAVORITE_CLUB_SELECT)
            .add(Property.FAVORITE_CLUB, clubId)
            .add(Property.EVENT_CATEGORY, eventCategory.value)
            .build()
    )

    // Club ids are joined with a comma and no space, for example ["a", "b"] gives "a,b".
    fun trackFollowedClubSelection(followedClubIds: List<String>, eventCategory: EventCategory) = send(
        TrackingEventBuilder(EventName.ADDITIONAL_CLUB_SELECT)
            .add(Property.INTERESTED_CLUBS, followedClubIds.joinToString(","))
            .add(Property.EVENT_CATEGORY, eventCategory.value)
            .build()
    )

    /* ---------- onboarding ---------- */

    fun trackOnboardingStart() = send(
        TrackingEventBuilder(EventName.ONBOARDING_START)
            .add(Property.EVENT_CATEGORY, EventCategory.ONBOARDING.value)
            .build()
    )

    fun trackOnboardingStepSkip(screenName: String) = send(
        TrackingEventBuilder(EventName.ONBOARDING_SKIP)
            .add(Property.SCREEN_NAME, screenName)
            .add(Property.EVENT_CATEGORY, EventCategory.ONBOARDING.value)
            .build()
    )

    fun trackOnboardingNavigateBack(screenName: String) = send(
        TrackingEventBuilder(EventName.NAVIGATE_BACK)
            .add(Property.SCREEN_NAME, screenName)
            .add(Property.EVENT_CATEGORY, EventCategory.ONBOARDING.value)
            .build()
    )

    // The competition is sent as its dflCompetitionId, not as the enum constant's name.
    fun trackOnboardingCompetitionSwitch(screenName: String, competition: Competitions) = send(
        TrackingEventBuilder(EventName.COMPETITION_SWITCH)
            .add(Property.SCREEN_NAME, screenName)
            .add(Property.COMPETITION, competition.dflCompetitionId)
            .add(Property.EVENT_CATEGORY, EventCategory.ONBOARDING.value)
            .build()
    )

    fun trackOnboardingLoginStart(screenName: String) = send(
        TrackingEventBuilder(EventName.LOGIN_START)
            .add(Property.SCREEN_NAME, screenName)
            .add(Property.EVENT_CATEGORY, EventCategory.ONBOARDING.value)
            .build()
    )

    // Action and label are passed through as given, so callers decide their wording.
    fun logOnboardingTrackingEvent(action: String, additionalValue: String) = send(
        DFLTrackingEventBuilder()
            .setEventName(EVENT_ONBOARDING)
            .setEventCategory(EventCategory.ONBOARDING.value)
            .setEventAction(action)
            .setEventLabel(additionalValue)
            .build()
    )

    fun trackTermsOfService(screenName: String, eventCategory: EventCategory) = send(
        TrackingEventBuilder(EventName.TERMS_OF_SERVICE)
            .add(Property.SCREEN_NAME, screenName)
            .add(Property.EVENT_CATEGORY, eventCategory.value)
            .build()
    )

    fun trackPrivacyPolicy(screenName: String, eventCategory: EventCategory) = send(
        TrackingEventBuilder(EventName.PRIVACY_POLICY)
            .add(Property.SCREEN_NAME, screenName)
            .add(Property.EVENT_CATEGORY, eventCategory.value)
            .build()
    )

    /* ---------- push ---------- */

    fun trackPushNotificationImpression(eventAction: String?) = send(
        DFLTrackingEventBuilder()
            .setEventName(EVENT_PUSH_NOTIFICATION_IMPRESSION)
            .setEventCategory(EventCategory.GLOBAL.value)
            .apply { if (eventAction != null) setEventAction(eventAction) }
            .build()
    )

    // Types are joined by their value with commas, and granted maps to ENABLED or DISABLED through
    // status.
    fun trackPushNotificationActivate(
        granted: Boolean,
        profileCreationScreenName: String,
        pushNotificationsType: List<PushNotificationType>,
    ) = send(
        TrackingEventBuilder(EventName.PUSH_NOTIFICATION_ACTIVATE)
            .add(Property.SCREEN_NAME, profileCreationScreenName)
            .add(Property.PUSH_NOTIFICATION_STATUS, status(granted).value)
            .add(Property.PUSH_NOTIFICATION_TYPE, pushNotificationsType.joinToString(",") { it.value })
            .build()
    )

    /* ---------- account ---------- */

    fun trackLoginSuccess(screenName: String) = send(
        TrackingEventBuilder(EventName.LOGIN_SUCCESS)
            .add(Property.SCREEN_NAME, screenName)
            .add(Property.EVENT_CATEGORY, EventCategory.LOGIN.value)
            .build()
    )

    // Mirrors trackLiveStreamStart: the same event goes to send and then to Adjust with the
    // sign-up token, and each step is gated separately.
    fun trackSignUpSuccess(screenName: String) {
        val event = TrackingEventBuilder(EventName.SIGNUP_SUCCESS)
            .add(Property.SCREEN_NAME, screenName)
            .add(Property.EVENT_CATEGORY, EventCategory.SIGNUP.value)
            .build()
        send(event)
        whenTrackingEnabled { adjustSdk.track(event, AdjustSdk.EVENT_TOKEN_SIGNUP_SUCCESS) }
    }

    fun trackProfileDelete() = send(
        TrackingEventBuilder(EventName.PROFILE_DELETE)
            .add(Property.EVENT_CATEGORY, EventCategory.MORE.value)
            .build()
    )

    fun trackLanguageChangedEvent(eventLabel: String) = send(
        DFLTrackingEventBuilder()
            .setEventName(EVENT_LANGUAGE_CHANGE)
            .setEventCategory(EventCategory.MORE.value)
            .setEventLabel(eventLabel)
            .build()
    )

    /* ---------- user properties ---------- */

    fun setOktaUid(oktaUid: String?) = whenTrackingEnabled {
        // The same id, including null, goes to both SDKs, and only while tracking is on.
        firebaseAnalytics.setUserId(oktaUid)
        amplitude.setUserId(oktaUid)
    }

    fun setUserProfileProperties(profile: ProfileResponseBody) {
        // YEAR_PATTERN takes the first run of four digits anywhere in the birthdate. If there is
        // none, no property is set, and no other profile field is used.
        YEAR_PATTERN.find(profile.dflBirthdate)?.let {
            setUserProperty(UserProperty.USER_YEAR_OF_BIRTH, it.value)
        }
    }

    // Uses the local key and values from the companion object rather than a UserProperty constant.
    fun setUserLoginStatus(loggedIn: Boolean) =
        setUserProperty(USER_LOGIN_STATUS, if (loggedIn) LOGGED_IN else LOGGED_OUT)

    /** Without an identity provider the user logged in with e-mail. */
    fun setUserLoginProvider(idpId: String?) = setUserProperty(
        UserProperty.USER_LOGIN_PROVIDER,
        idpId.takeUnless { it.isNullOrEmpty() } ?: LoginProvider.E_MAIL.value
    )

    // Inverted: an opt-out of true sets the partner opt-in property to DISABLED, and false sets it
    // to ENABLED.
    fun setCdpOptOut(optOut: Boolean) = setUserProperty(UserProperty.USER_PARTNER_OPT_IN, status(!optOut).value)

    fun setPrivacyPolicyAccepted(accepted: Boolean) =
        setUserProperty(UserProperty.USER_PRIVACY_POLICY, status(accepted).value)

    fun setFavoriteClub(clubId: String) = setUserProperty(UserProperty.USER_FAVORITE_CLUB, clubId)

    // Reads persistence at call time: the result is ENABLED when at least one followed club id is
    // stored, otherwise DISABLED.
    fun setUserFollowedAdditionalClubs() = setUserProperty(
        UserProperty.USER_FOLLOW_ADDITIONAL_CLUBS,
        status(persistence.followedClubsDFLIds.isNotEmpty()).value
    )

    fun setUserPushNotificationStatus(status: UserPropertiesStatus) =
        setUserProperty(UserProperty.USER_PUSH_NOTIFICATION_STATUS, status.value)

    // Uses the same property key that sendInitialUserProperties fills from physicalSubscription,
    // so a later call here overwrites that initial value.
    fun setPushEnabled(enabled: Boolean) = setUserProperty(UserProperty.USER_PUSH_NOTIFICATIONS, status(enabled).value)

    // Uses the same property key that sendInitialUserProperties fills from followedClubs, so a
    // later call replaces that value.
    fun setPushStatus(subscribedMatches: String) = setUserProperty(UserProperty.USER_PUSH_STATUS, subscribedMatches)

    // The prefix and suffix are stripped only where present, then the result is lowercased. For
    // example, a name ANALYTICS_DARK_VALUE becomes dark, while a name without them is only
    // lowercased.
    fun setTheme(theme: ThemeTracking) = setUserProperty(
        USER_THEME,
        theme.name.removePrefix(THEME_PREFIX).removeSuffix(THEME_SUFFIX).lowercase()
    )

    /** An event that a web page logs through the AnalyticsWebInterface. */
    fun logWebEvent(name: String, params: Map<String, String>) = send(TrackingEventBuilder(name).addAll(params).build())

    /** A user property that a web page sets through the AnalyticsWebInterface. */
    fun logWebUserProperty(name: String, value: String?) = setUserProperty(name, value.orEmpty())

    /* ---------- sending ---------- */

    /** Runs [block] only while tracking is enabled; sends the constructor's user properties first. */
    private inline fun whenTrackingEnabled(block: () -> Unit) {
        // Reread on every call, so a change to the persisted flag takes effect with the next event
        // without rebuilding the manager.
        if (!persistence.isTrackingEnabled()) return
        // Runs before block so the first enabled call sends the constructor's properties ahead of
        // its own event or property; after that first send it returns at once.
        sendInitialUserProperties()
        block()
    }

    private fun sendInitialUserProperties() {
        // Only the caller that flips false to true goes on; all later callers, concurrent ones
        // included, return immediately.
        if (!initialUserPropertiesSent.compareAndSet(false, true)) return
        // Applied directly through applyUserProperty because the caller has already checked
        // tracking; each of the five pairs goes to both Firebase and Amplitude.
        listOf(
            UserProperty.USER_ID to installation,
            UserProperty.USER_LANGUAGE to langCode,
            UserProperty.USER_PRIVACY_POLICY to status(hideConsents).value,
            UserProperty.USER_PUSH_NOTIFICATIONS to status(physicalSubscription).value,
            UserProperty.USER_PUSH_STATUS to followedClubs,
        ).forEach { (name, value) -> applyUserProperty(name, value) }
    }

    private fun send(event: DFLTrackingEvent) = whenTrackingEnabled {
        // Map plus builds a new map and is right-biased: if an event already carries the product
        // or season key, the value added here replaces it, and the event's own map is left
        // unchanged.
        val properties = event.data + (Property.PRODUCT to SinglePropertyValue.PRODUCT_NAME) +
            (KEY_SEASON_ID to seasonId)
        val bundle = Bundle().apply {
            // Firebase takes a Bundle, so every entry is copied in as a string; Amplitude gets the
            // same merged map directly.
            properties.forEach { (key, value) -> putString(key, value) }
        }
        firebaseAnalytics.logEvent(event.name, bundle)
        amplitude.track(event.name, properties)
    }

    // The gated entry point for every public property setter; sendInitialUserProperties skips it
    // because it already runs inside a gate.
    private fun setUserProperty(name: String, value: String) = whenTrackingEnabled {
        applyUserProperty(name, value)
    }

    private fun applyUserProperty(name: String, value: String) {
        // Ungated, so every caller must check tracking first. The same name and value are written
        // to Firebase and sent to Amplitude as an Identify set.
        firebaseAnalytics.setUserProperty(name, value)
        amplitude.identify(Identify().set(name, value))
    }

    // Shared mapping for every on/off property and label: true gives ENABLED, false gives
    // DISABLED.
    private fun status(enabled: Boolean) = if (enabled) UserPropertiesStatus.ENABLED else UserPropertiesStatus.DISABLED

    // Gives the action strings for match and club subscription events: true is Subscribe, false is
    // Unsubscribe.
    private fun subscriptionAction(subscribed: Boolean) = if (subscribed) ACTION_SUBSCRIBE else ACTION_UNSUBSCRIBE

    private companion object {
        const val EVENT_AVERAGE_POSITION_SWITCH = "average_position_switch"
        const val EVENT_AWS_BANNER_CLICK = "aws_match_facts_banner_click"
        const val EVENT_AWS_BANNER_IMPRESSION = "aws_match_facts_banner_impression"
        const val EVENT_CLUB_SUBSCRIPTION = "club_subscription"
        const val EVENT_EPG_CLICK = "epg_click"
        const val EVENT_FILTER_GOAL_CLIPS = "filter_goal_clips"
        const val EVENT_GOAL_CLIP_LAUNCH = "goal_clip_launch"
        const val EVENT_GOAL_CLIP_SHARE = "goal_clip_share"
        const val EVENT_LANGUAGE_CHANGE = "language_change"
        const val EVENT_MATCH_SUBSCRIPTION = "match_subscription"
        const val EVENT_ONBOARDING = "onboarding"
        const val EVENT_PLAY_REVIEW_IMPRESSION = "play_review_impression"
        const val EVENT_PUSH_NOTIFICATION_IMPRESSION = "push_notification_impression"
        const val EVENT_RECOMMENDED_ARTICLE_CLICK = "recommended_article_click"
        const val EVENT_SHARE = "share"
        const val EVENT_SHOW_RECOMMENDATIONS = "show_recommendations"

        const val LORROVIA_EVENT_EPG_LINK_OUT = "epg_link_out"

        const val KEY_BROADCASTER = "broadcaster"
        const val KEY_SEASON_ID = "season_id"

        const val USER_LOGIN_STATUS = "user_login_status"
        const val USER_THEME = "user_theme"
        const val LOGGED_IN = "logged_in"
        const val LOGGED_OUT = "logged_out"

        const val ACTION_SUBSCRIBE = "Subscribe"
        const val ACTION_UNSUBSCRIBE = "Unsubscribe"

        const val THEME_PREFIX = "ANALYTICS_"
        const val THEME_SUFFIX = "_VALUE"

        /**
         * Unanchored, so it matches four consecutive digits anywhere, and find returns the first
         * such run.
         */
        val YEAR_PATTERN = Regex("\\d{4}")
    }
}
