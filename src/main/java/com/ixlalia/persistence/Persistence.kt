/*
 * Wraps a KeyValueStore in typed getters and setters, with one private key string per setting.
 * Strings, booleans and longs go straight into the store. String lists are stored as Gson JSON
 * text through getList and putList, maps through the store's saveMap and getMap, and match
 * subscriptions as a string set. Several settings have both a Kotlin property and a plain getter;
 * the JvmName annotations rename the property accessors so both can exist on the JVM. The two
 * observe methods emit the current value with onStart before passing the store's flow to their
 * wrappers.
 */
package com.ixlalia.persistence

import com.ixlalia.DFLApplication.Companion.Competitions
import com.ixlalia.model.Season
import com.ixlalia.more.ThemePreference
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onStart
import java.time.Instant
import kotlin.time.Duration

/**
 * The user's settings and the app's state that outlive a session, kept in a [KeyValueStore]:
 * competition, favourite and followed clubs, onboarding steps, privacy and tracking consent,
 * push registration and match subscriptions, deferred deep links, review prompts.
 */
class Persistence(private val keyValueStore: KeyValueStore) {

    /**
     * Used only by getList and putList to turn string lists into JSON text and back.
     */
    private val gson = Gson()

    // ---------------------------------------------------------------- competition

    @get:JvmName("currentCompetitionValue")
    val currentCompetition: Competitions
        get() = Competitions.fromCompetitionId(
            keyValueStore.getStringValue(CURRENT_COMPETITION, Competitions.BUNDESLIGA.dflCompetitionId)
        )

    /**
     * The property getter is renamed to currentCompetitionValue, so this method can keep the
     * getCurrentCompetition name for callers.
     */
    fun getCurrentCompetition(): Competitions = currentCompetition

    /**
     * Only the competition id is stored. It is mapped back through fromCompetitionId, and the
     * Bundesliga id is the default when nothing was selected.
     */
    fun selectCompetition(competition: Competitions) {
        keyValueStore.putValue(CURRENT_COMPETITION, competition.dflCompetitionId)
    }

    /**
     * onStart makes a new collector receive the current id at once, before any change. The id
     * stream is then handed to PersistenceObserveCurrentCompetitionInlinedMapClosure, which
     * produces the Flow<Competitions> returned here.
     */
    fun observeCurrentCompetition(): Flow<Competitions> = PersistenceObserveCurrentCompetitionInlinedMapClosure(
        keyValueStore.observeStringValue(CURRENT_COMPETITION, Competitions.BUNDESLIGA.dflCompetitionId)
            .onStart { emit(currentCompetition.dflCompetitionId) }
    )

    fun setSeasons(seasons: Map<String, Season?>) {
        keyValueStore.saveMap(SEASONS, seasons)
    }

    /**
     * PersistenceGetSeasonsClosure is passed to getMap as the type description for decoding the
     * stored map.
     */
    fun getSeasons(): Map<String, Season?> = keyValueStore.getMap(SEASONS, PersistenceGetSeasonsClosure())

    // ---------------------------------------------------------------- clubs

    @get:JvmName("favoriteClubDFLIdValue")
    @set:JvmName("favoriteClubDFLIdValue")
    var favoriteClubDFLId: String
        get() = keyValueStore.getStringValue(FAVORITE_CLUB)
        set(value) = keyValueStore.putValue(FAVORITE_CLUB, value)

    /**
     * No default is given, so with no favourite club this returns whatever getStringValue yields
     * for a missing key.
     */
    fun getFavoriteClubDFLId(): String = favoriteClubDFLId

    /**
     * The key is removed rather than overwritten, so followedClubsDFLIds then subtracts only that
     * missing-key value.
     */
    fun removeFavoriteClub() {
        keyValueStore.removeValue(FAVORITE_CLUB)
    }

    /**
     * Stored as a JSON array. When the stored string is empty, getList returns an empty list.
     */
    @get:JvmName("favAndFollowedClubsDFLIdsValue")
    @set:JvmName("favAndFollowedClubsDFLIdsValue")
    var favAndFollowedClubsDFLIds: List<String>
        get() = getList(FAV_AND_FOLLOWED_CLUBS)
        set(value) = putList(FAV_AND_FOLLOWED_CLUBS, value)

    fun getFavAndFollowedClubsDFLIds(): List<String> = favAndFollowedClubsDFLIds

