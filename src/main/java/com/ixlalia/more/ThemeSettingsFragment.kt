/*
 * Shows three choices for the app's night mode (follow the system, always light, always dark) and
 * applies the one picked. onViewCreated hides the system choice when the context reports no system
 * theme support, fills the labels, marks the stored preference and only then wires the clicks. A
 * click goes to applyThemePreference, which stores the preference in Persistence, refreshes the
 * buttons through updateButtons and finally passes the matching AppCompatDelegate mode to
 * setDefaultNightMode. The selected option is shown as a disabled button in headline color, while
 * the other options stay enabled in category color.
 */
package com.ixlalia.more

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.text.bold
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import com.ixlalia.DFLApplication
import com.ixlalia.DFLFragment
import com.ixlalia.DFLTrackingManager
import com.ixlalia.databinding.FragmentThemeSettingsBinding
import com.ixlalia.firebase.ThemeTracking
import com.ixlalia.persistence.Persistence
import com.ixlalia.ui.R
import com.ixlalia.ui.view.util.attrToColor
import com.ixlalia.ui.view.util.isNightModeOn
import com.ixlalia.ui.view.util.isSystemThemeSupported
import org.koin.android.ext.android.inject

class ThemeSettingsFragment : DFLFragment() {

    private val persistence by inject<Persistence>()
    private var _binding: FragmentThemeSettingsBinding? = null
    /**
     * Non-null view of the binding that throws if read before onCreateView or after onDestroyView,
     * so it may only be used while the view exists.
     */
    private val binding get() = requireNotNull(_binding)
    /**
     * Resolved on the first light or dark click, so if the application holds no tracking manager,
     * requireNotNull throws then and not when the fragment is created.
     */
    private val trackingManager: DFLTrackingManager by lazy { requireNotNull(DFLApplication.instance.trackingManager) }

    /**
     * Disabled means selected: a disabled button gets the headline text color and an enabled one
     * the category color, both resolved from the current theme.
     */
    private fun setButtonState(button: Button, isEnabled: Boolean) {
        button.isEnabled = isEnabled
        button.setTextColor(
            requireContext().theme.attrToColor(
                if (isEnabled) R.attr.textColorCategory
                else R.attr.textColorHeadline
            )

        )
    }

    private fun bindClickListeners() {
        // Only the light and dark choices report a value to trackingManager; this one just applies
        // the preference.
        binding.bSystem.setOnClickListener {
            applyThemePreference(ThemePreference.FOLLOW_SYSTEM)
        }
        binding.bLight.setOnClickListener {
            trackingManager.setTheme(ThemeTracking.ANALYTICS_LIGHT_MANUAL_VALUE)
            applyThemePreference(ThemePreference.LIGHT_MODE_ALWAYS_ON)
        }
        binding.bDark.setOnClickListener {
            trackingManager.setTheme(ThemeTracking.ANALYTICS_DARK_MANUAL_VALUE)
            applyThemePreference(ThemePreference.DARK_MODE_ALWAYS_ON)
        }
    }

    /**
     * Persisting comes first, so the choice is stored before setDefaultNightMode can recreate the
     * activity and this fragment, whose onViewCreated then reads it back from Persistence.
     */
    private fun applyThemePreference(preference: ThemePreference) {
        persistence.themePreference = preference
        updateButtons(preference)
        val mode = when (preference) {
            ThemePreference.FOLLOW_SYSTEM -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
            ThemePreference.LIGHT_MODE_ALWAYS_ON -> AppCompatDelegate.MODE_NIGHT_NO
            ThemePreference.DARK_MODE_ALWAYS_ON -> AppCompatDelegate.MODE_NIGHT_YES
        }
        AppCompatDelegate.setDefaultNightMode(mode)
    }

    /**
     * Each label is a bold title, then ": ", then the plain body text, all from string resources.
     */
    private fun bindLabels() {
        binding.tvSystem.text =
            SpannableStringBuilder()
                .bold { append(getString(R.string.more_darkModeSettings_systemLabel)) }
                .append(": ")
                .append(getString(R.string.more_darkModeSettings_bodySystem))
        binding.tvLight.text =
            SpannableStringBuilder()
                .bold { append(getString(R.string.more_darkModeSettings_lightModeLabel)) }
                .append(": ")
                .append(getString(R.string.more_darkModeSettings_bodyLight))
        binding.tvDark.text =
            SpannableStringBuilder()
                .bold { append(getString(R.string.more_darkModeSettings_darkModeLabel)) }
                .append(": ")
                .append(getString(R.string.more_darkModeSettings_bodyDark))
    }

    /**
     * For each preference, sets which buttons are enabled and whether the two dividers are drawn,
     * with the selected option's button disabled.
     */
    private fun updateButtons(selection: ThemePreference) {
        when (selection) {
            ThemePreference.FOLLOW_SYSTEM -> {
                // Without system theme support, the system row is hidden, so only light and dark
                // are set and the button of the theme now in effect is disabled; for example,
                // night mode on disables dark and enables light.
                if (!requireContext().isSystemThemeSupported()) {
                    if (requireContext().isNightModeOn()) {
                        setButtonState(binding.bLight, true)
                        setButtonState(binding.bDark, false)
                    } else {
                        setButtonState(binding.bLight, false)
                        setButtonState(binding.bDark, true)
                    }
                } else {
                    // In this branch system themes are supported, so the dark divider stays
                    // visible while the system divider is hidden.
                    binding.vSystemDivider.isInvisible = true
                    binding.vDarkDivider.isInvisible = !requireContext().isSystemThemeSupported()
                    setButtonState(binding.bSystem, false)
                    setButtonState(binding.bLight, true)
                    setButtonState(binding.bDark, true)
                }
            }
            ThemePreference.LIGHT_MODE_ALWAYS_ON -> {
                binding.vSystemDivider.isInvisible = true
                binding.vDarkDivider.isInvisible = true
                setButtonState(binding.bSystem, true)
                setButtonState(binding.bLight, false)
                setButtonState(binding.bDark, true)
            }
            ThemePreference.DARK_MODE_ALWAYS_ON -> {
                // The system divider is drawn only when the system option exists.
                binding.vSystemDivider.isInvisible = !requireContext().isSystemThemeSupported()
                binding.vDarkDivider.isInvisible = true
                setButtonState(binding.bSystem, true)
                setButtonState(binding.bLight, true)
                setButtonState(binding.bDark, false)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentThemeSettingsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the view hierarchy while the fragment instance may live
        // on, for example on the back stack.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Removes the system button, its label and both dividers from layout when system themes
        // are unsupported, which leaves updateButtons' FOLLOW_SYSTEM fallback with only light and
        // dark.
        if (!requireContext().isSystemThemeSupported()) {
            binding.bSystem.isGone = true
            binding.vDarkDivider.isGone = true
            binding.vSystemDivider.isGone = true
            binding.tvSystem.isGone = true
        }
        bindLabels()
        // Shows the stored preference without re-applying it: only clicks write Persistence and
        // change the night mode.
        updateButtons(persistence.themePreference)
        bindClickListeners()
    }
}
