/*
 * Shows the sign-up method choices with texts taken from string resources. Each button is wired to
 * a SignupViewModel call, to a navigation helper inherited from DFLFragment, or to both. The view
 * binding exists only between onCreateView and onDestroyView. Every time the screen resumes, it
 * checks the login state and moves on to the home screen once the user is logged in. This is how
 * returning here after a completed sign-up leaves the screen.
 */
package com.ixlalia.onboarding.signup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.ixlalia.DFLFragment
import com.ixlalia.LoginProvider
import com.ixlalia.databinding.FragmentSignupAndLoginBinding
import com.ixlalia.ui.R
import com.ixlalia.util.safeNavigate
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Sign-up method selection: e-mail or a social identity provider, each opening the account web flow;
 * a link leads to the login selection. Shares its layout with LoginFragment.
 */
class SignupFragment : DFLFragment() {

    /**
     * Held only while the view exists and cleared in onDestroyView, so the fragment does not keep
     * destroyed views alive across a back-stack stay.
     */
    private var binding: FragmentSignupAndLoginBinding? = null
    /**
     * requireNotNull throws IllegalArgumentException if this is read before onCreateView or after
     * onDestroyView.
     */
    private val requireBinding get() = requireNotNull(binding)

    private val viewModel: SignupViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSignupAndLoginBinding.inflate(inflater, container, false)
        // The inflated binding is passed to embedLayout, and the view it returns becomes the
        // fragment's root view.
        return embedLayout(requireBinding, inflater, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setMainToolbarTitle(getString(R.string.signUp_methodSelection_header))
        with(requireBinding) {
            tvHeadline.text = getString(R.string.signUp_methodSelection_headline)
            tvSubline.text = getString(R.string.signUp_methodSelection_subline)
            tvSocialText.text = getString(R.string.login_methodSelection_textSocial)
            tvCtaMail.text = getString(R.string.signUp_methodSelection_buttonMail)
            tvCtaApple.text = getString(R.string.signUp_methodSelection_buttonApple)
            tvCtaGoogle.text = getString(R.string.signUp_methodSelection_buttonGoogle)
            tvCtaFacebook.text = getString(R.string.signUp_methodSelection_buttonFacebook)
            tvSignupOrLoginText.text = getString(R.string.signUp_methodSelection_textLogin)
            tvSignupOrLoginLink.text = getString(R.string.signUp_methodSelection_buttonLogin)

            // The e-mail path first removes any stored identity provider and then starts the
            // sign-up. The social buttons instead pass their provider's value to
            // onStartSocialSignup.
            tvCtaMail.setOnClickListener {
                viewModel.onEmailSignupSelected()
                onStartEmailSignUp()
            }
            tvCtaApple.setOnClickListener { onStartSocialSignup(LoginProvider.APPLE.value) }
            tvCtaGoogle.setOnClickListener { onStartSocialSignup(LoginProvider.GOOGLE.value) }
            tvCtaFacebook.setOnClickListener { onStartSocialSignup(LoginProvider.FACEBOOK.value) }
            tvSignupOrLoginLink.setOnClickListener { openLoginSelection() }
            // Both footer links record their tracking event before navigating away.
            iPrivacyFooter.tvTermsOfService.setOnClickListener {
                viewModel.trackTermsOfService()
                navigateToTermsOfServices()
            }
            iPrivacyFooter.tvPrivacyPolicy.setOnClickListener {
                viewModel.trackPrivacyPolicy()
                navigateToPrivacyPolicy()
            }
        }
        // This runs on every view creation, so coming back to a recreated view tracks the screen
        // again.
        viewModel.trackScreenView()
    }

    override fun onResume() {
        super.onResume()
        // Back from a successful sign-up: on to the home screen
        if (mainModel.isUserLoggedIn()) {
            // safeNavigate is used because onResume can fire repeatedly while this screen is
            // current.
            findNavController().safeNavigate(SignupFragmentDirections.actionSignupToHome())
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here makes requireBinding fail instead of touching views that no
        // longer exist.
        binding = null
    }
}
