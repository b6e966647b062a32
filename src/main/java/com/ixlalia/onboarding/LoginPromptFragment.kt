/*
 * Shows a sign-up promotion during onboarding, with login and register buttons, three benefit
 * lines, and a title and body chosen by the feature group. The feature group also decides whether
 * a skip link appears. Tapping skip marks onboarding skipped in the club-selection store and then
 * calls finishOnboarding. finishOnboarding marks the tutorial complete and navigates home.
 * onResume calls the same method whenever the session is logged in, so coming back logged in
 * leaves this screen.
 */
package com.ixlalia.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.NavHostFragment
import com.ixlalia.BaseFragment
import com.ixlalia.DFLApplication
import com.ixlalia.R
import com.ixlalia.TrackingManager
import com.ixlalia.anim.AnimationFactory
import com.ixlalia.databinding.LoginPromptBinding
import com.ixlalia.feature.FeatureFlags
import com.ixlalia.feature.FeatureGroup
import com.ixlalia.persistence.ClubSelectionStore
import com.ixlalia.util.NavigationHelper
import org.koin.android.ext.android.inject

/**
 * Registration promotional onboarding screen.
 */
class LoginPromptFragment : BaseFragment() {

    private var _binding: LoginPromptBinding? = null

    private val binding get() = requireNotNull(_binding)

    private val featureFlags: FeatureFlags by inject()
    /**
     * Resolved on first use in onViewCreated; requireNotNull throws if the app component has no
     * tracking manager.
     */
    private val trackingManager: TrackingManager by lazy {
        requireNotNull(DFLApplication.appComponent().trackingManager())
    }
    private val cache: ClubSelectionStore by inject()
    /**
     * Builds a new factory and animation on each call and plays it on the content container.
     */
    private fun animateEntrance() {
        // Create animation using factory
        val animationFactory = AnimationFactory()
        val entranceAnimation = animationFactory.createEntranceAnimation()

        // Apply animation
        binding.contentContainer.startAnimation(entranceAnimation)
    }

    /**
     * Shared by the skip link and by onResume when the user is logged in.
     */
    private fun finishOnboarding() {
        DFLApplication.appComponent().setTutorialComplete(true)
        NavigationHelper.navigate(
            NavHostFragment.findNavController(this),
            R.id.action_login_prompt_to_home
        )
    }

    /**
     * The click listener is set even when the link is hidden, but a GONE view cannot be tapped.
     */
    private fun updateSkipButton(show: Boolean) {
        with(binding.tvSkip) {
            visibility = if (show) View.VISIBLE else View.GONE
        }
        binding.tvSkip.setOnClickListener {
            cache.skipOnboarding()
            finishOnboarding()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        _binding = LoginPromptBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Runs on every resume, including the first one. A session that is already logged in goes home
     * without the prompt staying on screen.
     */
    override fun onResume() {
        super.onResume()
        if (sessionManager().isLoggedIn()) {
            finishOnboarding()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        trackingManager.logScreen("onboarding/registration promotion")
        binding.btnLogin.text = getString(R.string.global_login_button)
        binding.btnLogin.setOnClickListener {
            navigateToLogin()
        }
        binding.btnRegister.text = getString(R.string.global_registration_button)
        binding.btnRegister.setOnClickListener {
            navigateToRegistration()
        }
        binding.tvBenefitOne.text =
            getString(R.string.onboarding_signupPromotion_benefitOne)
        binding.tvBenefitTwo.text =
            getString(R.string.onboarding_signupPromotion_benefitTwo)
        binding.tvBenefitThree.text =
            getString(R.string.onboarding_signupPromotion_benefitThree)

        binding.tvToolbarTitle.text = getString(R.string.onboarding_signupPromotion_toolbar_title)

        // LOGIN_REQUIRED hides skip and uses the A texts. DELAYED and SKIPPABLE show skip with the
        // B and C texts. Any other group leaves the title, the body and the skip link's visibility
        // as the layout defines them, with no skip listener attached.
        when (featureFlags.featureGroup()) {
            FeatureGroup.LOGIN_REQUIRED -> {
                updateSkipButton(false)
                binding.tvTitle.text = getString(R.string.onboarding_signupPromotion_titleGroupA)
                binding.tvBody.text = getString(R.string.onboarding_signupPromotion_bodyGroupA)
            }
            FeatureGroup.DELAYED -> {
                updateSkipButton(true)
                binding.tvTitle.text = getString(R.string.onboarding_signupPromotion_titleGroupB)
                binding.tvBody.text = getString(R.string.onboarding_signupPromotion_bodyGroupB)

            }
            FeatureGroup.SKIPPABLE -> {
                updateSkipButton(true)
                binding.tvTitle.text = getString(R.string.onboarding_signupPromotion_titleGroupC)
                binding.tvBody.text = getString(R.string.onboarding_signupPromotion_bodyGroupC)
            }
            else -> {
                // No-op
            }
        }

        // Starts after all text is set, so the animated content is already filled in.
        animateEntrance()
    }
}
