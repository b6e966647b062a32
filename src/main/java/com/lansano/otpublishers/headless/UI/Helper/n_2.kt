package com.lansano.otpublishers.headless.UI.Helper

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.SwitchCompat
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.lansano.otpublishers.headless.Internal.StringUtils
import com.lansano.otpublishers.headless.Public.DataModel.OTConfiguration

/** Obfuscated UI helper of the vendor-detail fragment (an instance marks the fragment's UI as set up). */
class n_2 {

    companion object {

        /** Text alignment (View.TEXT_ALIGNMENT_*) of [view]; null keeps it. */
        @JvmStatic
        fun a(view: TextView, alignment: Int?) = TextAlignParser.applyAlignment(view, alignment)

        /** Theme mode of the colours (see [TextAlignParser.getThemeMode]). */
        @JvmStatic
        fun a(context: Context, configuration: OTConfiguration?): Int = TextAlignParser.getThemeMode(context, configuration)

        /** Expands the bottom-sheet dialog (see [TextAlignParser.applyDialogStyle]). */
        @JvmStatic
        fun a(activity: Activity?, dialog: BottomSheetDialog?) = TextAlignParser.applyDialogStyle(activity, dialog)

        /** Colours of a toggle: [thumbColor] for the thumb, [trackColor] for the track. */
        @JvmStatic
        fun a(context: Context, toggle: SwitchCompat, thumbColor: String?, trackColor: String?) {
            thumbColor?.takeIf { it.isNotEmpty() }?.let { toggle.thumbDrawable?.setTint(Color.parseColor(it)) }
            trackColor?.takeIf { it.isNotEmpty() }?.let { toggle.trackDrawable?.setTint(Color.parseColor(it)) }
        }

        /** Inflates [layoutId], in an AppCompat theme when the context has none. */
        @JvmStatic
        fun getOTView(context: Context, inflater: LayoutInflater, container: ViewGroup?, layoutId: Int): View {
            val localInflater = if (StringUtils.requiresAppCompatTheme(context)) {
                inflater.cloneInContext(ContextThemeWrapper(context, androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar))
            } else {
                inflater
            }
            return localInflater.inflate(layoutId, container, false)
        }
    }
}
