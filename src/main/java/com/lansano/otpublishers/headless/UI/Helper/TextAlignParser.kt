/*
 * Maps UI property values onto Android views. The companion's static helpers parse alignment
 * strings, choose typefaces, build button backgrounds, expand bottom-sheet dialogs, pick a theme
 * mode and set HTML text. The instance method forwards UI events to UiEventDispatcher. The helpers
 * keep no state of their own. Colour strings must be in a form Color.parseColor accepts, or the
 * call throws.
 */
package com.lansano.otpublishers.headless.UI.Helper

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.text.Html
import android.util.TypedValue
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.lansano.otpublishers.headless.Internal.Event.UiEvent
import com.lansano.otpublishers.headless.Internal.Event.UiEventListener
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import com.lansano.otpublishers.headless.Public.DataModel.OTConfiguration
import com.lansano.otpublishers.headless.UI.UIProperty.ButtonProperty
import com.lansano.otpublishers.headless.UI.UIProperty.ColorResolver
import com.lansano.otpublishers.headless.UI.UIProperty.FontProperty

/** Applies the CMP UI properties to views (alignment, fonts, button styles, dialogs) and sends UI events. */
class TextAlignParser {

    /** Hands [event] to [listener]; logs when no listener is set. */
    fun sendEvent(event: UiEvent, listener: UiEventListener?) = UiEventDispatcher.dispatch(event, listener)

    companion object {

        /** "left"/"center"/"right" (or "start"/"end") as a View.TEXT_ALIGNMENT_* value; null otherwise. */
        @JvmStatic
        fun parse(textAlign: String?): Int? = when (textAlign?.trim()?.lowercase()) {
            "left", "start" -> View.TEXT_ALIGNMENT_TEXT_START
            "center" -> View.TEXT_ALIGNMENT_CENTER
            "right", "end" -> View.TEXT_ALIGNMENT_TEXT_END
            else -> null
        }

        // Takes the result of parse, for example " Center " trims and lowercases to "center",
        // which gives TEXT_ALIGNMENT_CENTER. A null value, from a missing or unknown string, keeps
        // the view's current alignment.
        @JvmStatic
        fun applyAlignment(textView: TextView, alignment: Int?) {
            if (alignment != null) textView.textAlignment = alignment
        }

        /** The configured typeface for the font's key, else the font family and style. */
        @JvmStatic
        fun applyFont(textView: TextView, font: FontProperty, configuration: OTConfiguration?) {
            // A typeface registered in the configuration under the font's key wins outright, so
            // the family and style are ignored.
            val custom = configuration?.getOtTypeFaceMap(font.typeFaceKey)
            if (custom != null) {
                textView.typeface = custom
                return
            }
            // A fontStyle of -1 keeps the view's current style, or NORMAL when the view has no
            // typeface. For example, a bold view given -1 stays BOLD.
            val style = if (font.fontStyle == -1) textView.typeface?.style ?: Typeface.NORMAL else font.fontStyle
            // With a family name, the typeface is created from that family. Without one, the
            // view's own typeface is restyled, so only the style changes.
            textView.typeface = if (!font.fontFamily.isNullOrEmpty()) {
                Typeface.create(font.fontFamily, style)
            } else {
                Typeface.create(textView.typeface, style)
            }
        }

        /** Background (with corner radius) and border of a button. */
        @JvmStatic
        fun applyButtonProperties(
            context: Context,
            button: Button,
            property: ButtonProperty,
            backgroundColor: String?,
            borderColor: String?
        ) {
            // A fresh drawable is built on each call and replaces whatever background the button
            // had before.
            val background = GradientDrawable()
            backgroundColor?.takeIf { it.isNotEmpty() }?.let { background.setColor(Color.parseColor(it)) }
            // The radius is a dp value in a string, so "8" on a density-2.0 screen gives 16 px. A
            // null or non-numeric value leaves the corners square.
            property.borderRadius?.toFloatOrNull()?.let {
                background.cornerRadius =
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, it, context.resources.displayMetrics)
            }
            borderColor?.takeIf { it.isNotEmpty() }?.let {
                // The border is fixed at 1 dp and truncated to whole pixels, so 2.75 px on a
                // density-2.75 screen becomes 2.
                val width = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, context.resources.displayMetrics)
                background.setStroke(width.toInt(), Color.parseColor(it))
            }
            button.background = background
        }

        /** Expands a bottom-sheet dialog fully and keeps it from collapsing. */
        @JvmStatic
        fun applyDialogStyle(activity: Activity?, dialog: BottomSheetDialog?) {
            // Nothing happens for a null activity or dialog, or when the dialog has no
            // design_bottom_sheet view.
            if (activity == null || dialog == null) return
            val sheet = dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) ?: return
            val behavior = BottomSheetBehavior.from(sheet)
            // With skipCollapsed set, dragging the sheet down hides it instead of stopping at the
            // collapsed height.
            behavior.skipCollapsed = true
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }

        /** The theme mode for the colours: dark (11) when the device is in night mode, else light (0). */
        @JvmStatic
        fun getThemeMode(context: Context, configuration: OTConfiguration?): Int {
            // Masking uiMode keeps only the night bits, and only the device's setting decides the
            // result. UI_MODE_NIGHT_NO or UNDEFINED both give 0.
            val night = context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
            return if (night == Configuration.UI_MODE_NIGHT_YES) ColorResolver.DARK_MODE else 0
        }

        /** Sets [text] (HTML allowed) on [textView]. */
        @JvmStatic
        fun setText(context: Context, textView: TextView, text: String?) {
            // Null text becomes empty. Legacy mode separates block elements such as paragraphs
            // with blank lines.
            textView.text = Html.fromHtml(text.orEmpty(), Html.FROM_HTML_MODE_LEGACY)
            // The debug line names the context's class, not the text.
            OTLogger.logDebug("OneTrust", "Text set on ${context.javaClass.simpleName}")
        }
    }
}
