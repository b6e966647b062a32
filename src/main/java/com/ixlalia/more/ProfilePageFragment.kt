/*
 * Shows the account profile page in the web view provided by WebFragment. onCreateView inflates
 * the binding and wraps it with embedLayout. onViewCreated attaches the web view to the container,
 * asks AccountWebViewModel to load the profile, calls loadContent, and registers a retry that
 * loads the profile again.
 */
package com.ixlalia.more

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ixlalia.DFLWebview
import com.ixlalia.account.AccountWebViewModel
import com.ixlalia.databinding.ProfilePageBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class ProfilePageFragment : WebFragment() {
    private var binding: ProfilePageBinding? = null

    private fun requireBinding(): ProfilePageBinding = requireNotNull(binding)

    private val viewModel: AccountWebViewModel by viewModel()


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ProfilePageBinding.inflate(inflater, container, false)
        return embedLayout(requireBinding(), inflater, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val webView: DFLWebview? = this.webView
        // When webView is null, nothing is attached or loaded here, but loadContent still runs.
        webView?.apply {
            isFocusable = true
            isFocusableInTouchMode = true

            requireBinding().webViewContainer.addView(this)
            viewModel.loadProfilePage(this)
        }

        loadContent()

        onRetryDo {
            // Reads webView again when the retry fires, not at registration.
            this.webView?.let { webview ->
                viewModel.loadProfilePage(webview)
            }
        }

    }

}
