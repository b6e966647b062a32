/*
 * Shows the imprint as a static page inside the WebView supplied by WebFragment and reports the
 * screen to tracking. The view binding lives only between onCreateView and onDestroyView, where
 * the WebView is detached from its container before the binding is dropped.
 */
package com.ixlalia.more

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.ixlalia.DFLTrackingManager
import com.ixlalia.databinding.FragmentWebBinding
import com.ixlalia.ui.webview.WebFragment
import com.ixlalia.ui.R

class ImprintFragment : WebFragment() {

    companion object {
        const val TRACKING_SCREEN_NAME_MORE_IMPRINT = "More/Imprint"
    }

    private var binding: FragmentWebBinding? = null

    /**
     * Throws if read outside that window, for example after onDestroyView.
     */
    private val _binding get() = requireNotNull(binding)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentWebBinding.inflate(inflater, container, false)
        return embedLayout(_binding, inflater, container)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs before binding is nulled, since _binding throws once it is null.
        _binding.flDflWebContent.removeAllViews()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding.flDflWebContent.addView(webView)
        addModalMargin()
        loadStaticPage(R.string.more_imprint_html)
    }

    override fun trackScreen(trackingManager: DFLTrackingManager) {
        trackingManager.trackScreenView(TRACKING_SCREEN_NAME_MORE_IMPRINT)
        trackingManager.logLorroviaScreenTrackingEvent(TRACKING_SCREEN_NAME_MORE_IMPRINT, requireContext())
    }
}
