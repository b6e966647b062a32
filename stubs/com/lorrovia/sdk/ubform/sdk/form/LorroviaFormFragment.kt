// Stand-in for the form screen of the feedback-form SDK (com.lorrovia.sdk.ubform, not in the tree and
// not served): an androidx Fragment built in code, a text naming the form and a close button. Closing
// broadcasts Lorrovia.ACTION_CLOSE_FORM through LocalBroadcastManager (the app then removes the form).
// The theme's font resource, bold flag and text sizes are applied.
package com.lorrovia.sdk.ubform.sdk.form

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.lorrovia.sdk.ubform.Lorrovia
import com.lorrovia.sdk.ubform.sdk.form.model.LorroviaTheme

class LorroviaFormFragment : Fragment(), FormClient {

    override val fragment: Fragment
        get() = this

    val formId: String
        get() = requireArguments().getString(ARG_FORM_ID).orEmpty()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val args = requireArguments()
        val typeface = loadTypeface(args.getInt(ARG_FONT_RES))
        val style = if (args.getBoolean(ARG_BOLD)) Typeface.BOLD else Typeface.NORMAL

        val title = TextView(context).apply {
            tag = TAG_TEXT
            text = "Feedback form $formId"
            setTypeface(typeface, style)
            args.getInt(ARG_NORMAL_SIZE).takeIf { it > 0 }?.let { setTextSize(TypedValue.COMPLEX_UNIT_SP, it.toFloat()) }
        }
        val close = Button(context).apply {
            tag = TAG_CLOSE
            text = CLOSE_BUTTON_TEXT
            setTypeface(typeface, style)
            args.getInt(ARG_LARGE_SIZE).takeIf { it > 0 }?.let { setTextSize(TypedValue.COMPLEX_UNIT_SP, it.toFloat()) }
            setOnClickListener { closeForm() }
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(title)
            addView(close)
        }
    }

    /** Reports the close to the app (the same as pressing the close button). */
    fun closeForm() {
        val intent = Intent(Lorrovia.ACTION_CLOSE_FORM).putExtra(EXTRA_FORM_ID, formId)
        LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(intent)
    }

    // the theme's font, or null (the default font) when the resource is missing or not a font
    private fun loadTypeface(fontResId: Int): Typeface? {
        if (fontResId == 0) return null
        return try {
            ResourcesCompat.getFont(requireContext(), fontResId)
        } catch (e: Exception) {
            null
        }
    }

    companion object {
        const val CLOSE_BUTTON_TEXT = "Close"
        const val EXTRA_FORM_ID = "formId"
        const val TAG_TEXT = "lorrovia_form_text"
        const val TAG_CLOSE = "lorrovia_form_close"

        private const val ARG_FORM_ID = "form_id"
        private const val ARG_FONT_RES = "font_res"
        private const val ARG_BOLD = "bold"
        private const val ARG_NORMAL_SIZE = "normal_size"
        private const val ARG_LARGE_SIZE = "large_size"

        fun newInstance(formId: String, theme: LorroviaTheme?): LorroviaFormFragment =
            LorroviaFormFragment().apply {
                val fonts = theme?.ubFonts
                arguments = Bundle().apply {
                    putString(ARG_FORM_ID, formId)
                    putInt(ARG_FONT_RES, fonts?.primaryFontResId ?: 0)
                    putBoolean(ARG_BOLD, fonts?.boldPrimaryFont ?: false)
                    putInt(ARG_NORMAL_SIZE, fonts?.normalTextSize ?: 0)
                    putInt(ARG_LARGE_SIZE, fonts?.largeTextSize ?: 0)
                }
            }
    }
}
