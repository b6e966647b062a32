/*
 * Builds the login method screen on the sign-up and login layout, setting each text to its login
 * string and wiring the buttons. Mail login first clears the stored identity provider through the
 * view model and then starts the e-mail flow; the social buttons pass the provider's value to
 * onStartSocialLogin; the footer links are tracked before navigating. onResume moves on to home
 * once the user is logged in, which covers coming back from the login flow.
 */
package com.ixlalia.onboarding.login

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
 * Login method selection: e-mail or a social identity provider, each opening the account web flow;
 * a link leads to the sign-up selection. Shares its layout with SignupFragment.
 */
class LoginFragment : DFLFragment() {

    /**
     * Set only between onCreateView and onDestroyView; requireBinding throws outside that span.
     */
    private var binding: FragmentSignupAndLoginBinding? = null
    private val requireBinding get() = requireNotNull(binding)

    private val viewModel: LoginViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSignupAndLoginBinding.inflate(inflater, container, false)
        // embedLayout wraps the inflated layout, and the view it returns is what the fragment
        // shows.
        return embedLayout(requireBinding, inflater, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setMainToolbarTitle(getString(R.string.login_methodSelection_header))
        with(requireBinding) {
            // The texts are set here, not in the layout, because the same layout carries sign-up
            // strings on the other screen.
            tvHeadline.text = getString(R.string.login_methodSelection_headline)
            tvSubline.text = getString(R.string.login_methodSelection_subline)
            tvSocialText.text = getString(R.string.login_methodSelection_textSocial)
            tvCtaMail.text = getString(R.string.login_methodSelection_buttonMail)
            tvCtaApple.text = getString(R.string.login_methodSelection_buttonApple)
            tvCtaGoogle.text = getString(R.string.login_methodSelection_buttonGoogle)
            tvCtaFacebook.text = getString(R.string.login_methodSelection_buttonFacebook)
            tvSignupOrLoginText.text = getString(R.string.logIn_methodSelection_textSignup)
            tvSignupOrLoginLink.text = getString(R.string.logIn_methodSelection_buttonSignup)

            tvCtaMail.setOnClickListener {
                // Cleared before the flow starts, so the identity provider of an earlier social
                // login is not kept for this e-mail login.
                viewModel.onEmailLoginSelected()
                onStartEmailLogin()
            }
            tvCtaApple.setOnClickListener { onStartSocialLogin(LoginProvider.APPLE.value) }
            tvCtaGoogle.setOnClickListener { onStartSocialLogin(LoginProvider.GOOGLE.value) }
            tvCtaFacebook.setOnClickListener { onStartSocialLogin(LoginProvider.FACEBOOK.value) }
            tvSignupOrLoginLink.setOnClickListener { openSignupSelection() }
            iPrivacyFooter.tvTermsOfService.setOnClickListener {
                viewModel.trackTermsOfService()
                navigateToTermsOfServices()
            }
            iPrivacyFooter.tvPrivacyPolicy.setOnClickListener {
                viewModel.trackPrivacyPolicy()
                navigateToPrivacyPolicy()
            }
        }
        // Tracked each time the view is created, which includes coming back from the back stack.
        viewModel.trackScreenView()
    }

    override fun onResume() {
        super.onResume()
        // Back from a successful login: on to the home screen
        if (mainModel.isUserLoggedIn()) {
            findNavController().safeNavigate(LoginFragmentDirections.actionLoginToHome())
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the old views be collected while the fragment itself stays on
        // the back stack.
        binding = null
    }
}