    fun setFavAndFollowedClubsDFLIds(clubIds: List<String>) {
        favAndFollowedClubsDFLIds = clubIds
    }

    /** The followed clubs without the favourite club. */
    val followedClubsDFLIds: List<String>
        get() = favAndFollowedClubsDFLIds - favoriteClubDFLId

    /**
     * These codes are kept in their own list with the same JSON scheme, so nothing here keeps them
     * in step with the id list.
     */
    @get:JvmName("favAndFollowedClubsThreeLetterCodesValue")
    @set:JvmName("favAndFollowedClubsThreeLetterCodesValue")
    var favAndFollowedClubsThreeLetterCodes: List<String>
        get() = getList(FAV_AND_FOLLOWED_CLUB_CODES)
        set(value) = putList(FAV_AND_FOLLOWED_CLUB_CODES, value)

    fun setFavAndFollowedClubsThreeLetterCodes(codes: List<String>) {
        favAndFollowedClubsThreeLetterCodes = codes
    }

    /**
     * The TypeToken is needed because Gson cannot recover Map<String, String> from an erased
     * generic type.
     */
    @get:JvmName("favAndFollowedClubLogoUrlsValue")
    @set:JvmName("favAndFollowedClubLogoUrlsValue")
    var favAndFollowedClubLogoUrls: Map<String, String>
        get() = keyValueStore.getMap<String, Map<String, String>>(FAV_AND_FOLLOWED_CLUB_LOGOS, object : TypeToken<Map<String, String>>() {})
        set(value) = keyValueStore.saveMap(FAV_AND_FOLLOWED_CLUB_LOGOS, value)

    fun setFavAndFollowedClubLogoUrls(logoUrls: Map<String, String>) {
        favAndFollowedClubLogoUrls = logoUrls
    }

    // ---------------------------------------------------------------- onboarding

    fun selectOrSkipFavoriteClubSelection() = keyValueStore.putValue(FAVORITE_CLUB_SELECTED_OR_SKIPPED, true)

    /**
     * The methods above only ever store true for these two flags; nothing in this class sets them
     * back to false.
     */
    fun favoriteClubSelectedOrSkipped(): Boolean = keyValueStore.getBooleanValue(FAVORITE_CLUB_SELECTED_OR_SKIPPED)

    fun selectOrSkipFollowedClubsSelection() = keyValueStore.putValue(FOLLOWED_CLUBS_SET_OR_SKIPPED, true)

    fun followedClubsSetOrSkipped(): Boolean = keyValueStore.getBooleanValue(FOLLOWED_CLUBS_SET_OR_SKIPPED)

    /**
     * Unlike the onboarding flags, this one can be set both ways, so a postponed selection can be
     * released again.
     */
    fun postponeClubsSelectionDueToBadNetwork(postpone: Boolean) = keyValueStore.putValue(CLUB_SELECTION_POSTPONED, postpone)

    fun clubSelectionPostponed(): Boolean = keyValueStore.getBooleanValue(CLUB_SELECTION_POSTPONED)

    fun setLoginMandatory(mandatory: Boolean) = keyValueStore.putValue(LOGIN_MANDATORY, mandatory)

    fun isLoginMandatory(): Boolean = keyValueStore.getBooleanValue(LOGIN_MANDATORY)

    /**
     * This tests whether the key exists, which tells "never decided" apart from a stored false;
     * isLoginMandatory alone cannot make that distinction.
     */
    fun isMandatoryLoginDetermined(): Boolean = keyValueStore.hasKey(LOGIN_MANDATORY)

    /**
     * A null idpId removes the key rather than storing a value, so getIdpId reads null afterwards.
     */
    fun storeIdpId(idpId: String?) {
        if (idpId == null) keyValueStore.removeValue(IDP_ID) else keyValueStore.putValue(IDP_ID, idpId)
    }

    /**
     * The hasKey check turns a removed or never-set id into null instead of the store's
     * missing-key string.
     */
    fun getIdpId(): String? = if (keyValueStore.hasKey(IDP_ID)) keyValueStore.getStringValue(IDP_ID) else null

    // ---------------------------------------------------------------- privacy and tracking

    fun acceptPrivacyPolicy(version: String, language: String) {
        // Version and language are always written together by this method.
        keyValueStore.putValue(ACCEPTED_PRIVACY_VERSION, version)
        keyValueStore.putValue(ACCEPTED_PRIVACY_LANGUAGE, language)
    }

