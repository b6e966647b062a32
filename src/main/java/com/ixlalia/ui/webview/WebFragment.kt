package com.ixlalia.ui.webview

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.annotation.StringRes
import androidx.navigation.fragment.findNavController
import com.ixlalia.DFLFragment
import com.ixlalia.DFLWebview
import com.ixlalia.State
import com.ixlalia.more.DFLWebViewClient
import com.ixlalia.ui.view.util.addTopMargin
import com.ixlalia.ui.view.util.convertDpToPixel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * A screen that shows a web page or a static HTML page of the app in a [DFLWebview]. The page's
 * loading drives the loading, content and error states of [DFLFragment] (through [WebViewModel]);
 * subclasses put [webView] into their layout and load their page.
 */
abstract class WebFragment : DFLFragment() {

    private val webViewModel: WebViewModel by viewModel()

    var webView: DFLWebview? = null
        private set

    val currentWebView: DFLWebview?
        get() = webView

    private var addShareButtonMargin = false

    /** A page of the main frame failed to load for another reason than the network. */
    class GeneralWebViewException : Exception()

    /** Leaves room below the page for the share button that the screen shows over it. */
    fun setAddShareButtonMargin(add: Boolean) {
        addShareButtonMargin = add
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        webView = DFLWebview(requireContext()).apply {
            layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT).apply {
                if (addShareButtonMargin) bottomMargin = context.convertDpToPixel(SHARE_BUTTON_MARGIN_DP).toInt()
            }
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            webViewClient = object : DFLWebViewClient(requireContext(), findNavController()) {
                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                    webViewModel.viewState = WebViewState(State.Loading, url?.let(Uri::parse))
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    if (webViewModel.viewState.state !is State.Error) {
                        webViewModel.viewState = WebViewState(State.Content, url?.let(Uri::parse))
                    }
                    passConsent()
                    passDarkModeSetting()
                }

                override fun onReceivedError(view: WebView?, request: WebResourceRequest, error: WebResourceError) {
                    webViewModel.handleErrorState(error, request)
                }
            }
        }
        setUpWithViewStateProvider(webViewModel)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        webView?.destroy()
        webView = null
    }

    fun loadWebLink(url: String, headers: Map<String, String> = emptyMap()) {
        webViewModel.viewState = WebViewState(State.Loading, Uri.parse(url))
        webView?.loadWebLink(url, headers)
    }

    fun loadStaticPage(@StringRes page: Int) {
        webViewModel.viewState = WebViewState(State.Loading, null)
        webView?.loadStaticPage(getString(page))
    }

    /** Leaves room above the page, below the toolbar of a modal screen. */
    fun addModalMargin() {
        webView?.addTopMargin(MODAL_MARGIN_DP)
    }

    /** Leaves room below the page for the button that the screen shows under it. */
    fun addBottomMargin() {
        val webView = webView ?: return
        (webView.layoutParams as? FrameLayout.LayoutParams)?.let {
            it.bottomMargin = webView.context.convertDpToPixel(BOTTOM_MARGIN_DP).toInt()
            webView.layoutParams = it
        }
    }

    private companion object {
        const val MODAL_MARGIN_DP = 16f
        const val BOTTOM_MARGIN_DP = 72f
        const val SHARE_BUTTON_MARGIN_DP = 72f
    }
}
