/*
 * Shows the splash screen and then routes to the first real screen. onAttach starts a two-second
 * delay job, and onViewCreated starts the view model. The observer registered in p3 calls
 * continueFlow once splashFinished emits true. continueFlow waits for the delay, then picks the
 * first match in this order: consent start screen, club onboarding, club selection, signup,
 * otherwise main. onCreateView paints the system bars with the splash color, and Z2 restores them
 * from the theme attributes.
 */
package com.ixlalia

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import databinding.FragmentSplashBinding
import extensions.colorFromAttr
import extensions.navigateSafely
import extensions.navigateSafelyTo
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import res.R

class SplashFragment : BaseFragment() {
    private var binding: FragmentSplashBinding? = null
    var delayJob: Job? = null
        private set

    private fun continueFlow() {
        AppLogger.logger.info("SplashFragment", "Continuing flow")
        viewModel.onFlowContinued()

        // After onFlowContinued is recorded, the flow ends here if the view model has already
        // handled it. It also ends with missing arguments or a start from a push.
        if (viewModel.isFlowHandled()) return

        val args = arguments ?: return
        if (args.getBoolean("STARTED FROM PUSH", false)) return

        // join returns at once if the delay has finished. If splashFinished fires 0.5 s after
        // attach, navigation waits about 1.5 s more; if it fires at 3 s, navigation proceeds right
        // away.
        lifecycleScope.launch {
            // Wait for the minimum splash duration started in onAttach
            delayJob?.join()
            when {
                checkNeedsConsent() -> navigateToStartScreen()
                viewModel.shouldShowClubOnboarding() -> navigateToClubOnboarding()
                viewModel.shouldShowClubSelection() -> navigateToClubSelection()
                viewModel.shouldShowSignup() -> navigateToSignup()
                else -> showMainNavigation()
            }
        }
    }

    /**
     * The user goes to the start screen if the view model finds the current and saved consent
     * states need consent, or if the consent SDK asks to show its banner.
     */
    private fun checkNeedsConsent(): Boolean {
        val accessor = DFLApplication.accessor
        return viewModel.needsConsent(
            accessor.instance().currentConsentState(),
            accessor.instance().savedConsentState(accessor.appContext())
        ) || accessor.instance().consentSdk().shouldShowBanner()
    }

    private fun showMainNavigation() {
        // Startup is marked complete only on this path, not on the consent, onboarding or signup
        // paths.
        DFLApplication.accessor.instance().setStartupCompleted(true)
        navigateTo(NavigationHelper.actions.actionToMain())
    }

    private fun navigateToClubOnboarding() {
        trackTutorialBegin()
        navigateTo(
            NavigationHelper.actions.actionToClubSelectionOnboarding(WindowMode.CUSTOM_CLUB_SELECTION_ONBOARDING)
        )
    }

    private fun navigateToClubSelection() {
        trackTutorialBegin()
        navigateTo(
            NavigationHelper.actions.actionToClubSelection(WindowMode.CUSTOM_CLUB_SELECTION)
        )
    }

    private fun navigateToSignup() {
        trackTutorialBegin()
        navigateTo(
            NavigationHelper.actions.actionToSignup(WindowMode.CUSTOM_SIGNUP_NO_BACK_NAV)
        )
    }

    private fun trackTutorialBegin() {
        DFLApplication.accessor.instance().analytics()?.trackEvent("tutorial_begin")
    }

    /**
     * Unlike navigateTo, this passes no popUpTo options.
     */
    private fun navigateToStartScreen() {
        trackTutorialBegin()

        findNavController().navigateSafelyTo(
            R.id.startScreen
        )
    }

    private fun navigateTo(directions: NavDirections) {
        findNavController().navigateSafely(
            directions, navOptions {
                // Popping up to and including the splash destination keeps back navigation from
                // returning to it.
                popUpTo(R.id.splashFragment) {
                    inclusive = true
                }
            }
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        delayJob = lifecycleScope.launch {
            delay(timeMillis = 2_000)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        requireActivity().window.run {
            statusBarColor = resources.getColor(R.color.splash_background, requireActivity().theme)
            navigationBarColor = resources.getColor(R.color.splash_background, requireActivity().theme)
        }

        binding = FragmentSplashBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun Z2() {
        super.Z2()
        requireActivity().run {
            window.statusBarColor = theme.colorFromAttr(R.attr.colorStatusBar)
            window.navigationBarColor = theme.colorFromAttr(R.attr.colorNavigationBar)
        }
    }

    override fun b3() {
        super.b3()
        binding = null
    }

    override fun p3() {
        super.p3()

        // The fragment is the lifecycle owner here. Only true continues the flow; false or null is
        // ignored.
        viewModel.splashFinished().observe(this) {
            if (it == true)
                continueFlow()
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The container is visible only when the language is exactly "de".
        requireBinding.llTipicoContainer.isVisible =
            DFLApplication.accessor.language() == "de"
        viewModel.start()
    }

    /**
     * requireNotNull throws IllegalArgumentException before onCreateView assigns the binding or
     * after b3 clears it.
     */
    private val requireBinding: FragmentSplashBinding
        get() = requireNotNull(binding)
}
