/*
 * Base fragment that hosts a JavaScript-enabled AppWebView and mirrors its page lifecycle into a
 * WebViewModel state. The web view exists only between onViewCreated and onDestroyView, so every
 * helper reaches it through a null-safe call and does nothing outside that window. A page start
 * sets Loading, a page finish sets Content unless an error was recorded, and load errors are
 * passed to the view model. Subclasses load pages through loadWebLink and can switch on bottom
 * padding, a bottom margin or a modal spacer.
 */
package com.ixlalia.more

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.navigation.fragment.findNavController
import com.ixlalia.AppWebView
import com.ixlalia.DFLFragment
import com.ixlalia.State
import com.ixlalia.ui.view.util.convertDpToPixel
import com.ixlalia.ui.webview.WebViewModel
import com.ixlalia.ui.webview.WebViewState
import com.lokalise.sdk.LokaliseResources
import org.koin.androidx.viewmodel.ext.android.viewModel

abstract class WebFragment : DFLFragment() {

    private val viewModel: WebViewModel by viewModel()

    /**
     * Read in onPageFinished, so it must be set before a page finishes loading to affect that
     * page.
     */
    private var paddingBottomEnabled = false
    var webView: AppWebView? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears child views and releases the native web view before dropping the reference, so
        // later calls on webView become no-ops.
        webView?.removeAllViews()
        webView?.destroy()
        webView = null
    }

    protected fun applyBottomMargin() {
        view?.let {
            // Requires webView to sit in a FrameLayout, since the cast throws otherwise; the
            // margin of 400 is in raw pixels, not converted from dp.
            val lp = (webView?.layoutParams as FrameLayout.LayoutParams).apply {
                bottomMargin = 400
            }
            webView?.layoutParams = lp
        }
    }

    protected fun applyModalSpacer() {
        if (arguments?.getBoolean("modalSpacer", false) == true) {
            // Only applies when the arguments carry modalSpacer set to true; 68 dp becomes 136 px
            // at a density of 2.
            webView?.let { addBottomSpacing(it, 68f) }
        }
    }

    class GeneralWebViewException : Exception()

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpWithViewStateProvider(viewModel)
        webView = AppWebView(requireContext()).apply {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            webViewClient = object : DFLWebViewClient(requireContext(), findNavController()) {

                override fun onPageFinished(view: WebView, url: String) {
                    super.onPageFinished(view, url)
                    this@apply.hideMessage()
                    // Keep an error state instead of overwriting it with the finished state
                    if (viewModel.viewState.state !is State.Error) {
                        viewModel.viewState = WebViewState(State.Content, Uri.parse(url))
                    }
                    // Injects 55px of bottom padding into the page body after each finished load.
                    if (isPaddingBottomEnabled) {
                        webView?.loadUrl(
                            "javascript:(function(){ document.body.style.paddingBottom = '55px'})();"
                        )
                    }
                }

                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                    this@apply.showLoading()
                    this@apply.hideMessage()
                    viewModel.viewState = WebViewState(State.Loading, Uri.parse(url))
                }

                override fun onReceivedError(
                    view: WebView,
                    request: WebResourceRequest,
                    error: WebResourceError
                ) {
                    super.onReceivedError(view, request, error)
                    viewModel.handleErrorState(error, request)
                }
            }
        }
        /**
         * Tracks a push impression only when the fragment was opened with the push flag; the
         * tracking type may be null.
         */
        if (arguments?.getBoolean("STARTED FROM PUSH") == true) {
            viewModel.trackPushNotificationImpression(arguments?.getString("trackingType"))
        }
    }

    protected val isPaddingBottomEnabled
        get() = paddingBottomEnabled

    fun showLocalizedMessage(resourceId: Int) {
        webView?.showMessage(LokaliseResources(requireContext()).getString(resourceId))
    }

    fun loadWebLink(weblink: String, additionalheaders: Map<String, String> = emptyMap()) {
        webView?.loadUrlWithHeaders(weblink, additionalheaders)
    }

    protected fun setPaddingBottomEnabled(enabled: Boolean) {
        paddingBottomEnabled = enabled
    }

    /** Shows the loading state until the page loaded reports its end (or its error). */
    protected fun loadContent() {
        // The Uri is null when there is no web view or it has no URL yet.
        viewModel.viewState = WebViewState(State.Loading, webView?.url?.let(Uri::parse))
    }

    // leaves spacingDp of room below the page
    private fun addBottomSpacing(view: View, spacingDp: Float) {
        // Replaces only the bottom padding and keeps the other three sides as they are.
        view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, view.context.convertDpToPixel(spacingDp).toInt())
    }

    companion object
}
