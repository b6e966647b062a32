/*
 * Holds the web screen's view state and turns WebView load errors into an error state and a
 * non-fatal tracking report. Each assignment of a different viewState records the new URI's host
 * and pushes the state to LiveData observers. Errors are reported only when the failing request's
 * host matches that recorded host. The class also exposes the stored access token and forwards
 * push impressions to tracking.
 */
package com.ixlalia.ui.webview

import android.net.Uri
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebViewClient
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixlalia.AppLogger
import com.ixlalia.DFLTrackingManager
import com.ixlalia.State
import com.ixlalia.ViewStateProvider
import com.ixlalia.persistence.EncryptedPersistence
import java.net.ConnectException
import java.net.SocketTimeoutException

class WebViewModel(
    private val trackingManager: DFLTrackingManager?,
    encryptedPersistence: EncryptedPersistence,
) : ViewModel(), ViewStateProvider<WebViewState> {
    val accessToken = encryptedPersistence.getToken()?.accessToken

    var viewState: WebViewState = WebViewState(state = State.Loading, uri = null)
        set(value) {
            // Equal states are skipped, so observers see no duplicates.
            if (field == value) return
            field = value
            // The getter returns the new value here, so the host follows the state just set.
            currentHost = viewState.uri?.host
            viewStateLiveData.value = field
        }

    private val viewStateLiveData = MutableLiveData(viewState)
    override val observableViewState: LiveData<WebViewState> = viewStateLiveData

    private var currentHost: String? = null

    private fun reportError(error: WebResourceError, request: WebResourceRequest) {
        // Timeouts map to SocketTimeoutException and lookup or connect failures to
        // ConnectException. Other codes are logged, and only main-frame requests become an error;
        // subresource failures yield null and change nothing.
        val exceptionForError = when (error.errorCode) {
            WebViewClient.ERROR_TIMEOUT ->
                SocketTimeoutException(error.description.toString())
            WebViewClient.ERROR_HOST_LOOKUP, WebViewClient.ERROR_CONNECT ->
                ConnectException(error.description.toString())
            else -> {
                AppLogger.i("AccountWebFragment", "${error.errorCode}, e: ${error.description}")
                when (request.isForMainFrame) {
                    true -> WebFragment.GeneralWebViewException()
                    else -> null
                }
            }
        }
        exceptionForError?.let {
            viewState = WebViewState(state = State.Error(it), request.url)
            trackingManager?.logNonFatalError(it)
        }
    }

    /**
     * For example, with a state URI on host a, a failing request to host b is ignored.
     */
    private fun isCurrentHost(requestUrl: Uri) = currentHost == requestUrl.host

    fun handleErrorState(error: WebResourceError, request: WebResourceRequest) {
        if (isCurrentHost(request.url)) reportError(error, request)
    }

    fun trackPushNotificationImpression(eventAction: String?) {
        trackingManager?.trackPushNotificationImpression(eventAction)
    }
}
