/*
 * Shows the privacy settings screen as one switch row per dependency group, for both onboarding
 * and non-onboarding use, with the isInOnboarding nav argument choosing the behaviour. View states
 * from the view model drive the rows. The first Content state builds and wires them, and later
 * states only update switch checks matched by group id. Switch taps go to the view model, title
 * taps open one description at a time, and detail links open a details screen. Save and accept-all
 * call the base class, then either finish onboarding or pop back.
 */
package com.ixlalia.onboarding.privacy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.ixlalia.DFLTrackingManager
import com.ixlalia.R
import com.ixlalia.State
import com.ixlalia.databinding.FragmentPrivacySettingsBinding
import com.ixlalia.onboarding.model.domain.DependencyGroup
import com.ixlalia.ui.view.util.attrToColor
import com.ixlalia.util.safeNavigate
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class PrivacySettingsFragment : PrivacyFragment() {

    /**
     * The view model receives the negated flag, so its parameter is true only when the screen is
     * opened outside onboarding.
     */
    private val viewModel by viewModel<PrivacyViewModel> {
        parametersOf(!args.isInOnboarding)
    }

    private val args by navArgs<PrivacySettingsFragmentArgs>()

    /**
     * Holds a value only between onCreateView and onDestroyView; viewBinding throws when it is
     * null.
     */
    private var binding: FragmentPrivacySettingsBinding? = null
    private val viewBinding: FragmentPrivacySettingsBinding
        get() = requireNotNull(binding)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPrivacySettingsBinding.inflate(layoutInflater, container, false)
        // The returned root comes from embedLayout, so the binding's views sit inside whatever
        // layout the base class builds.
        return embedLayout(viewBinding, inflater, container)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setUpWithViewStateProvider(viewModel)

        viewBinding.tvPrivacyPolicyLink.setOnClickListener { onPrivacyPolicyLinkClicked() }

        viewModel.observableViewState.observe(viewLifecycleOwner) { onViewStateChanged(it) }

        val btnSaveSelection = viewBinding.btnSaveSelection
        // Outside onboarding, the save button takes the theme's primary button colours; during
        // onboarding it keeps the layout's styling.
        if (!args.isInOnboarding) {
            btnSaveSelection.setBackgroundColor(
                btnSaveSelection.context.theme.attrToColor(
                    com.ixlalia.ui.R.attr.backgroundColorButtonPrimary
                )
            )
            btnSaveSelection.setTextColor(
                btnSaveSelection.context.theme.attrToColor(
                    com.ixlalia.ui.R.attr.textColorButtonPrimary
                )
            )
        }
        btnSaveSelection.setOnClickListener { onSaveSelectionClicked() }

        val btnAcceptAll = viewBinding.btnAcceptAll
        // Accept all is offered only during onboarding and is hidden otherwise.
        if (args.isInOnboarding) {
            btnAcceptAll.setOnClickListener { onAcceptAllClicked() }
        } else {
            btnAcceptAll.visibility = View.GONE
        }
    }

    override fun trackScreen(trackingManager: DFLTrackingManager) {
        trackingManager.trackScreenView(getTrackingScreenName())
        trackingManager.logLorroviaScreenTrackingEvent(getTrackingScreenName(), requireContext())
    }

    private fun onViewStateChanged(state: PrivacyViewState) {
        // Non-Content states are ignored, so existing rows keep their last values.
        if (state.state == State.Content) {
            updateGroups(state.privacyGroups)
        }
    }

    private fun updateGroups(groups: List<DependencyGroup>) {
        // Rows are built only while the container is empty, which is true again after the view is
        // recreated. Later states update rows only by customGroupId. If the first Content had
        // groups A and B and a later one has A, B and C, C gets no row.
        if (getPrivacySettingViews().isEmpty()) {
            addPrivacySettingViews(groups)
            setUpTitleClickListeners()
        } else {
            groups.forEach { dependencyGroup ->
                getPrivacySettingViews().find { it.groupId == dependencyGroup.customGroupId }
                    ?.isSwitchChecked = dependencyGroup.isActive()
            }
        }
    }

    /**
     * Every child of the container is cast to PrivacySettingView, so any other child would throw.
     * The list is rebuilt on each call.
     */
    private fun getPrivacySettingViews(): List<PrivacySettingView> =
        viewBinding.llPrivacySettingViewsContainer.children.map { it as PrivacySettingView }.toList()

    private fun addPrivacySettingViews(groups: List<DependencyGroup>) {
        for (group in groups) {
            val view = PrivacySettingView(requireContext()).apply {
                groupId = group.customGroupId
                setTextContent(group.groupName, group.groupDescription)
                isSwitchChecked = group.isActive()
                setSwitchEnabled(group.isEnabled())
                // Sends the group id with the row's isSwitchChecked value as read when the click
                // callback runs.
                setSwitchOnClick {
                    viewModel.setSwitch(group.customGroupId, isSwitchChecked)
                }
                setDetailsLinkOnClick {
                    findNavController().safeNavigate(
                        PrivacySettingsFragmentDirections.actionPrivacySettingsToPrivacyDetails(
                            getScreenName(),
                            groupId
                        )
                    )
                }
            }
            viewBinding.llPrivacySettingViewsContainer.addView(view)
        }
    }

    /**
     * Runs once, after the rows exist, so each listener's list holds every row.
     */
    private fun setUpTitleClickListeners() {
        val views = getPrivacySettingViews()
        for (view in views) {
            view.setTitleOnClick { toggleDescription(view, views) }
        }
    }

    /**
     * Works as an accordion. Tapping an open row closes it. Tapping a closed row opens it and
     * closes every other row; below holds all rows, including view itself, which is skipped.
     * Example: row 2 open, tap row 3, and row 3 opens while row 2 closes.
     */
    private fun toggleDescription(view: PrivacySettingView, below: List<PrivacySettingView>) {
        if (view.isDescriptionVisible) {
            view.showDescription(false)
        } else {
            view.showDescription(true)
            below.forEach {
                if (it != view) {
                    it.showDescription(false)
                }
            }
        }
    }

    private fun onPrivacyPolicyLinkClicked() {
        // The choice here comes from mainModel rather than the nav argument.
        if (mainModel.isInOnboarding()) {
            navigateToPrivacyPolicy()
        } else {
            findNavController().navigate(R.id.privacyFragment)
        }
    }

    private fun onSaveSelectionClicked() {
        // The selection is saved before leaving the screen in both branches.
        super.saveSelection()
        if (args.isInOnboarding) {
            super.finishPrivacyPolicyOnboarding()
        } else {
            findNavController().popBackStack()
        }
    }

    private fun onAcceptAllClicked() {
        // Reachable only during onboarding, because the button is hidden otherwise.
        super.acceptAllCookies()
        super.finishPrivacyPolicyOnboarding()
    }

    private fun getScreenName() :String = if (args.isInOnboarding)
        TRACKING_SCREEN_NAME_ONBOARDING_PRIVACY_SETTINGS
    else
        TRACKING_SCREEN_NAME_MORE_PRIVACY_SETTINGS

    /**
     * Supplies the name for both tracking calls in trackScreen; getScreenName supplies the same
     * value to the details navigation.
     */
    private fun getTrackingScreenName() :String = if (args.isInOnboarding)
        TRACKING_SCREEN_NAME_ONBOARDING_PRIVACY_SETTINGS
    else
        TRACKING_SCREEN_NAME_MORE_PRIVACY_SETTINGS

    private companion object {
        const val TRACKING_SCREEN_NAME_ONBOARDING_PRIVACY_SETTINGS =
            "Onboarding/Privacy Settings"
        const val TRACKING_SCREEN_NAME_MORE_PRIVACY_SETTINGS = "More/Privacy Settings"
    }
}
