/*
 * Shows the privacy policy as a static HTML page from a string resource inside the web view from
 * WebFragment, and reports an onboarding screen view to tracking.
 */
package com.ixlalia.onboarding.privacy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ixlalia.DFLTrackingManager
import com.ixlalia.databinding.FragmentPrivacyPolicyBinding
import com.ixlalia.ui.R
import com.ixlalia.ui.webview.WebFragment

/**
 * This fragment is used to display the privacy policy html page in a web view
 */
class PrivacyPolicyFragment : WebFragment() {

    private var binding: FragmentPrivacyPolicyBinding? = null

    private val requireBinding
        get() = requireNotNull(binding)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPrivacyPolicyBinding.inflate(layoutInflater, container, false)
        // The returned root comes from embedLayout rather than directly from binding.root.
        return embedLayout(requireBinding, inflater, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The web view is attached after super.onViewCreated, into this binding's flDflWebContent
        // container.
        requireBinding.flDflWebContent.addView(webView)
        addModalMargin()
        // The page content comes from a string resource, not from a URL.
        loadStaticPage(R.string.more_privacyPolicy_html)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the binding does not outlive the fragment's view.
        binding = null
    }

    override fun trackScreen(trackingManager: DFLTrackingManager) {
        with(trackingManager) {
            // This screen name is what tracking records each time trackScreen is called for this
            // fragment.
            trackScreenView("Onboarding/Data privacy")
        }
    }
}
