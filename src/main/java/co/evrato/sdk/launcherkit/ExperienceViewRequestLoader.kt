package co.evrato.sdk.launcherkit

import co.evrato.sdk.common.utils.Execute

/**
 * Class used to load request into a webview
 *
 */
private class ExperienceViewRequestLoader(private val view: ExperienceView) {

    /**
     * A null request is a no-op; the load itself is posted through Execute.onMainThread.
     */
    fun load() {
        view.request?.let { request ->
            Execute.onMainThread {
                view.webView.loadUrl(request.toString())
            }
        }
    }
}
