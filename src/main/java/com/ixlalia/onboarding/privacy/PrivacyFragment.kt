package com.ixlalia.onboarding.privacy

import androidx.navigation.fragment.findNavController
import com.ixlalia.DFLFragment
import com.ixlalia.MainNavGraphDirections
import com.ixlalia.R
import com.ixlalia.util.safeNavigate
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Base of the privacy onboarding screens (intro and settings): accepting all consent groups, saving
 * the chosen ones and leaving the privacy part of the onboarding.
 *
 * Not the same class as more.privacy.PrivacyFragment (the privacy policy web page).
 */
abstract class PrivacyFragment : DFLFragment() {

    // The fragment's PrivacyViewModel: PrivacySettingsFragment asks for the same instance with its own
    // parameters first, so the saved selection is the one its switches changed.
    private val privacyViewModel: PrivacyViewModel by viewModel { parametersOf(false) }

    /** Gives consent to every group, applies it to the SDKs and reports it. */
    protected fun acceptAllCookies() {
        privacyViewModel.enableAllPrivacySettings()
    }

    /** Saves the groups as switched on the screen, applies them to the SDKs and reports them. */
    protected fun saveSelection() {
        privacyViewModel.savePrivacySettings()
        privacyViewModel.updatePrivacySettings()
    }

    /**
     * Leaves the privacy screens of the onboarding: back to the home screen, whose launch flow shows
     * the next onboarding step.
     */
    protected fun finishPrivacyPolicyOnboarding() {
        val navController = findNavController()
        if (!navController.popBackStack(R.id.rootHomeFragment, false)) {
            navController.safeNavigate(MainNavGraphDirections.globalActionToHomeFragment())
        }
    }
}