    /**
     * "None" stands for no accepted version; the language getter below uses the same default.
     */
    fun acceptedPrivacyVersion(): String = keyValueStore.getStringValue(ACCEPTED_PRIVACY_VERSION, NONE)

    fun acceptedPrivacyLanguage(): String = keyValueStore.getStringValue(ACCEPTED_PRIVACY_LANGUAGE, NONE)

    @get:JvmName("isTrackingEnabledValue")
    val isTrackingEnabled: Boolean
        get() = keyValueStore.getBooleanValue(TRACKING_ENABLED)

    /**
     * Shares one key with the property; the JvmName annotation on the property avoids the clash
     * with this method.
     */
    fun isTrackingEnabled(): Boolean = isTrackingEnabled

    fun enableTracking() = keyValueStore.putValue(TRACKING_ENABLED, true)

    fun disableTracking() = keyValueStore.putValue(TRACKING_ENABLED, false)

    /**
     * Only an enabling setter exists here; nothing in this class turns recommendations off.
     */
    fun recommendationsEnabled(): Boolean = keyValueStore.getBooleanValue(RECOMMENDATIONS_ENABLED)

    fun enableRecommendations() = keyValueStore.putValue(RECOMMENDATIONS_ENABLED, true)

    fun storeInstallationId(id: String) = keyValueStore.putValue(INSTALLATION_ID, id)

    fun installationId(): String = keyValueStore.getStringValue(INSTALLATION_ID)

    // ---------------------------------------------------------------- push

    fun registerPushEnabled(registered: Boolean) {
        // PUSH_INITIALLY_REGISTERED is only ever set to true. For example,
        // registerPushEnabled(true) followed by registerPushEnabled(false) leaves pushRegistered()
        // false but isPushInitiallyRegistered() true.
        keyValueStore.putValue(PUSH_REGISTERED, registered)
        if (registered) keyValueStore.putValue(PUSH_INITIALLY_REGISTERED, true)
    }

    fun pushRegistered(): Boolean = keyValueStore.getBooleanValue(PUSH_REGISTERED)

    /** Whether the device was registered for push notifications at least once. */
    fun isPushInitiallyRegistered(): Boolean = keyValueStore.getBooleanValue(PUSH_INITIALLY_REGISTERED)

    /**
     * Matches are kept as a set, so subscribing to the same matchId twice keeps a single entry.
     */
    fun subscribeMatch(matchId: String) = keyValueStore.appendStringToStringSet(matchId, SUBSCRIBED_MATCHES)

    fun unsubscribeMatch(matchId: String) = keyValueStore.removeStringFromStringSet(matchId, SUBSCRIBED_MATCHES)

    fun subscribedMatches(): Set<String> = keyValueStore.getStringSet(SUBSCRIBED_MATCHES)

    /**
     * The current set is emitted first through onStart, and the wrapper then produces the
     * List<String> flow.
     */
    fun observeSubscribedMatches(): Flow<List<String>> = PersistenceObserveSubscribedMatchesInlinedMapClosure(
        keyValueStore.observeStringSet(SUBSCRIBED_MATCHES).onStart { emit(subscribedMatches()) }
    )

    /** The subscriptions the server confirmed replace the ones kept here. */
    fun refreshSubscriptionsFromServer(matchIds: List<String>) = keyValueStore.putValue(SUBSCRIBED_MATCHES, matchIds)

    /**
     * Opt-outs use the same JSON list scheme as the club lists.
     */
    fun saveNotificationsSettings(optOuts: List<String>) = putList(NOTIFICATION_OPT_OUTS, optOuts)

    fun getNotificationsSettings(): List<String> = getList(NOTIFICATION_OPT_OUTS)

    // ---------------------------------------------------------------- deferred deep links, review, theme

    fun setDeferredDeepLink(deepLink: String) {
        // The link and its save time in epoch milliseconds are written together;
        // getDeferredDeepLink uses the time to expire the link.
        keyValueStore.putValue(DEFERRED_DEEP_LINK, deepLink)
        keyValueStore.putValue(DEFERRED_DEEP_LINK_TIME, System.currentTimeMillis())
    }

