/*
 * Shows a page's full-screen view by laying it over the whole activity window, hiding the system
 * bars and forcing landscape, and undoes all of that when the page leaves full screen. The two
 * overrides share customView and customViewCallback. A non-null customView means full screen is
 * active, so a second show request while active exits full screen instead of stacking views. Each
 * transition ends by telling the listener the new state through onDisplayedFullScreenChanged.
 */
package co.evrato.sdk.launcherkit

import android.annotation.SuppressLint
import android.app.Activity
import android.content.pm.ActivityInfo
import android.view.View
import android.view.Window
import android.widget.FrameLayout

import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

internal class ExperienceWebChromeClientFullScreen(
	private val requireActivity: Activity,
	private val callback: ExperienceWebChromeClientListener,
	launchesURLsWithBlankTargetToChrome: Boolean
) : ExperienceWebChromeClient(callback, launchesURLsWithBlankTargetToChrome) {

	/** full-screen view currently displayed, null otherwise */
	private var customView: View? = null
	/**
	 * Kept from the show call so that the hide path can tell the web view the custom view is gone.
	 */
	private var customViewCallback: CustomViewCallback? = null

	private val window: Window = requireActivity.window

	@SuppressLint("SourceLockedOrientationActivity")
	override fun onHideCustomView() {
		// Show status bar, navigationBarColor and home menu
		WindowCompat.setDecorFitsSystemWindows(window, true)
		// Skipped when nothing is shown, so a stray hide call still resets the orientation and
		// notifies the listener with false.
		customView?.also {
			WindowInsetsControllerCompat(window, it).show(WindowInsetsCompat.Type.systemBars())
			(window.decorView as FrameLayout).removeView(customView)
		}
		customViewCallback?.onCustomViewHidden()
		customView = null
		customViewCallback = null
		// Portrait is forced here rather than restoring whatever orientation the activity
		// requested before showing.
		requireActivity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
		callback.onDisplayedFullScreenChanged(false)
	}

	override fun onShowCustomView(paramView: View, paramCustomViewCallback: CustomViewCallback) {
		// if a view is already shown then hide it instead of showing the new one
		if (customView != null) {
			onHideCustomView()
			return
		}
		customView = paramView
		// hide home menu, status bar and some navigationBarColor
		WindowCompat.setDecorFitsSystemWindows(window, false)

		// With this behavior a swipe brings the bars back only for a while, so the user can reach
		// them without leaving full screen.
		WindowInsetsControllerCompat(window, customView!!).let {
			it.hide(WindowInsetsCompat.Type.systemBars())
			it.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
		}

		customViewCallback = paramCustomViewCallback
		(window.decorView as FrameLayout).addView(
			customView,
			FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.MATCH_PARENT
			)
		)
		// Switch to landscape mode while displayed full screen
		requireActivity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
		callback.onDisplayedFullScreenChanged(true)
	}
}
