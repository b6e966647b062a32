// Stand-in for the Evrato SDK's co.evrato.sdk.launcherkit.ExperienceSimpleWebChromeClient (part of the
// Evrato SDK, not in this tree), the base of ExperienceWebChromeClient: passes the page's console
// messages to the LauncherKit logger.
package co.evrato.sdk.launcherkit

import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient

open class ExperienceSimpleWebChromeClient : WebChromeClient() {

    override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
        logger.log("console ${consoleMessage.messageLevel()}: ${consoleMessage.message()} (${consoleMessage.sourceId()}:${consoleMessage.lineNumber()})")
        return true
    }
}
