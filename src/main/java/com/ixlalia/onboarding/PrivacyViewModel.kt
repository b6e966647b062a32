/*
 * Loads OneTrust consent groups, keeps the user's toggles in memory and writes them to the privacy
 * settings facade, exposing each change as `LiveData`. On construction the model shows Loading,
 * then reacts to the facade's state flow through `onFirst`. If the SDK is initialized, it reads
 * the preference center JSON, parses it and maps each group and its first-party cookies into
 * domain objects; otherwise it shows an Error state. `updateGroupConsent` only edits the in-memory
 * list, and `saveConsent` or `clearConsent` persist it. Every change goes through `setState`,
 * which keeps `state` and `stateLiveData` in step.
 */
package com.ixlalia.onboarding

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import com.ixlalia.DFLApplication
import com.ixlalia.R
import com.ixlalia.State
import com.ixlalia.StateHolder
import com.ixlalia.onboarding.model.domain.DependencyGroup as ConsentGroup
import com.ixlalia.onboarding.model.domain.PrivacyStatus as ConsentStatus
import com.ixlalia.onboarding.model.domain.DependencyDetails as CookieInfo
import com.ixlalia.onboarding.model.response.OTPreferenceCenterData as ConsentResponse
import com.ixlalia.onboarding.model.response.OTDependencyGroup as CookieGroupResponse
import com.ixlalia.onboarding.model.response.OTDependencyDetails as CookieResponse
import com.ixlalia.onboarding.privacy.OTResponseParser
import com.ixlalia.privacy.provider.OneTrustState
import com.ixlalia.privacy.provider.PrivacySettingsFacade
import com.ixlalia.util.onFirst
import kotlinx.coroutines.flow.launchIn
import org.json.JSONObject
import org.koin.core.component.get

/**
 * A null `navController` means every status comes from the SDK's status string, never from stored
 * settings.
 */
