/*
 * Builds the banner view in code on each onCreateView. It reads the banner properties through
 * UiPropertyParser using the theme mode, adds the title and description, then one button per
 * visible button property with text. Clicks pass fixed ids to the action listener. A ProgressBar
 * centred over the content starts hidden; callers show it through progressBar and hide it with
 * hideProgressBar.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.lansano.otpublishers.headless.Public.DataModel.OTConfiguration
import com.lansano.otpublishers.headless.UI.UIProperty.BannerUIProperty
import com.lansano.otpublishers.headless.cmp.UiPropertyParser
import com.lansano.otpublishers.headless.UI.Helper.TextAlignParser

/**
 * The TV consent banner: title, description and the accept-all (11), reject-all (12) and settings (15)
 * buttons of the stored banner data, reported to the action listener; a progress bar while data loads.
 */
class TvBannerFragment : Fragment() {

    /**
     * Read only in onCreateView to choose the theme mode, so it must be set before the view is
     * created.
     */
    var otConfiguration: OTConfiguration? = null
    var progressBar: ProgressBar? = null
        /**
         * Only onCreateView assigns it, and it stays null until then; callers may only change its
         * visibility.
         */
        private set
    /**
     * Read at click time, so it may be set after the view is created; clicks before that do
     * nothing.
     */
    private var actionListener: TvPcListener.PreferenceCenterActionListener? = null

    fun setActionListener(listener: TvPcListener.PreferenceCenterActionListener) {
        actionListener = listener
    }

    fun hideProgressBar() {
        // Does nothing before the view is created.
        progressBar?.visibility = View.GONE
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val banner = UiPropertyParser(TextAlignParser.getThemeMode(context, otConfiguration), context)
            .getBannerProperties(false) ?: BannerUIProperty()
        val content = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        content.addView(TextView(context).apply { text = banner.titleProperty.text })
        content.addView(TextView(context).apply { text = banner.descriptionProperty.text })
        // The position in this list, not the id, is what "OT_TV_FOCUSED_BTN" refers to: 0 accept
        // all, 1 reject all, 2 settings.
        val buttons = listOf(
            11 to banner.acceptAllButtonProperty,
            12 to banner.rejectAllButtonProperty,
            15 to banner.showPreferencesButtonProperty
        )
        // Missing arguments or a missing key give 0, so accept all gets the focus.
        val focused = arguments?.getInt("OT_TV_FOCUSED_BTN", 0) ?: 0
        buttons.forEachIndexed { index, (id, property) ->
            if (property.visibility != View.VISIBLE || property.text.isNullOrEmpty()) return@forEachIndexed
            val button = Button(context).apply {
                text = property.text
                setOnClickListener { actionListener?.handleButtonClick(id) }
            }
            content.addView(button)
            // The focus request is posted so it runs after the button is attached to the window.
            if (index == focused) button.post { button.requestFocus() }
        }
        val root = FrameLayout(context)
        root.addView(content)
        // Starts hidden; it only appears when a caller changes its visibility.
        progressBar = ProgressBar(context).apply { visibility = View.GONE }
        root.addView(progressBar, FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER
        ))
        return root
    }
}
