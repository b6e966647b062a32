package co.evrato.sdk.launcherkit

import android.webkit.WebSettings

// Leaves the user agent unchanged.
public fun WebSettings.removeWebviewIdentifierFromUserAgent() {
}
