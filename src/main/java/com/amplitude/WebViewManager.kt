/*
 * Prepares web view replay support on the main dispatcher. The rrweb script is read from assets on
 * first use and stamped with a random handshake token made per instance. If the asset cannot be
 * read, the script becomes an empty string instead of throwing. When the device lacks either
 * message channel feature, construction still succeeds and only a warning is logged.
 */
package com.amplitude

import android.content.Context
import androidx.webkit.WebViewFeature
import com.amplitude.android.sessionreplay.ReplayNodes
import java.io.IOException
import java.util.UUID
import kotlinx.coroutines.Dispatchers

internal class WebViewManager(
    storeEvents: EventStorage,
    scope: ReplayNodes,
    context: Context,
    private val logger: ReplayLogger,
) : ScopedEventWorker(storeEvents, scope, Dispatchers.Main) {
    private val handshakeToken = UUID.randomUUID().toString()

    private val rrwebScript: String by
        lazy {
            val scriptContent =
                try {
                    context.assets.open("amp-rrweb.js").bufferedReader().use { it.readText() }
                } catch (e: IOException) {
                    ""
                }
            // Every copy of the script from this instance carries the same token.
            scriptContent.replace("__AMP_HANDSHAKE_TOKEN__", handshakeToken)
        }

    init {
        if (!WebViewFeature.isFeatureSupported(WebViewFeature.CREATE_WEB_MESSAGE_CHANNEL) ||
            !WebViewFeature.isFeatureSupported(WebViewFeature.POST_WEB_MESSAGE)
        ) {
            // With no logger delegate, nothing is logged.
            logger.delegate?.warn("WebViewManager: WebMessagePort features are not supported on this device.")
        }
    }
}
