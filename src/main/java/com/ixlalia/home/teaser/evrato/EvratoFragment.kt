/*
 * Fragment that shows an Evrato experience inside a dark-themed Compose view. The event to show
 * comes from the navigation arguments. In onCreate it discards any existing Evrato core and
 * configures a new one for the build's base URL before calling super.onCreate. The Compose view
 * gets two callbacks. The logout callback records the current event as a deferred deeplink target
 * and then opens login selection. The share callback tracks the share and then starts a share
 * intent.
 */
package com.ixlalia.home.teaser.evrato

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.compose.content
import androidx.navigation.fragment.navArgs
import co.evrato.sdk.core.Core
import com.ixlalia.BuildConfig
import com.ixlalia.DFLFragment
import com.ixlalia.DFLTrackingManager
import com.ixlalia.MediaType
import com.ixlalia.ui.compose.SystemUiColor
import com.ixlalia.ui.compose.theme.DflTheme
import com.ixlalia.ui.compose.theme.ForcedTheme
import com.ixlalia.ui.navigation.DeeplinkTarget
import com.ixlalia.ui.navigation.DeferredDeeplinkHolder
import com.ixlalia.util.ShareUtils
import org.koin.android.ext.android.inject
import java.net.URL

class EvratoFragment : DFLFragment() {
    private val args: EvratoFragmentArgs by navArgs()
    private val trackingManager: DFLTrackingManager by inject()
    private val deeplinkHolder: DeferredDeeplinkHolder by inject()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ComposeView {
        // Returns the ComposeView that content builds, themed dark regardless of the system
        // setting.
        return content {
            DflTheme(ForcedTheme.DARK) {
                SystemUiColor(DflTheme.colors.tertiaryBackground, true)
                EvratoExperienceView(
                    container,
                    eventId = args.eventId,
                    onLogoutEvent = {
                        deeplinkHolder.deferredTarget =
                            DeeplinkTarget.Evrato(DeeplinkTarget.Evrato.EvratoArguments(args.eventId))
                        openLoginSelection()
                    },
                    onShareClicked = ::shareWebPage
                )
            }
        }
    }

    private fun shareWebPage(
        url: String?,
        title: String?,
        evratoExperienceId: String?
    ) {
        // Tracking runs even when no share intent can be built; null id and title are sent as
        // empty strings.
        trackingManager.trackSocialShareEvent(
            "Evrato Webview",
            MediaType.EVRATO,
            evratoExperienceId.orEmpty(),
            title.orEmpty()
        )

        // startActivity runs only when ShareUtils returns a non-null intent.
        ShareUtils.createEvratoShareIntent(url, title)?.let(::startActivity)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        try {
            // Remove the existing core before setting a new one.
            Core.purgeCore(Core.default.name)
        } catch (e: RuntimeException) {
            // Ignored: there may be no existing core to remove
        }
        val context = requireContext()

        // A new core is configured on every onCreate, after the old one is purged, so the core
        // exists before the Compose view is built.
        Core.configure(
            context,
            url = URL(BuildConfig.EVRATO_BASE_URL),
        )

        // super.onCreate is called last, after the core is configured.
        super.onCreate(savedInstanceState)
    }
}
