/*
 * Routes the flow named in the navigation arguments to a web page, a view-model call or a
 * navigation step, then reacts to the authentication states the view model emits. onViewCreated
 * dispatches on args.userFlow and starts a collector of viewModel.authState, and handleAuthState
 * turns each state into a dialog, a toast or a navigation. resumePending is shared by
 * onViewCreated and onResume: the first resume after the view is created is skipped, and only a
 * later return to this screen counts as a cancel. After sign-in, the back stack is popped to the
 * last root home entry, or home is navigated to when there is none.
 */
package com.ixlalia.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.ixlalia.DFLFragment
import com.ixlalia.account.AccountWebFragment.WebTarget
import com.ixlalia.account.AuthClient.AuthState
import com.ixlalia.databinding.FragmentAccountBinding
import com.ixlalia.dialog.DFLDialogContent
import com.ixlalia.dialog.SimpleDialog
import com.ixlalia.account.model.UserAuthException
import com.ixlalia.ui.R
import com.ixlalia.util.safeNavigate
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * This screen is responsible for Signup, Login, Logout, Sso flow and the related deeplink redirects
 * like account activation and the email doi flow of signup.
 */
class AccountFragment : DFLFragment() {
    private val viewModel by viewModel<AccountViewModel>()
    private var _binding: FragmentAccountBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window fails in
     * requireNotNull.
     */
    private val binding get() = requireNotNull(_binding)
    private val args: AccountFragmentArgs by navArgs()
    /**
     * Stays true until the first onResume that follows view creation, so that resume does not
     * trigger a cancel.
     */
    private var resumePending = true

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentAccountBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // A later resume means the user came back here, for example from the web screen, without a
        // result arriving first. That is treated as a cancel for signup in any case, and for the
        // other flows only while not logged in.
        if (!resumePending && (args.userFlow == UserFlow.SIGNUP || !viewModel.isLoggedIn())) {
            viewModel.onAuthCanceled()
        }
        resumePending = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set again here because the view can be recreated while the fragment instance survives.
        resumePending = true
        when (args.userFlow) {
            UserFlow.SIGNUP -> navigateToWeb(WebTarget.SIGNUP)
            UserFlow.ACTIVATION_REDIRECT -> activateWithToken(args.recoveryToken)
            UserFlow.LOGIN -> navigateToLoginOrBack()
            UserFlow.LOGIN_REDIRECT -> {
                // Without a code there is nothing to exchange, so the login choice is shown
                // instead. Back navigation is allowed only when login is optional.
                if (args.code.isEmpty()) {
                    showLoginSelection(!mainModel.isLoginMandatory())
                } else {
                    viewModel.determineAuthStateForAccessToken(args.code, forSso = false)
                }
            }
            UserFlow.SSO -> navigateToWeb(WebTarget.SSO, args.idpId)
            UserFlow.LOGOUT -> viewModel.logout()
            // With a non-blank code, this flow only starts the observer below.
            UserFlow.SIGNUP_REDIRECT -> if (args.code.isBlank()) navigateToEmailDoi()
            UserFlow.SSO_REDIRECT -> viewModel.determineAuthStateForAccessToken(args.code, forSso = true)
            UserFlow.SSO_PROFILE_COMPLETION_REDIRECT -> viewModel.handleSSOProfileCompletionRedirect(args.idpId)
        }
        // The results of the view-model calls above arrive through authState, not as return
        // values.
        startAuthStateObserver()
    }

    private fun activateWithToken(recoveryToken: String) {
        Toast.makeText(
            context,
            R.string.account_activation_loading_title,
            Toast.LENGTH_SHORT,
        ).show()
        viewModel.activate(recoveryToken)
    }

    private fun navigateToLoginOrBack() {
        // If the user is already logged in, this screen is simply left.
        if (viewModel.isLoggedIn()) findNavController().popBackStack() else navigateToWeb(
            WebTarget.LOGIN,
        )
    }

    private suspend fun handleAuthState(authState: AuthState) {
        when (authState) {
            is AuthState.ActivationError -> {
                // An already-activated account gets its own notice, and every other activation
                // error gets the generic one. Both dialogs lead to the login choice when
                // dismissed.
                val content = if (authState.throwable is UserAuthException.AccountAlreadyActivatedError) {
                    DFLDialogContent.AlreadyUsedEmailNotification()
                } else {
                    DFLDialogContent.ActivationErrorNotification()
                }
                SimpleDialog.newInstance(content) {
                    showLoginSelection(!mainModel.isLoginMandatory())
                }.show(requireActivity().supportFragmentManager, TAG)
            }
            is AuthState.ActivationSuccess -> {
                SimpleDialog.newInstance(DFLDialogContent.ActivationSuccessNotification()) {
                    navigateToLoginOrBack()
                }.show(requireActivity().supportFragmentManager, TAG)
            }
            is AuthState.Cancel -> navigateUp()
            is AuthState.Error -> {
                Toast.makeText(
                    this.context,
                    R.string.login_invalidCredentials_error,
                    Toast.LENGTH_LONG,
                ).show()
                navigateUp()
            }
            is AuthState.Initial -> return
            is AuthState.SignedIn -> {
                navigateAfterLogin()
            }
            is AuthState.SignedOut -> {
                // When login is optional, signing out continues like a sign-in. When it is
                // mandatory, the login choice is shown with back navigation disabled.
                if (!mainModel.isLoginMandatory()) {
                    navigateAfterLogin()
                } else {
                    showLoginSelection(backNavigationAllowed = false)
                }
            }
            is AuthState.SSORegistrationIncomplete -> navigateToWeb(WebTarget.PROFILE_COMPLETION)
        }
    }

    /**
     * Pops back to the destination at the index of the last root home fragment in the current back stack.
     * If no root home fragment is found, navigates to home instead.
     */
    private suspend fun navigateAfterLogin() {
        // The back stack snapshot is read twice: once here and once more inside
        // findHomeFragmentIndex.
        val allFragments = getCurrentBackStack()
        val homeFragmentIndex = findHomeFragmentIndex()
        val destinationBeforeHomeFragment = findDestination(allFragments, homeFragmentIndex)

        if (destinationBeforeHomeFragment != null) {
            popToDestination(destinationBeforeHomeFragment.id)
        } else {
            findNavController().safeNavigate(com.ixlalia.R.id.action_account_to_home)
        }
    }

    private suspend fun getCurrentBackStack() = findNavController()
        .currentBackStack.first()

    /**
     * indexOfLast yields -1 when no rootHomeFragment entry exists. For a stack of [start, home,
     * web, account] it yields 1.
     */
    private suspend fun findHomeFragmentIndex() = getCurrentBackStack()
        .indexOfLast { it.destination.id == com.ixlalia.R.id.rootHomeFragment }

    private fun findDestination(currentBackStack: List<NavBackStackEntry>, navGraphIndex: Int): NavDestination? =
        try {
            // Index -1 throws, and the catch turns that into null, which sends the caller to the
            // home action. Index 1 in the example above returns the home destination.
            currentBackStack[navGraphIndex].destination
        } catch (e: IndexOutOfBoundsException) {
            // Home fragment not found, so no destination found.
            null
        }

    private fun popToDestination(homeFragmentDestinationId: Int) {
        // Because inclusive is false, the home entry stays on top and everything above it is
        // removed.
        findNavController().popBackStack(homeFragmentDestinationId, false)
    }

    private fun navigateToWeb(
        webTarget: WebTarget,
        idpId: String = "",
    ) {
        // idpId stays empty for every target except SSO.
        findNavController().safeNavigate(
            AccountFragmentDirections.actionAccountToAccountWeb(webTarget, idpId = idpId),
        )
    }

    private fun navigateToEmailDoi() {
        findNavController().safeNavigate(
            AccountFragmentDirections.actionAccountToEmailDoi(),
        )
    }

    private fun showLoginSelection(backNavigationAllowed: Boolean) {
        openLoginSelection(backNavigationAllowed)
    }

    private fun navigateUp() {
        // Any exception thrown while finding the controller or navigating up is discarded, so
        // handling a cancel or error cannot crash the screen.
        runCatching { findNavController().navigateUp() }
    }

    private fun startAuthStateObserver() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and restarts when it returns, so
            // handleAuthState only runs while the view is started.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.authState.collect(::handleAuthState)
            }
        }
    }

    companion object {
        private const val TAG = "AccountFragment"
    }
}
