/*
 * Wraps a project's Listings together with the project's events, per-language field maps and
 * selected locale. It notifies ProjectUpdateListener subscribers when events are added or removed,
 * or when fields are replaced. Most settings, such as the id, the locales, the sync delays and the
 * history window, are read live from the current listings, and update swaps those listings in. The
 * current locale is stamped onto events in set, add and setLocale.
 */
package co.evrato.sdk.interactkit.models

import android.annotation.SuppressLint
import android.content.Context
import co.evrato.sdk.common.utils.MulticastListener
import co.evrato.sdk.interactkit.RetrievalMode
import co.evrato.sdk.interactkit.data.ProjectUpdateListener
import co.evrato.sdk.interactkit.util.LocalisationSharedPrefs
import co.evrato.sdk.interactkit.util.Misc
import co.evrato.sdk.interactkit.util.ProjectLocalisation
import java.util.Locale

@SuppressLint("LogConditional")
class Project(_listings: Listings) {

    internal var listingsAreReady = false
    var listings: Listings = _listings
        private set

    /**
     * Copied from the settings here and refreshed by update, so getEmbed reflects the latest
     * listings.
     */
    private var embedUrl: String = _listings.projectSettings.embed
    internal var mode: RetrievalMode = RetrievalMode.LIVE
    internal var appSetupDigest: String = listings.projectSettings.appSetupDigest
        private set

    /**
     * Starts as localeAll until setLocale picks one of the project's locales.
     */
    var currentLocale: Locale = localeAll
        internal set

    /**
     * Outer key is a language code and the inner map holds that language's fields.
     */
    private var _fields : HashMap<String, HashMap<String, Any>> = hashMapOf()

    internal fun setFields(fields: HashMap<String, HashMap<String, Any>>) {
        _fields = fields
    }

    internal var events: ArrayList<Event> = ArrayList()
        private set

    /**
     * Replaces the whole list without notifying listeners, unlike add.
     */
    internal fun set(events: ArrayList<Event>) {
        for (event in events) {
            event.locale = currentLocale
        }
        this.events = events
    }



    private val listeners = MulticastListener<ProjectUpdateListener>()



    internal fun add(event: Event) {
        // Duplicates, judged by Event equality, are skipped silently, so listeners hear of each
        // event once.
        if (!events.contains(event)) {
            event.locale = currentLocale
            events.add(event)
            listeners { it.onEventPublished(this@Project, event) }
        }
    }
    internal fun remove(event: Event) {
        events.remove(event)
        // Listeners are notified even when the event was not in the list.
        listeners { it.onEventRemoved(this@Project, event) }
    }

    internal fun remove(events: ArrayList<Event>) = events.forEach { remove(it) }
    internal fun add(events: ArrayList<Event>) = events.forEach { add(it) }

    fun add(listener: ProjectUpdateListener) {
        listeners.add(listener)
    }
    fun remove(listener: ProjectUpdateListener) {
        listeners.remove(listener)
    }

    /**
     * Moves a default locale to the front. For example, en, de (default), fr gives de, en, fr. If
     * several locales are defaults, the last one ends up first.
     */
    fun getAvailableLocales(): List<Locale> = projectLocales
        .fold(mutableListOf()) { acc, locale ->
            if (locale.isDefault) {
                acc.add(0, locale.locale)
            } else {
                acc.add(locale.locale)
            }
            acc
        }

    fun getEmbed(): String = Misc.fixUrl(embedUrl)

    /**
     * Get an [Event] by specifying its id. First event that matches will be returned.
     * @param id The event's id.
     */
    fun getEvent(id: String, completion: (Result<Event>) -> Unit) {
        // Completion runs synchronously, with a failure when no id matches.
        events.firstOrNull {
            it.id.contentEquals(id)
        }?.let {
            completion(Result.success(it))
        } ?: completion(Result.failure(Throwable("No such event found!")))
    }

    internal val eventExtraTime: Long
        get() = listings.projectSettings.eventExtraTime

    fun getEvents(completion: (Result<ArrayList<Event>>) ->  Unit) = completion(Result.success(events))
    fun getExtensions(): Map<String, List<Asset>> = listings.extensions

    fun getFields(): HashMap<String, Any> {
        // Falls back from the current language to "all", then to an empty map. For example, with
        // German selected and no "de" entry, the "all" fields are returned.
        return _fields[currentLocale.language] ?: _fields[localeAll.language] ?: hashMapOf()
    }


    internal val historyIgnore: Long
        get() = listings.projectSettings.historyIgnore.let { if (it < 0) defaultHistoryIgnore else it }

    fun getId() : String = listings.projectSettings.id

    internal val projectLocales: List<ProjectLocale>
        get() = listings.projectSettings.locales

    internal val syncDefaultDelay: Long
        get() = listings.projectSettings.syncDefaultDelay

    internal val syncMaxDelay: Long
        get() = listings.projectSettings.syncMaxDelay

    fun isLocalisationSupported() = listings.projectSettings.isLocalisationSupported

    fun resetLocale(context: Context) {
        // The stored choice is cleared before it is re-read, so setLocale receives whatever
        // getSavedLocale returns when nothing is saved.
        LocalisationSharedPrefs.clearSavedLocale(context, getId())
        setLocale(context, LocalisationSharedPrefs.getSavedLocale(context, getId()))
    }

    internal fun setLocale(context: Context) {
        setLocale(context, LocalisationSharedPrefs.getSavedLocale(context, getId()))
    }

    fun setLocale(context: Context, locale: Locale) {
        this.currentLocale = ProjectLocalisation.selectPreferredForLocale(getAvailableLocales(), locale)

        events.forEach {
            it.locale = currentLocale
        }

        LocalisationSharedPrefs.saveLocale(context, locale, getId())
    }

    /**
     * Events and fields are left untouched and no listener is notified.
     */
    internal fun update(listings: Listings) {
        embedUrl = listings.projectSettings.embed

        this.appSetupDigest = listings.projectSettings.appSetupDigest

        this.listings = listings
    }

    internal fun updateFields(fields: HashMap<String, HashMap<String, Any>>?) {
        // A null argument is ignored and triggers no notification.
        fields?.let {
            setFields(fields)
            listeners { it.onProjectFieldsUpdated(this@Project) }
        }
    }

    companion object {
        val localeAll = Locale("all")
        const val defaultHistoryIgnore  = 30L;
    }
}
