/*
 * Shows the privacy policy as a static HTML page in the web view inherited from WebFragment,
 * placed inside this fragment's own layout, with a link that opens privacy settings as a modal.
 * The binding exists only between onCreateView and onDestroyView. onViewCreated fills the layout
 * by adding the web view and margins before loading the page, and screen tracking reports one
 * screen name to two tracking calls.
 */
package com.ixlalia.more.privacy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.ixlalia.DFLTrackingManager
import com.ixlalia.MainNavGraphDirections
import com.ixlalia.databinding.FragmentPrivacyBinding
import com.ixlalia.ui.R
import com.ixlalia.ui.WindowMode
import com.ixlalia.ui.webview.WebFragment
import com.ixlalia.util.safeNavigate

class PrivacyFragment : WebFragment() {

    companion object {
        const val TRACKING_SCREEN_NAME_MORE_DATA_PRIVACY = "More/Data privacy"
    }

    private var _binding: FragmentPrivacyBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, when _binding is null.
     */
    private val binding get() = requireNotNull(_binding)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentPrivacyBinding.inflate(inflater, container, false)
        return embedLayout(binding, inflater, container)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the web view from this layout before the binding is dropped, so the container
        // no longer holds it once the view is gone.
        binding.flDflWebContent.removeAllViews()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.tvGoToPrivacy.setOnClickListener { view -> openPrivacySettings(view) }

        binding.flDflWebContent.addView(webView)

        addBottomMargin()
        addModalMargin()

        loadStaticPage(R.string.more_privacyPolicy_html)
    }

    private fun openPrivacySettings(view: View) {
        findNavController().safeNavigate(
            MainNavGraphDirections.globalActionToPrivacySettingsFragment(WindowMode.MODAL, false),
        )
    }

    override fun trackScreen(trackingManager: DFLTrackingManager) {
        trackingManager.trackScreenView(
            screenName = TRACKING_SCREEN_NAME_MORE_DATA_PRIVACY
        )

        trackingManager.logLorroviaScreenTrackingEvent(
            name = TRACKING_SCREEN_NAME_MORE_DATA_PRIVACY,
            context = requireContext(),
        )
    }
}
