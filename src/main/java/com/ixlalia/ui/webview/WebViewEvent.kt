package com.ixlalia.ui.webview

// Expected WebView values for the event type
enum class WebViewEvent(val value: String) {
    /**
     * Names must match the event string sent from page JavaScript exactly.
     */
    FINISHED_LOADING("webViewFinishedLoading"),
    SIGN_IN("openSignUpScreen"),
    SIGN_UP("openLoginScreen")
}
