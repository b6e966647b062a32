/*
 * Wraps an inflated switch row whose caption is chosen by the integer caption XML attribute, and
 * forwards switch changes to an optional Kotlin callback. The background colour comes from the
 * current theme.
 */
package com.ixlalia.viewcomponents

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.CompoundButton
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.getIntegerOrThrow
import com.ixlalia.databinding.ViewSettingsSwitchBinding
import com.ixlalia.ui.R
import com.ixlalia.ui.view.util.attrToColor
import com.lokalise.sdk.LokaliseResources

@StabilityInferred(parameters = 0)
class SettingsSwitch @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    private var onCheckedChange: ((Boolean) -> Unit)? = null

    var binding = ViewSettingsSwitchBinding.inflate(LayoutInflater.from(context), this)

    init {
        val resources = LokaliseResources(context)

        val theme = context.getTheme()
        setBackgroundColor(theme.attrToColor(R.attr.backgroundColorCardHard))

        // The caption attribute is required: getIntegerOrThrow throws if it is absent, and values
        // other than 0 or 1 throw too.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.SettingsSwitch, 0, 0)
        binding.settingCaption.text = when (typedArray.getIntegerOrThrow(R.styleable.SettingsSwitch_caption)) {
            0 -> resources.getString(R.string.more_privacyPolicy_analyticsToggle_caption)
            1 -> resources.getString(R.string.more_privacyPolicy_recommendationsToggle_caption)
            else -> error("Unable to map caption for settings switch")
        }

        // The switch keeps this listener for the view's life; only the forwarded callback is
        // swapped by setOnCheckedChange.
        binding.settingsSwitch.setOnCheckedChangeListener(this::dispatchCheckedChange)

        typedArray.recycle()
    }

    private fun dispatchCheckedChange(button: CompoundButton, isChecked: Boolean) {
        // With no callback set, switch changes are ignored.
        onCheckedChange?.invoke(isChecked)
    }

    fun getOnCheckedChange() = onCheckedChange

    fun setOnCheckedChange(listener: ((Boolean) -> Unit)?) {
        onCheckedChange = listener
    }

    /**
     * Setting isChecked to a different value fires the switch's listener, so a callback set
     * beforehand also runs for programmatic changes.
     */
    fun toggleChecked(enabled: Boolean) {
        binding.settingsSwitch.isChecked = enabled
    }
}