    /** The deferred deep link, or "" when there is none or it is older than [maxAge]. */
    fun getDeferredDeepLink(maxAge: Duration): String {
        // An expired link is only hidden here, not removed; deleteDeferredDeepLink removes it.
        val savedAt = keyValueStore.getLongValue(DEFERRED_DEEP_LINK_TIME)
        // A negative save time counts as no link. As an example of expiry, with a maxAge of 10
        // minutes (600000 ms), a link saved 700000 ms ago returns "".
        if (savedAt < 0 || System.currentTimeMillis() - savedAt > maxAge.inWholeMilliseconds) return ""
        return keyValueStore.getStringValue(DEFERRED_DEEP_LINK)
    }

    /**
     * Both keys are removed together, so the link and its time cannot get out of step.
     */
    fun deleteDeferredDeepLink() {
        keyValueStore.removeValue(DEFERRED_DEEP_LINK)
        keyValueStore.removeValue(DEFERRED_DEEP_LINK_TIME)
    }

    /**
     * coerceAtLeast(0) makes a stored value below zero read as the epoch, so
     * secondsSinceLastPlayReview then counts from the epoch.
     */
    var lastPlayReviewTime: Instant
        get() = Instant.ofEpochMilli(keyValueStore.getLongValue(LAST_PLAY_REVIEW).coerceAtLeast(0))
        set(value) = keyValueStore.putValue(LAST_PLAY_REVIEW, value.toEpochMilli())

    /**
     * Each instant is cut to whole seconds before subtracting, so the result can be off by under
     * one second.
     */
    val secondsSinceLastPlayReview: Long
        get() = Instant.now().epochSecond - lastPlayReviewTime.epochSecond

    /**
     * The theme is stored by enum name. A stored name that matches no entry, such as one from a
     * renamed constant, reads as FOLLOW_SYSTEM.
     */
    var themePreference: ThemePreference
        get() = keyValueStore.getStringValue(THEME, ThemePreference.FOLLOW_SYSTEM.name)
            .let { name -> ThemePreference.entries.firstOrNull { it.name == name } ?: ThemePreference.FOLLOW_SYSTEM }
        set(value) = keyValueStore.putValue(THEME, value.name)

    /**
     * An empty stored string gives an empty list; anything else is parsed as a JSON string array
     * using the TypeToken's type.
     */
    private fun getList(key: String): List<String> = keyValueStore.getStringValue(key).let {
        if (it.isEmpty()) emptyList() else gson.fromJson(it, object : TypeToken<List<String>>() {}.type)
    }

    private fun putList(key: String, values: List<String>) = keyValueStore.putValue(key, gson.toJson(values))

    /**
     * These strings are the names already stored on devices, so changing one makes the existing
     * value unreadable under the new name.
     */
    private companion object {
        const val NONE = "None"
        const val CURRENT_COMPETITION = "currentCompetition"
        const val SEASONS = "seasons"
        const val FAVORITE_CLUB = "favoriteClubDflId"
        const val FAV_AND_FOLLOWED_CLUBS = "favAndFollowedClubsDflIds"
        const val FAV_AND_FOLLOWED_CLUB_CODES = "favAndFollowedClubsThreeLetterCodes"
        const val FAV_AND_FOLLOWED_CLUB_LOGOS = "favAndFollowedClubLogoUrls"
        const val FAVORITE_CLUB_SELECTED_OR_SKIPPED = "favoriteClubSelectedOrSkipped"
        const val FOLLOWED_CLUBS_SET_OR_SKIPPED = "followedClubsSetOrSkipped"
        const val CLUB_SELECTION_POSTPONED = "clubSelectionPostponed"
        const val LOGIN_MANDATORY = "loginMandatory"
        const val IDP_ID = "idpId"
        const val ACCEPTED_PRIVACY_VERSION = "acceptedPrivacyVersion"
        const val ACCEPTED_PRIVACY_LANGUAGE = "acceptedPrivacyLanguage"
        const val TRACKING_ENABLED = "trackingEnabled"
        const val RECOMMENDATIONS_ENABLED = "recommendationsEnabled"
        const val INSTALLATION_ID = "installationId"
        const val PUSH_REGISTERED = "pushRegistered"
        const val PUSH_INITIALLY_REGISTERED = "pushInitiallyRegistered"
        const val SUBSCRIBED_MATCHES = "subscribedMatches"
        const val NOTIFICATION_OPT_OUTS = "notificationOptOuts"
        const val DEFERRED_DEEP_LINK = "deferredDeepLink"
        const val DEFERRED_DEEP_LINK_TIME = "deferredDeepLinkTime"
        const val LAST_PLAY_REVIEW = "lastPlayReview"
        const val THEME = "themePreference"
    }
}
