/*
 * Hands out experience UI in three forms: a view that starts loading at once, a fragment, or an
 * Intent for ExperienceActivity. Each launcher is bound to one Core through configure. The
 * companion finds or creates a launcher under an identifier and registers it in that Core, so
 * later lookups reuse it. When a custom URL is given, urlRequest adds the core's host, project and
 * optional event id before the view or fragment gets it. The deprecated overloads copy their
 * eventId into the configuration, and most then delegate to the current methods.
 */
package co.evrato.sdk.launcherkit

import android.content.Context
import android.content.Intent

import co.evrato.sdk.common.extensions.URLExtensions
import co.evrato.sdk.common.interfaces.ConfigurableKit
import co.evrato.sdk.common.interfaces.ConfigurationProvider
import co.evrato.sdk.core.Core

import java.net.URL

/**
 * The Launcher facilitates you to present an interactive Experience to your users.
 * @param identifier optional identifier
 */
class Launcher(
    override var identifier: String = defaultIdentifier
): ConfigurableKit {

    companion object {

        @JvmStatic private val TAG = Launcher::class.java.simpleName

        /**
         * Placeholder identifier for default Launcher
         */
        const val defaultIdentifier = "evrato.weblauncher.default"

        /**
         * Returns the launcher paired with the same Core it was given; from uses only the first
         * element.
         */
        private fun launcherBasis(
            core: Core,
            identifier: String
        ): Pair<Launcher, Core> {
            // Register a new `Launcher` with this identifier if needed
            val launcher = registerNewLauncherIfNeeded(core, identifier);
            return Pair(launcher, core)
        }

        /**
         * Reuses the kit the Core holds under this identifier when it is a Launcher. If the lookup
         * gives null or a kit of another type, a new Launcher is built, configured and registered.
         */
        private fun registerNewLauncherIfNeeded(
            core: Core,
            launcherIdentifier: String
        ): Launcher {
            // check if there's already a Launcher registered in this Core with this identifier
            var launcher: Launcher? = core.kit(launcherIdentifier) as? Launcher
            // otherwise, create a new Launcher and register it
            if (launcher == null) {
                // create a new instance and store for reuse
                launcher = Launcher(launcherIdentifier)
                // Must run before any builder method, because the core property is lateinit and
                // every one of those methods reads it.
                launcher.configure(core)
                // register this launcher instance in Core
                core.register(launcher)
            }
            return launcher!!
        }

        /**
         * Always looks up defaultIdentifier, so a launcher registered under another identifier is
         * never returned here.
         */
        fun from(core: Core): Launcher {
            return launcherBasis(core, defaultIdentifier).first
        }

        fun getDefault(): Launcher {
            return from(Core.default)
        }

        @Deprecated ("Reloading experienceView from Launcher instance will be removed in the future.You can use reload method from the ExperienceView instance",
            ReplaceWith("experienceView.reload()", "co.evrato.sdk.launcherkit.ExperienceView"), DeprecationLevel.WARNING)
        /**
         * Looks up, or registers, the default launcher in Core.default only to forward the call to
         * ExperienceView.reload.
         */
        fun reload(experienceView: ExperienceView) {
            getDefault().reload(experienceView)
        }

    }

    @Deprecated(
        message = "Getting an ExperienceView configured with custom URL will be removed in the future.",
        replaceWith = ReplaceWith("getExperienceFragment(ExperienceConfiguration, URL?)")
    )
    fun getExperienceFragment(
        url: URL,
        eventId: String? = null,
        configuration: ExperienceConfiguration = ExperienceConfiguration()
    ): ExperienceFragment {
        // Shadows the url parameter with its decorated copy; the event id comes straight from the
        // eventId argument, which is set into the configuration just after.
        val url = urlRequest(url, eventId)
        // Mutates the caller's configuration: a passed-in object has its eventId overwritten, even
        // with null when eventId is omitted.
        configuration.apply {
            this.eventId = eventId
        }
        return ExperienceFragment.newInstance(core, url, configuration)
    }

    @Deprecated(
        message = "Getting an ExperienceView configured with embed URL will be removed in the future.",
        replaceWith = ReplaceWith("getExperience(Context, ExperienceConfiguration, URL?)")
    )
    fun getExperience(
        context: Context,
        eventId: String? = null,
        configuration: ExperienceConfiguration = ExperienceConfiguration()
    ): ExperienceView {
        // Same overwrite of the caller's configuration.eventId, which the delegated call then
        // reads.
        configuration.apply {
            this.eventId = eventId
        }
        return getExperience(context, configuration)
    }


    @Deprecated(
        message = "Getting an ExperienceView configured with custom URL will be removed in the future.",
        replaceWith = ReplaceWith("getExperienceIntent(Context, ExperienceConfiguration, URL?)")
    )
    fun getExperienceIntent(
        context: Context,
        url: URL? = null,
        eventId: String? = null,
        customCoreIdentifier: String? = null,
        configuration: ExperienceConfiguration = ExperienceConfiguration()
    ): Intent {
        // Same overwrite of configuration.eventId before delegating; the url is handed on
        // unchanged.
        configuration.apply {
            this.eventId = eventId
        }
        return getExperienceIntent(context, configuration, url)
    }

    @Deprecated(
        message = "Getting an ExperienceView configured with custom URL will be removed in the future.",
        replaceWith = ReplaceWith("getExperience(Context, ExperienceConfiguration, URL?)")
    )
    fun getExperience(
        context: Context,
        url: URL,
        eventId: String? = null,
        configuration: ExperienceConfiguration = ExperienceConfiguration()
    ): ExperienceView {
        configuration.apply {
            this.eventId = eventId
        }
        return getExperience(context, configuration, url)
    }

    @Deprecated(
        message = "Getting an ExperienceView configured with custom URL will be removed in the future.",
        replaceWith = ReplaceWith("getExperienceFragment(ExperienceConfiguration, URL?)")
    )
    fun getExperienceFragment(
        eventId: String? = null,
        configuration: ExperienceConfiguration = ExperienceConfiguration()
    ): ExperienceFragment {
        configuration.apply {
            this.eventId = eventId
        }
        // Passes null as the custom URL, so the fragment is created from the configuration alone.
        return getExperienceFragment(configuration, null)
    }

    /**
     * Instantiate an `ExperienceView` instance with all configuration and start loading it.
     *
     * @param context `Context` of the `ExperienceView`
     * @param configuration ExperienceConfiguration configuration object
     * @param customUrl optional custom URL to load instead of the default one
     * @return A `ExperienceView`'s instance.
     */
    fun getExperience(
        context: Context,
        configuration: ExperienceConfiguration = ExperienceConfiguration(),
        customUrl: URL? = null
    ): ExperienceView {
        // A custom URL is decorated with host, project and configuration.eventId; otherwise the
        // view is built from the configuration alone.
        val experienceView = if (customUrl != null) {
            ExperienceView(context, core, urlRequest(customUrl, configuration.eventId), configuration)
        } else {
            ExperienceView(context, core, configuration)
        }

        // Loading starts before the view is returned, so callers need not trigger it.
        experienceView.loadRequest()
        return experienceView
    }

    /**
     * Instantiate an `ExperienceFragment` instance with all configuration.
     *
     * @param configuration ExperienceConfiguration object
     * @param customUrl optional custom URL to load instead of the default one
     * @return A `ExperienceFragment`'s instance.
     */
    fun getExperienceFragment(
        configuration: ExperienceConfiguration = ExperienceConfiguration(),
        customUrl: URL? = null
    ):ExperienceFragment {
        // A null customUrl skips the let and falls through the elvis operator to the
        // configuration-only factory.
        return customUrl?.let {
            ExperienceFragment.newInstance(core, urlRequest(it, configuration.eventId), configuration)
        }?: ExperienceFragment.newInstance(core, configuration)
    }

    fun getExperienceIntent(
        context: Context,
        configuration: ExperienceConfiguration = ExperienceConfiguration(),
        customUrl: URL? = null): Intent {
        val intent = Intent(context, ExperienceActivity::class.java)

        // Unlike the view and fragment paths, the custom URL goes in as plain text, without the
        // host, project or event query that urlRequest adds.
        customUrl?.let {
            intent.putExtra(
                "experience_activity_request_extra",
                it.toString()
            )
        }
        // Only the core's name is stored in the Intent, not the Core object itself.
        intent.putExtra("experience_activity_core_identifier_extra", this.core.name)

        // The warning runs before the configuration is stored as an extra, where it is carried
        // along with the Intent.
        configuration.warnParcelledViewProvidersNotSupported()
        intent.putExtra("experience_activity_project_config_extra", configuration)

        return intent
    }

    /**
     * Adds the query pairs h=host and p=projectUUID, then e=eventId only when eventId is non-null.
     * For example, with eventId "42" the URL gains h, p and e pairs in that order. With eventId
     * null the let is skipped and the elvis returns the URL with just h and p.
     */
    private fun urlRequest(url: URL, eventId: String?):URL {
        // building URL: host, project and, if given, event
        val host = this.core.options.host
        val projectUUID = this.core.options.projectUUID

        return with(URLExtensions) {
            val url = url.appendQuery(Pair("h", host))
                .appendQuery(Pair("p", projectUUID))
            eventId?.let { url.appendQuery(Pair("e", it)) } ?: url
        }
    }



    //******************************************************************************************************
    // region CoreKit Methods
    //******************************************************************************************************

    private lateinit var core: Core

    override fun configure(configurationProvider: ConfigurationProvider) {
        // Any ConfigurationProvider that is not a Core makes this cast throw ClassCastException.
        val core = configurationProvider as Core

        this.core = core
    }

    //endregion

    //******************************************************************************************************
    // region Common Methods
    //******************************************************************************************************
    @Deprecated ("Reloading experienceView from Launcher instance will be removed in the future.You can use reload method from the ExperienceView instance",
        ReplaceWith("experienceView.reload()", "co.evrato.sdk.launcherkit.ExperienceView"), DeprecationLevel.WARNING)
    /**
     * Forwards straight to the view; the launcher's core is not involved.
     */
    fun reload(experienceView: ExperienceView) {
        experienceView.reload()
    }



    //endregion
}
