/*
 * Shows the onboarding privacy intro screen and switches it between loading, content and error
 * views according to the OneTrust part of mainModel.initState. The state observer starts in
 * onCreateView right after the binding is inflated and is cancelled in onDestroyView, so view
 * updates happen while introBinding is set. From the content view the user can accept all cookies
 * or open the privacy settings screen in onboarding mode. Accepting needs a connected network and
 * otherwise shows a snackbar that leads to the wireless settings. The error view's retry
 * re-initializes the privacy settings and shows loading until initState emits again.
 */
package com.ixlalia.onboarding.privacy

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.ixlalia.MainNavGraphDirections
import com.ixlalia.databinding.FragmentPrivacyIntroBinding
import com.ixlalia.network.NetworkMonitor
import com.ixlalia.network.NetworkState
import com.ixlalia.privacy.provider.OneTrustState
import com.ixlalia.privacy.provider.PrivacySettingsFacade
import com.ixlalia.ui.R
import com.ixlalia.ui.WindowMode
import com.ixlalia.util.safeNavigate
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.android.ext.android.inject

/**
 * Part of the onboarding flow to explain the privacy settings.
 * Lets the user accept all cookies or change the privacy settings.
 */
class PrivacyIntroFragment : PrivacyFragment() {

    private var introBinding: FragmentPrivacyIntroBinding? = null
    /**
     * Throws IllegalArgumentException when read outside the onCreateView to onDestroyView window,
     * because introBinding is null then.
     */
    private val binding get() = requireNotNull(introBinding)
    private val networkMonitor by inject<NetworkMonitor>()
    private val privacySettings by inject<PrivacySettingsFacade>()
    /**
     * Kept so onDestroyView can stop the collection, which launchIn on the fragment's
     * lifecycleScope would otherwise keep running after the view and its binding are gone.
     */
    private var initStateJob: Job? = null

    private fun observeInitState() {
        // Each emission selects exactly one of the three view states, and a repeated value just
        // applies the same visibility again.
        initStateJob = mainModel.initState
            .onEach { initState ->
                when (initState.oneTrust) {
                    OneTrustState.NotInitialized -> showLoading()
                    OneTrustState.Initialized -> showContent()
                    OneTrustState.Failed -> showErrorState()
                }
            }
            .launchIn(lifecycleScope)
    }

    private fun onPrivacyPolicyClick(view: View) {
        navigateToPrivacyPolicy()
    }

    private fun onAcceptAllClick(view: View) {
        // Reads the network state once, at click time. Any state other than Connected only shows
        // the snackbar and neither accepts cookies nor finishes the onboarding.
        when (networkMonitor.state.value) {
            is NetworkState.Connected -> {
                acceptAllCookies()
                finishPrivacyPolicyOnboarding()
            }
            else -> showNoNetworkSnackbar()
        }
    }

    private fun onChangeSettingsClick(view: View) {
        // Opens the privacy settings in onboarding mode
        val directions = MainNavGraphDirections.globalActionToPrivacySettingsFragment(
            WindowMode.CUSTOM_PRIVACY_ONBOARDING,
            true,
        )
        findNavController().safeNavigate(directions)
    }

    /**
     * Set loading indicator visible
     */
    private fun showLoading() = binding.apply {
        loadingView.root.isVisible = true
        errorView.root.isVisible = false
        setContentVisibility(false)
    }

    /**
     * Set/show content views
     */
    private fun showContent() = binding.apply {
        loadingView.root.isVisible = false
        errorView.root.isVisible = false
        setContentVisibility()
    }

    /**
     * Hidden content uses GONE rather than INVISIBLE, so it takes no layout space. The scroll
     * container is nullable in the binding, so it is toggled only in layouts that contain it.
     */
    private fun setContentVisibility(visible: Boolean = true) {
        val visibility = if (visible) View.VISIBLE else View.GONE
        with(binding) {
            fragmentPrivacyInfoScrollViewContainer?.visibility = visibility
            bChangeSettings.visibility = visibility
            bAcceptAll.visibility = visibility
        }
    }

    /**
     * Shows an error view with a retry button
     */
    private fun showErrorState() = binding.apply {
        loadingView.root.isVisible = false
        setContentVisibility(false)
        errorView.root.isVisible = true
        // Every OneTrust failure is shown with the no-network title and message, whatever its
        // cause.
        errorView.errorMessageTextView.text = getString(R.string.error_noNetwork_message)
        errorView.errorTitleTextView.text = getString(R.string.error_noNetwork_title)
        // The listener is set each time the error state is shown, and each call replaces the
        // previous listener.
        errorView.retryButton.setOnClickListener { onRetryClick(it) }
    }

    private fun onRetryClick(view: View) {
        with(privacySettings) {
            // Starts initialization and switches to loading; the next OneTrust value from
            // initState then replaces the loading view with content or the error view.
            initialize()
            showLoading()
        }
    }

    private fun showNoNetworkSnackbar() {
        Snackbar.make(
            binding.root,
            R.string.error_snackbar_noNetwork_message,
            Snackbar.LENGTH_SHORT
        ).apply {
            // The action opens the system wireless settings so the user can connect and then tap
            // accept again.
            setAction(R.string.privacyIntro_settingsHeadline) { openWirelessSettings(it) }
            show()
        }
    }

    private fun openWirelessSettings(view: View) {
        val intent = Intent(Settings.ACTION_WIRELESS_SETTINGS)
        startActivity(intent)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        introBinding = FragmentPrivacyIntroBinding.inflate(layoutInflater, container, false)
        // Started only after introBinding is assigned, because the first emission may update views
        // immediately.
        observeInitState()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // Click handlers are method references, so the clicked view is passed in and ignored.
            tvPrivacyPolicyLink.setOnClickListener(::onPrivacyPolicyClick)
            bChangeSettings.setOnClickListener(::onChangeSettingsClick)
            bAcceptAll.setOnClickListener(::onAcceptAllClick)
            // Hide the toggle for new/old user
            tvOldNewUserToggle?.isVisible = false
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment does not hold the old view hierarchy while it has no view, for
        // example on the back stack.
        introBinding = null
        initStateJob?.cancel()
    }
}
