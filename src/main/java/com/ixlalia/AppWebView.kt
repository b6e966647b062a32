/*
 * Puts a progress bar and a text message over the page of a DFLWebview, both hidden at first and
 * placed at the top left across the full width. A WebChromeClient hides the progress bar when the
 * page's progress reaches its maximum. showLoading, showMessage and hideMessage let the caller
 * switch these views, and showMessage also hides the progress bar. loadUrlWithHeaders passes
 * straight through to loadWebLink.
 */
package com.ixlalia

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.AbsoluteLayout
import android.widget.ProgressBar
import android.widget.TextView

/**
 * The web view of the web screens of another app version (more.WebFragment): the app's [DFLWebview]
 * with a loading indicator, shown until the page has loaded, and a message, both over the page.
 */
@Suppress("DEPRECATION")
class AppWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : DFLWebview(context, attrs) {

    private val loading = ProgressBar(context).apply { visibility = GONE }
    private val message = TextView(context).apply {
        visibility = GONE
        gravity = Gravity.CENTER
    }

    init {
        // WebView is an AbsoluteLayout, so its children need AbsoluteLayout params; x = 0 and y =
        // 0 pin both views to the top.
        addView(loading, AbsoluteLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0, 0))
        addView(message, AbsoluteLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0, 0))
        // A chrome client set later on this view would replace this one, and the progress bar
        // would then no longer hide by itself.
        webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                // Only exactly 100 hides it; intermediate progress values leave it as it is.
                if (newProgress == PAGE_LOADED) loading.visibility = GONE
            }
        }
    }

    fun showLoading() {
        loading.visibility = VISIBLE
    }

    fun showMessage(text: String) {
        loading.visibility = GONE
        message.text = text
        message.visibility = VISIBLE
    }

    fun hideMessage() {
        message.visibility = GONE
    }

    fun loadUrlWithHeaders(url: String, headers: Map<String, String>) = loadWebLink(url, headers)

    private companion object {
        // 100 is the top of WebView's 0 to 100 progress range.
        const val PAGE_LOADED = 100
    }
}
