/*
 * Loads the push preferences of the current installation from the repository into a StateFlow of
 * view states and saves the user's choices back as opt-outs. update sets Loading and then sets
 * Content with the loaded data, or Error; saveSettings acts only in the Content state. The
 * check-change handlers report switch changes to tracking, each with its own push type, and save
 * nothing. The installation id is read from the application on every use.
 */
package com.ixlalia.more.notifications

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixlalia.DFLApplication
import com.ixlalia.DFLTrackingManager
import com.ixlalia.PushNotificationType
import com.ixlalia.Resource
import com.ixlalia.State
import com.ixlalia.more.notifications.model.ClubNotificationPreference
import com.ixlalia.more.notifications.model.MatchNotificationsPreference
import com.ixlalia.more.notifications.model.NotificationsPreferences
import com.ixlalia.permissions.PermissionsHelper
import com.ixlalia.persistence.Persistence
import com.ixlalia.repository.Repository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * The push preferences of the notification settings: breaking news, news of the followed clubs
 * and match events, loaded from the push API and saved as opt-outs (through
 * NotificationsSettingsWorker).
 */
class NotificationsSettingsViewModel(
    private val repository: Repository,
    private val persistence: Persistence,
    private val permissionsHelper: PermissionsHelper,
    private val trackingManager: DFLTrackingManager,
) : ViewModel() {

    /**
     * Starts as Loading, so saveSettings does nothing until an update has succeeded.
     */
    private val mutableUiState = MutableStateFlow(NotificationsPreferenceViewState(State.Loading))
    val uiState: StateFlow<NotificationsPreferenceViewState> = mutableUiState.asStateFlow()

    /**
     * Read from the application's installation on each access, not cached.
     */
    private val installationId: String
        get() = DFLApplication.instance.installation.id

    fun trackScreenView() = trackingManager.trackScreenView(NotificationsSettingsFragment.SCREEN_NAME)

    /** Loads the preferences again; the clubs are the favourite and followed ones. */
    fun update() {
        mutableUiState.value = NotificationsPreferenceViewState(State.Loading)
        viewModelScope.launch {
            // The clubs sent are the persisted favourite and followed club logo URLs, and a null
            // resource counts as a failure below.
            val resource = repository.notificationsLayout(installationId, persistence.favAndFollowedClubLogoUrls)
            // Content needs both SUCCESS and data; a success without data, or a null resource,
            // becomes an Error with the fallback exception.
            mutableUiState.value = if (resource?.status == Resource.Status.SUCCESS && resource.data != null) {
                NotificationsPreferenceViewState(State.Content, resource.data)
            } else {
                NotificationsPreferenceViewState(
                    State.Error(resource?.error ?: IllegalStateException("No notification preferences")),
                )
            }
        }
    }

    fun systemNotificationsEnabled(): Boolean = permissionsHelper.hasNotificationsEnabled()

    /**
     * Saves what is unchecked as opt-outs. Nothing is saved while the preferences have not been
     * loaded, so that the switches' defaults never overwrite the user's settings.
     */
    fun saveSettings(
        context: Context,
        breakingNewsChecked: Boolean,
        clubPreferences: List<ClubNotificationPreference>,
        matchesPreferences: List<MatchNotificationsPreference>,
    ) {
        // Any state other than Content, that is Loading or Error, returns without saving anything.
        if (uiState.value.state != State.Content) return
        // With breaking news unchecked and one of three match settings unchecked, this gives two
        // opt-outs: EDITORIAL and that setting's id.
        val optOuts = buildList {
            if (!breakingNewsChecked) add(NotificationsPreferences.EDITORIAL)
            addAll(matchesPreferences.filterNot { it.setting.isChecked }.map { it.setting.id })
        }
        // Unchecked clubs are passed as preference objects, separately from the opt-out ids, and
        // checked items appear in neither.
        repository.saveNotificationSettings(
            optOuts = optOuts,
            clubPreferences = clubPreferences.filterNot { it.setting.isChecked },
            installationId = installationId,
            persistence = persistence,
        )
    }

    /**
     * A null tracking value yields an empty type list, but the change is still reported.
     */
    fun onMatchPreferenceCheckChanged(isChecked: Boolean, trackingValue: PushNotificationType?) =
        trackActivation(isChecked, listOfNotNull(trackingValue))

    fun onMatchSettingsPreferencesCheckedChanged(isChecked: Boolean) =
        trackActivation(isChecked, listOf(PushNotificationType.MATCH_PUSHES))

    fun onClubPreferenceChanged(isChecked: Boolean) =
        trackActivation(isChecked, listOf(PushNotificationType.CLUB_NEWS))

    fun onBreakingNewsPreferenceCheckedChanged(isChecked: Boolean) =
        trackActivation(isChecked, listOf(PushNotificationType.BREAKING_NEWS))

    private fun trackActivation(isChecked: Boolean, types: List<PushNotificationType>) {
        trackingManager.trackPushNotificationActivate(isChecked, NotificationsSettingsFragment.SCREEN_NAME, types)
    }
}
