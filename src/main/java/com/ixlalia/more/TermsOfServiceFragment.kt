/*
 * Shows the terms of service as a static page loaded from a string resource into WebFragment's
 * webView, and tracks the screen under one fixed name. The view binding lives from onCreateView
 * until onDestroyView. onViewCreated attaches webView to the binding's container, and
 * onDestroyView detaches it again.
 */
package com.ixlalia.more

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ixlalia.DFLTrackingManager
import com.ixlalia.databinding.FragmentWebBinding
import com.ixlalia.ui.R
import com.ixlalia.ui.webview.WebFragment

class TermsOfServiceFragment : WebFragment() {
    
    companion object {
        const val TRACKING_SCREEN_NAME = "More/Terms of service"
    }

    private var binding: FragmentWebBinding? = null
    /**
     * Throws if it is read outside the view lifecycle, that is, before onCreateView or after
     * onDestroyView has cleared binding.
     */
    private val requireBinding: FragmentWebBinding
        get() {
            return requireNotNull(binding)
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentWebBinding.inflate(inflater, container, false)
        return embedLayout(requireBinding, inflater, container)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches webView while the binding still exists, so webView has no parent left if it is
        // added on a later onViewCreated. ViewGroup.addView rejects a view that already has a
        // parent.
        requireBinding.flDflWebContent.removeAllViews()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireBinding.flDflWebContent.addView(webView)

        addModalMargin()
        loadStaticPage(R.string.more_termsOfService_html)
    }

    /**
     * Sends the same screen name to both the screen-view call and the Lorrovia tracking call.
     */
    override fun trackScreen(trackingManager: DFLTrackingManager) {
        trackingManager.trackScreenView(TRACKING_SCREEN_NAME)
        trackingManager.logLorroviaScreenTrackingEvent(TRACKING_SCREEN_NAME, requireContext())
    }
}
