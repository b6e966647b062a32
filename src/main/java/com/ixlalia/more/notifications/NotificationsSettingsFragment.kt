/*
 * Shows and edits notification preferences for breaking news, club news and matches, each with a
 * master switch; club and match also have per-item lists in RecyclerViews. The view model's
 * uiState flow drives rendering, and each Content state binds all three sections, then shows or
 * dismisses a permissions sheet depending on whether system notifications are enabled. Adapter
 * callbacks and switch listeners change the adapters' preference objects in place and report each
 * change to the view model. onResume asks for fresh data, and onPause passes the current switch
 * and list state to viewModel.saveSettings.
 */
package com.ixlalia.more.notifications

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.ixlalia.DFLFragment
import com.ixlalia.State
import com.ixlalia.databinding.FragmentNotificationsSettingsBinding
import com.ixlalia.dialog.PermissionsBottomSheetFragment
import com.ixlalia.more.notifications.model.ClubNotificationPreference
import com.ixlalia.more.notifications.model.MatchNotificationsPreference
import com.ixlalia.more.notifications.model.NotificationsPreferences
import com.ixlalia.more.notifications.model.UserPreferences
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.lang.ref.WeakReference

@SuppressWarnings("TooManyFunctions")
class NotificationsSettingsFragment :
    DFLFragment(),
    MatchNotificationsPreferencesAdapter.PreferencesListener,
    ClubNotificationsPreferencesAdapter.ClubPreferencesListener,
    PermissionsBottomSheetFragment.BottomSheetListener {
    private var _binding: FragmentNotificationsSettingsBinding? = null
    /**
     * Throws unless called between onCreateView and onDestroyView; onPause runs before
     * onDestroyView, so saveSettings can still read it.
     */
    private val binding get() = requireNotNull(_binding) { "Required value was null." }

    private val viewModel by viewModel<NotificationsSettingsViewModel>()
    private val clubPreferencesAdapter = ClubNotificationsPreferencesAdapter(this)
    private val matchPreferencesAdapter = MatchNotificationsPreferencesAdapter(this)

    /**
     * The sheet is built once per fragment instance and reused across view recreations.
     * isCancelable = false stops Back and outside taps from closing it, and the listener is held
     * weakly.
     */
    private val permissionsSheet =
        PermissionsBottomSheetFragment(
            request = PermissionsBottomSheetFragment.PermissionRequest.NOTIFICATIONS,
            listenerRef = WeakReference(this)
        ).apply {
            isCancelable = false
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentNotificationsSettingsBinding.inflate(
            inflater,
            container,
            false
        )
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapters are fragment fields that outlive the view, so they are detached here to
        // stop them holding on to the destroyed RecyclerViews.
        binding.rvPreferences.adapter = null
        binding.rvClubNewsPreferences.adapter = null
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.trackScreenView()

        observeUiState()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume; any Content state that arrives afterwards also re-runs the
        // system-permission check.
        viewModel.update()
    }

    override fun onPause() {
        super.onPause()
        // Saves whatever the switches and adapter lists hold at this moment, including unsaved
        // item toggles.
        saveSettings()
    }

    private fun observeUiState() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and restarts on the next start.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState
                    .collect { state ->
                        renderState(state)
                    }
            }
        }
    }

    /**
     * Copies the new setting into the entry with the same id. If that leaves every club item
     * unchecked, the master switch is turned off. That change fires its listener, which hides the
     * list and reports false to the view model. If the switch was already off, setting it off
     * again fires nothing.
     */
    override fun onClubPreferenceChecked(preference: ClubNotificationPreference) {
        clubPreferencesAdapter.preferences.forEach { pref ->
            if (pref.setting.id == preference.setting.id) {
                pref.setting = preference.setting
            }
        }

        if (clubPreferencesAdapter.preferences.areAllUnchecked()) {
            binding.swClubNews.isChecked = false
        }
    }

    /**
     * Same as the club case, but it also reports the change with a tracking value. That value is
     * null when the id has no MatchNotificationType.
     */
    override fun onMatchPreferenceChecked(preference: MatchNotificationsPreference) {
        matchPreferencesAdapter.preferences.forEach { pref ->
            if (pref.setting.id == preference.setting.id) {
                pref.setting = preference.setting

                val notificationType = MatchNotificationType.fromApiId(pref.setting.id)
                val trackingValue = notificationType?.trackingValue

                viewModel.onMatchPreferenceCheckChanged(
                    pref.setting.isChecked,
                    trackingValue
                )
            }
        }

        if (matchPreferencesAdapter.preferences.areAllUnchecked()) {
            binding.swMatches.isChecked = false
        }
    }

    /**
     * An empty list counts as all unchecked, because none() is true for empty input.
     */
    private fun List<UserPreferences>.areAllUnchecked() = none { it.setting.isChecked }

    private fun renderState(viewState: NotificationsPreferenceViewState) {
        // Error hides the spinner but rebinds nothing, so any previously bound preferences stay on
        // screen.
        when (viewState.state) {
            is State.Loading -> {
                binding.pbLoadingIndicator.visibility = View.VISIBLE
                binding.llPreferences.visibility = View.GONE
            }

            is State.Content -> {
                binding.pbLoadingIndicator.visibility = View.GONE
                binding.llPreferences.visibility = View.VISIBLE
                bindPreferences(viewState.notificationsPreferences)
            }

            is State.Error -> {
                binding.pbLoadingIndicator.visibility = View.GONE
                binding.llPreferences.visibility = View.VISIBLE
            }
        }
    }

    private fun saveSettings() {
        viewModel
            .saveSettings(
                context = requireContext(),
                breakingNewsChecked = binding.swBreakingNews.isChecked,
                clubPreferences = clubPreferencesAdapter.preferences,
                matchesPreferences = matchPreferencesAdapter.preferences
            )
    }

    private fun bindPreferences(preferences: NotificationsPreferences?) {
        // A Content state without preferences leaves the views untouched and skips the permission
        // check.
        if (preferences == null) return
        bindBreakingNews(preferences)
        bindClubNews(preferences)
        bindMatches(preferences)
        updatePermissionsSheet()
    }

    private fun updatePermissionsSheet() {
        if (!viewModel.systemNotificationsEnabled()) {
            showPermissionsSheet()
        } else {
            dismissPermissionsSheet()
        }
    }

    private fun showPermissionsSheet() {
        // The visibility check keeps repeated Content states from showing the same sheet again
        // while it is on screen.
        if (!permissionsSheet.isVisible) {
            permissionsSheet.show(parentFragmentManager, null)
        }
    }

    private fun dismissPermissionsSheet() {
        if (permissionsSheet.isVisible) {
            permissionsSheet.dismiss()
        }
    }

    override fun onDismissPermissionsSheet() {
        // When the sheet reports that it was dismissed, the settings screen itself is closed.
        findNavController().popBackStack()
    }

    private fun bindMatches(preferences: NotificationsPreferences) {
        binding.swMatches.apply {
            // The listener is installed before the switch is set below. If the new value differs
            // from the current one, the listener fires and acts on the list the adapter held
            // before it is replaced further down.
            setOnCheckedChangeListener { _, isChecked ->
                matchPreferencesAdapter.preferences.forEach { pref ->
                    if (pref.setting.id.isMatchSetting()) {
                        // Only ids containing the prefix follow the master switch. For example,
                        // "matches_goal" is toggled, while an id without "matches_" keeps its own
                        // state.
                        pref.setting = pref.setting.copy(isChecked = isChecked)
                    }
                }
                viewModel.onMatchSettingsPreferencesCheckedChanged(isChecked)
                // Uses the list size captured from this bind's preferences, not the adapter's
                // current list.
                matchPreferencesAdapter.notifyItemRangeChanged(0, preferences.matchesPreferences.size)
                binding.rvPreferences.visibility = if (isChecked) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
            // The switch is on if any prefixed item is checked. For example, with three prefixed
            // items and only one checked, the switch is on and the list is visible.
            val isChecked = preferences.matchesPreferences.any { it.setting.id.isMatchSetting() && it.setting.isChecked }
            binding.rvPreferences.visibility = if (isChecked) {
                View.VISIBLE
            } else {
                View.GONE
            }
            this.isChecked = isChecked
        }
        binding.rvPreferences.adapter = matchPreferencesAdapter
        matchPreferencesAdapter.preferences = preferences.matchesPreferences
        // Runs on every Content bind and reports the full size as inserted, even when the view is
        // being rebound.
        matchPreferencesAdapter.notifyItemRangeInserted(0, preferences.matchesPreferences.size)
    }

    /**
     * contains() matches the prefix anywhere in the id, not only at the start.
     */
    private fun String.isMatchSetting() = contains(SETTING_MATCH_PREFIX)

    private fun bindClubNews(preferences: NotificationsPreferences) {
        binding.swClubNews.apply {
            // Unlike matches, the club master switch applies to every item, with no id filter.
            setOnCheckedChangeListener { _, isChecked ->
                clubPreferencesAdapter.preferences.forEach { pref ->
                    pref.setting = pref.setting.copy(isChecked = isChecked)
                }
                viewModel.onClubPreferenceChanged(isChecked)
                clubPreferencesAdapter.notifyItemRangeChanged(0, preferences.clubPreferences.size)
                binding.rvClubNewsPreferences.visibility = if (isChecked) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
            val isChecked = preferences.clubPreferences.any { it.setting.isChecked }
            // Setting a different value here fires the listener above, which also reports the
            // change to the view model.
            this.isChecked = isChecked
            binding.rvClubNewsPreferences.visibility = if (isChecked) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
        binding.rvClubNewsPreferences.adapter = clubPreferencesAdapter
        clubPreferencesAdapter.preferences = preferences.clubPreferences
        clubPreferencesAdapter.notifyItemRangeInserted(0, preferences.clubPreferences.size)
    }

    private fun bindBreakingNews(preferences: NotificationsPreferences) {
        binding.swBreakingNews.apply {
            // On the first bind no listener exists yet, so the initial value does not reach the
            // view model. On later binds, the listener from the previous bind is still attached
            // when this value is set.
            isChecked = preferences.breakingNews
            setOnCheckedChangeListener { _, isChecked ->
                viewModel.onBreakingNewsPreferenceCheckedChanged(isChecked)
            }
        }
    }

    companion object {
        const val SCREEN_NAME = "More/Push settings"
        /**
         * Used with contains() to decide which match items the master switch controls.
         */
        private const val SETTING_MATCH_PREFIX = "matches_"
    }
}