class PrivacyViewModel(private val navController: NavController?) : ViewModel(),
    StateHolder<PrivacyState> {

    /**
     * `state` is the single copy that all methods read; `stateLiveData` only mirrors it for
     * observers.
     */
    private var state: PrivacyState = PrivacyState(status = State.Content, groups = listOf())
    private val stateLiveData = MutableLiveData(state)

    init {
        // Loading is set before subscribing, so observers see it before any Content or Error
        // state.
        setState(
            state.copy(
                status = State.Loading,
                groups = listOf(),
            )
        )

        // Builds the consent groups once the OneTrust SDK reports its initialization result
        privacySettingsFacade()
            .getState().asFlow().onFirst { oneTrustState ->
                when (oneTrustState == OneTrustState.Initialized) {
                    true -> {
                        // A null preference center payload is replaced by an empty JSON object, so
                        // the parser still receives a JSON string.
                        val otResponseJson =
                            DFLApplication.instance.otPublishersHeadlessSDK.preferenceCenterData ?: JSONObject()
                        val response = OTResponseParser.deserializePreferenceCenterData(otResponseJson.toString())
                        val groups = mapGroups(response, navController)
                        // An empty group list is reported as a `NoDataException` error rather than
                        // as empty content.
                        if (groups.isNotEmpty()) {
                            setState(
                                PrivacyState(
                                    status = State.Content,
                                    groups = groups,
                                )
                            )
                        } else {
                            setState(
                                PrivacyState(
                                    status = State.Error(
                                        NoDataException("In onSuccess() after OneTrust startSDK(). Received response")
                                    ),
                                    groups = listOf(),
                                )
                            )
                        }
                    }

                    else -> setState(
                        PrivacyState(
                            status = State.Error(
                                InitResourceException("OneTrust SDK initialization failed.")
                            ),
                            groups = listOf(),
                        )
                    )

                }

            }.launchIn(viewModelScope)
    }

    /**
     * A missing or null map entry counts as not consented. For example, with {C0001: true, C0002:
     * null, C0003: true}, C0001 becomes ALWAYS_ACTIVE, C0002 INACTIVE and C0003 ACTIVE, while
     * C0001 mapped to false becomes INACTIVE.
     */
    private fun resolveConsentStatus(
        statusMap: Map<String, Boolean?>,
        group: CookieGroupResponse
    ) = when {
        (statusMap[group.customGroupId] ?: false) && group.customGroupId == "C0001" -> ConsentStatus.ALWAYS_ACTIVE
        statusMap[group.customGroupId] ?: false -> ConsentStatus.ACTIVE
        else -> ConsentStatus.INACTIVE
    }

    private fun mapGroups(
        response: ConsentResponse,
        navController: NavController?
    ): List<ConsentGroup> {
        val groups = response.groups
        // Stored settings are fetched once for all group ids, before the per-group mapping.
        val statusMap = privacySettingsFacade()
            .getPrivacySettings(groups.map { group -> group.customGroupId })
        return groups.map { group ->
            // On the privacy settings screen the stored consent wins over the SDK's default status
            val shouldResolveFromMap = navController?.let {
                // A missing current destination also yields false, and the result is the same for
                // every group in one call.
                navController.currentDestination?.id == R.id.morePrivacySettingsFragment
            } ?: false
            val status = when (shouldResolveFromMap) {
                true -> resolveConsentStatus(statusMap, group)
                else -> group.status.mapStatus()
            }
            ConsentGroup(
                customGroupId = group.customGroupId,
                groupName = group.groupName,
                status = status,
                groupDescription = group.groupDescription,
                dependencies = mapCookies(group.firstPartyCookies)
            )

        }
    }

    /**
     * Only these three exact strings are accepted; any other status throws out of `mapGroups`, so
     * the init callback sets neither Content nor Error for that emission.
     */
    private fun String.mapStatus(): ConsentStatus = when (this) {
        "active" -> ConsentStatus.ACTIVE
        "inactive" -> ConsentStatus.INACTIVE
        "always active" -> ConsentStatus.ALWAYS_ACTIVE
        else -> throw UnknownContentTypeException("No PrivacyStatus for: $this")
    }

    private fun setState(newState: PrivacyState) {
        // An update equal to the current state is skipped, so observers are not re-notified; for
        // example, toggling an unknown group id ends here.
        if (this.state != newState) {
            state = newState
            // `LiveData.setValue` must run on the main thread; callers here are UI methods and the
            // `viewModelScope` collection.
            stateLiveData.value = state
        }
    }

    private fun mapCookies(list: List<CookieResponse>) =
        list.map { CookieInfo(name = it.name, description = it.description) }

    override fun getStateLiveData(): LiveData<PrivacyState> {
        return stateLiveData
    }

    // The facade has no call to clear the consent: every group's consent is withdrawn instead
    fun clearConsent() {
        privacySettingsFacade()
            .setPrivacySettings(state.groups.associate { customGroup -> customGroup.customGroupId to false })
    }

    /**
     * Both ACTIVE and ALWAYS_ACTIVE are saved as true, and only INACTIVE as false.
     */
    fun saveConsent() {
        privacySettingsFacade()
            .setPrivacySettings(
                state.groups.associate { customGroup ->
                    customGroup.customGroupId to (customGroup.status != ConsentStatus.INACTIVE)
                }
            )
    }

    /**
     * Nothing is persisted until `saveConsent`; enabling an ALWAYS_ACTIVE group turns it into
     * plain ACTIVE.
     */
    fun updateGroupConsent(groupId: String, isEnabled: Boolean) {
        val updatedGroups = state.groups.map { customGroup ->
            if (customGroup.customGroupId == groupId) {
                customGroup.copy(
                    status = if (isEnabled) ConsentStatus.ACTIVE else ConsentStatus.INACTIVE
                )
            } else
                customGroup
        }
        setState(
            state.copy(
                groups = updatedGroups
            )
        )
    }


    /**
     * The facade is looked up from Koin through the application on every call rather than held in
     * a field.
     */
    private fun privacySettingsFacade(): PrivacySettingsFacade = DFLApplication.instance.get()

    class UnknownContentTypeException(msg: String) : Exception(msg)
    class InitResourceException(msg: String) : Exception(msg)
    class NoDataException(msg: String) : Exception(msg)

}
