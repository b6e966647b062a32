/*
 * Shows the dependencies of one privacy group, chosen by the privacyGroupId navigation argument,
 * and reports the screen view under a name derived from that group. When the view model's state is
 * Content, the matching group sets the toolbar title and fills the list through
 * PrivacyDetailsAdapter. If no group matches, the screen is left unchanged. The binding exists
 * only between onCreateView and onDestroyView.
 */
package com.ixlalia.onboarding.privacy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixlalia.DFLFragment
import com.ixlalia.DFLTrackingManager
import com.ixlalia.State
import com.ixlalia.databinding.FragmentPrivacyDetailsBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class PrivacyDetailsFragment : DFLFragment() {

    private val navArgs by navArgs<PrivacyDetailsFragmentArgs>()
    private var _binding: FragmentPrivacyDetailsBinding? = null
    /**
     * Throws if read outside the view's lifetime, because _binding is null before onCreateView and
     * after onDestroyView.
     */
    private val binding get() = requireNotNull(_binding)

    private val viewModel: PrivacyViewModel by viewModel { defaultParameters() }

    /**
     * Maps a group id to its tracking suffix. An id missing from trackingSuffixes, such as
     * "C0006", throws instead of producing a screen name.
     */
    private fun getGroupSuffix(customGroupId: String): String =
        trackingSuffixes.getOrElse(customGroupId) {
            throw IllegalStateException(
                "Unknown group id '$customGroupId' can not be mapped to suffix for screen tracking name!"
            )
        }

    /**
     * For example, trackingScreenName "Privacy" and group id "C0002" give "Privacy/Performance".
     */
    private fun buildScreenName(groupName: String) =
        "${navArgs.trackingScreenName}/$groupName"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPrivacyDetailsBinding.inflate(layoutInflater, container, false)
        return embedLayout(binding, inflater, container)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference keeps the destroyed view hierarchy from being held by the
        // fragment.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setUpWithViewStateProvider(viewModel)

        // A new adapter and layout manager are set on every Content emission instead of updating
        // the existing list.
        viewModel.observableViewState.observe(viewLifecycleOwner) { viewState ->
            if (viewState.state == State.Content) {
                val selectedGroup = viewState.privacyGroups
                    .find { privacyGroup ->
                        privacyGroup.customGroupId == navArgs.privacyGroupId
                    }

                selectedGroup?.let { group ->
                    setMainToolbarTitle(group.groupName)

                    binding.cookieDetailsList.apply {
                        adapter = PrivacyDetailsAdapter(group.dependencies)
                        layoutManager = LinearLayoutManager(context)
                    }
                }
            }
        }
    }

    override fun trackScreen(trackingManager: DFLTrackingManager) {
        trackingManager.trackScreenView(buildScreenName(getGroupSuffix(navArgs.privacyGroupId)))
        trackingManager.logLorroviaScreenTrackingEvent(
            buildScreenName(getGroupSuffix(navArgs.privacyGroupId)),
            requireContext()
        )
    }

    companion object {
        private fun defaultParameters() = parametersOf(false)

        // Custom group ids mapped to the suffix of the screen tracking name
        private val trackingSuffixes = mapOf(
            "C0001" to "Strictly Necessary",
            "C0002" to "Performance",
            "C0003" to "Functional",
            "C0004" to "Marketing and Analysis",
            "C0005" to "Social Media"
        )
    }
}
