/*
 * Handles requests from page content to open a new window. If dialogs are enabled and the request
 * is a dialog, onCreateWindow shows a popup WebView in a full-screen Dialog and hands it back
 * through the transport message. Otherwise a known link URL goes to an external ACTION_VIEW
 * intent. When no URL is known yet, an unattached WebView is handed back and its first navigation
 * is sent to that intent instead. If no activity can open a URL, the failure is reported through
 * callback.onError.
 */
package co.evrato.sdk.launcherkit

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.KeyEvent
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebView.HitTestResult
import android.webkit.WebViewClient

import co.evrato.sdk.launcherkit.util.ExperienceViewCookieHandler

/**
 * This class is used to delegate some calls to its handlers. It also handles the target="_blank"
 * case.
 *
 * @property callback The [ExperienceWebChromeClientListener] listener
 */
open class ExperienceWebChromeClient(
	private val callback: ExperienceWebChromeClientListener,
	private val handleDialogs: Boolean = false
) : ExperienceSimpleWebChromeClient() {

	/**
	 * Asks the WebView to fill the message with the focused node's href and reads the "url" key
	 * straight away; a null result sends onCreateWindow down the iframe route.
	 */
	private fun getFocusedNodeUrl(view: WebView): String? {
		val likelyUrl = Handler(Looper.getMainLooper()).obtainMessage()
		view.requestFocusNodeHref(likelyUrl)
		return likelyUrl.data.getString("url")
	}

	@SuppressLint("NewApi")
	private fun handleDialog(context: Context, resultMsg: Message) {
		val secondWebView = WebView(context)
		setupPopupWebView(secondWebView)
		val builder =
			Dialog(context, android.R.style.Theme_DeviceDefault_NoActionBar).apply {
				setContentView(secondWebView)
			}
		// Replaces the chrome client set in setupPopupWebView, so a close request from the page
		// dismisses the whole dialog instead of only removing the view from its parent.
		secondWebView.webChromeClient =
			object : WebChromeClient() {
				override fun onCloseWindow(webView: WebView) {
					builder.dismiss()
				}
			}
		// Intercepting the back key on ACTION_UP routes it through the same close path as a
		// page-initiated close, so both end in dismiss and then destroy.
		builder.setOnKeyListener { _, keyCode, event ->
			if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.action == KeyEvent.ACTION_UP)) {
				secondWebView.webChromeClient?.onCloseWindow(secondWebView)
				true
			} else {
				false
			}
		}
		builder.setOnDismissListener { secondWebView.destroy() }
		builder.show()
		// The page's window.open binds to the new WebView only after the transport receives it and
		// the message is sent; a message without a transport is left unsent.
		val transport = resultMsg.obj as? WebView.WebViewTransport
		transport?.apply {
			webView = secondWebView
			resultMsg.sendToTarget()
		}
	}

	private fun handleUrl(context: Context, url: String) {
		val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
		try {
			context.startActivity(intent)
		} catch (e: ActivityNotFoundException) {
			// Wraps the ActivityNotFoundException, for example from a URL scheme no installed app
			// handles, so the host gets an ExperienceViewException instead of a crash.
			callback.onError(ExperienceViewException(Exception(e)))
		}
	}

	/**
	 * This WebView is never added to a layout. It exists only to catch the opened window's first
	 * navigation and pass that URL to handleUrl.
	 */
	private fun openLinkFromIFrame(view: WebView, resultMsg: Message) {
		val webView = WebView(view.context)
		webView.webViewClient =
			object : WebViewClient() {

				override fun shouldOverrideUrlLoading(
					view: WebView?,
					request: WebResourceRequest
				): Boolean {
					val url = request.url.toString()
					// Returning true stops the WebView from loading the URL itself; without a
					// context it returns false and loads normally.
					return view?.context?.run {
						handleUrl(this, url)
						true
					} ?: false
				}
			}
		val transport = resultMsg.obj as? WebView.WebViewTransport
		transport?.apply {
			this.webView = webView
			resultMsg.sendToTarget()
		}
	}

	@SuppressLint("SetJavaScriptEnabled")
	private fun setupPopupWebView(popupWebView: WebView) {
		with(popupWebView.settings) {
			javaScriptEnabled = true
			domStorageEnabled = true
			javaScriptCanOpenWindowsAutomatically = true
			setSupportMultipleWindows(true)
			allowContentAccess = true
			allowFileAccess = true
			removeWebviewIdentifierFromUserAgent()
		}
		ExperienceViewCookieHandler.acceptCookieFor(popupWebView)
		popupWebView.webViewClient = WebViewClient()
		popupWebView.webChromeClient =
			object : WebChromeClient() {
				override fun onCloseWindow(webView: WebView) {
					val parentView = popupWebView.parent
					if (parentView is ViewGroup) {
						parentView.removeView(popupWebView)
					}
				}
			}
	}

	override fun onCreateWindow(
		view: WebView,
		isDialog: Boolean,
		isUserGesture: Boolean,
		resultMsg: Message
	): Boolean {
		val context = view.context

		return when {
			// For example, isDialog true with handleDialogs false still falls through to the
			// hit-test routing below.
			isDialog && handleDialogs -> {
				handleDialog(context, resultMsg)
				true
			}
			else -> {
				val result = view.hitTestResult
				when (result.type) {
					// Every outcome here returns true: a focused href opens externally, and with
					// no href the iframe-catching WebView takes over.
					HitTestResult.UNKNOWN_TYPE -> {
						when (val url = getFocusedNodeUrl(view)) {
							null -> openLinkFromIFrame(view, resultMsg)
							else -> handleUrl(context, url)
						}
						true
					}
					HitTestResult.SRC_ANCHOR_TYPE,
					HitTestResult.SRC_IMAGE_ANCHOR_TYPE -> {
						val url = result.extra
						if (url != null) {
							handleUrl(context, url)
							true
						} else {
							// An anchor hit with no URL in extra defers to the superclass.
							super.onCreateWindow(view, isDialog, isUserGesture, resultMsg)
						}
					}
					else -> super.onCreateWindow(view, isDialog, isUserGesture, resultMsg)
				}
			}
		}
	}
}
