/*
 * Builds the privacy screen's list of consent groups from the consent SDK's preference center data
 * once the facade reports a state, exposes it as LiveData, and lets the screen toggle groups and
 * hand them back to the facade. Every change goes through the private viewState property, whose
 * setter pushes each differing value into viewStateData, so the held value moves from Loading to
 * Content or Error. combineConsentStatusData chooses whether a group's status comes from the
 * facade's stored settings or from the status text in the SDK data. setSwitch edits the held
 * groups, savePrivacySettings passes them to the facade, and updatePrivacySettings asks the facade
 * to apply them.
 */
package com.ixlalia.onboarding.privacy

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.ixlalia.DFLApplication
import com.ixlalia.State
import com.ixlalia.ViewStateProvider
import com.ixlalia.onboarding.model.domain.DependencyDetails
import com.ixlalia.onboarding.model.domain.DependencyGroup
import com.ixlalia.onboarding.model.domain.PrivacyStatus
import com.ixlalia.onboarding.model.response.OTDependencyDetails
import com.ixlalia.onboarding.model.response.OTDependencyGroup
import com.ixlalia.onboarding.model.response.OTPreferenceCenterData
import com.ixlalia.privacy.provider.OneTrustCookieCategory
import com.ixlalia.privacy.provider.OneTrustState
import com.ixlalia.privacy.provider.PrivacySettingsFacade
import com.ixlalia.util.onFirst
import kotlinx.coroutines.flow.launchIn
import org.json.JSONObject

class PrivacyViewModel(
    private val combineConsentStatusData: Boolean,
    private val privacySettingsFacade: PrivacySettingsFacade,
) : ViewModel(), ViewStateProvider<PrivacyViewState> {

    /**
     * The initializer bypasses the setter; later assignments go through its equality check, so an
     * equal state (data-class equality, list included) posts nothing.
     */
    private var viewState: PrivacyViewState = PrivacyViewState(State.Content)
        set(value) {
            if (field != value) {
                field = value
                viewStateData.value = value
            }
        }

    /**
     * Declared after viewState but before init: Kotlin runs initializers and init blocks in source
     * order, so the setter call in init finds this set; moving init above it would leave it null
     * when the setter runs.
     */
    private val viewStateData: MutableLiveData<PrivacyViewState> = MutableLiveData(viewState)

    init {
        viewState = viewState.copy(state = State.Loading)

        // Collection runs in viewModelScope and is cancelled when the ViewModel is cleared. The
        // preference data is read from the application-wide SDK instance when a state arrives,
        // with null replaced by an empty JSON object.
        privacySettingsFacade.getState().asFlow().onFirst { state ->
            val data = OTResponseParser.deserializePreferenceCenterData(
                (DFLApplication.instance.otPublishersHeadlessSDK.preferenceCenterData ?: JSONObject()).toString()
            )
            // Built before the state is checked, so the facade lookup and status parsing run even
            // when initialization failed; an unknown status text throws here and the assignment
            // below is skipped.
            val dependencyGroups = buildDependencyGroups(data, combineConsentStatusData)

            viewState = when {
                state == OneTrustState.Initialized -> {
                    // An initialized SDK that yields no groups is shown as an error, not as an
                    // empty list.
                    if (dependencyGroups.isNotEmpty()) {
                        PrivacyViewState(State.Content, dependencyGroups)
                    } else {
                        PrivacyViewState(
                            State.Error(
                                throwable = NoDataException("In onSuccess() after OneTrust startSDK(). Received response")
                            )
                        )
                    }
                }
                else -> {
                    PrivacyViewState(
                        State.Error(
                            throwable = InitResourceException("OneTrust SDK initialization failed.")
                        )
                    )
                }
            }
        }.launchIn(viewModelScope)
    }

    private fun resolvePrivacyStatus(
        retrievedPrivacySettings: Map<String, Boolean>,
        otGroup: OTDependencyGroup,
    ): PrivacyStatus {
        // Example: with settings {g to true}, g equal to the strictly necessary id gives
        // ALWAYS_ACTIVE and any other g gives ACTIVE; false or a missing id gives INACTIVE.
        return when {
            retrievedPrivacySettings[otGroup.customGroupId] == true
                    && otGroup.customGroupId == OneTrustCookieCategory.STRICTLY_NECESSARY_COOKIES.id ->
                PrivacyStatus.ALWAYS_ACTIVE
            retrievedPrivacySettings[otGroup.customGroupId] == true -> PrivacyStatus.ACTIVE
            else -> PrivacyStatus.INACTIVE
        }
    }

    private fun buildDependencyGroups(
        preferenceCenterData: OTPreferenceCenterData,
        combineConsentStatus: Boolean,
    ): List<DependencyGroup> {
        // All ids go to the facade in one call; the returned map is then looked up per group, and
        // the output keeps the input's order and count.
        val categoryIds: List<String> = preferenceCenterData.groups.map { it.customGroupId }
        val retrievedPrivacySettings: Map<String, Boolean> =
            privacySettingsFacade.getPrivacySettings(categoryIds)

        return preferenceCenterData.groups.map { privacyGroup ->
            val resolvedPrivacyStatus: PrivacyStatus =
                if (combineConsentStatus) {
                    resolvePrivacyStatus(retrievedPrivacySettings, privacyGroup)
                } else {
                    privacyGroup.status.parsePrivacyStatus()
                }

            DependencyGroup(
                customGroupId = privacyGroup.customGroupId,
                groupName = privacyGroup.groupName,
                status = resolvedPrivacyStatus,
                groupDescription = privacyGroup.groupDescription,
                dependencies = privacyGroup.firstPartyCookies.mapDependencyDetails()
            )
        }
    }

    /**
     * Exact, case-sensitive match, so "Active" or "always-active" throws.
     */
    private fun String.parsePrivacyStatus(): PrivacyStatus = when (this) {
        "active" -> PrivacyStatus.ACTIVE
        "inactive" -> PrivacyStatus.INACTIVE
        "always active" -> PrivacyStatus.ALWAYS_ACTIVE
        else -> throw UnknownContentTypeException("No PrivacyStatus for: $this")
    }

    private fun List<OTDependencyDetails>.mapDependencyDetails(): List<DependencyDetails> {
        return map { DependencyDetails(name = it.name, description = it.description) }
    }

    fun enableAllPrivacySettings() {
        privacySettingsFacade.acceptAll()
    }

    override val observableViewState: LiveData<PrivacyViewState>
        get() = viewStateData

    fun savePrivacySettings() {
        // ALWAYS_ACTIVE counts as on, like ACTIVE. associate keeps the last entry for a repeated
        // id, e.g. [a:ACTIVE, a:INACTIVE] gives {a=false}.
        val activeGroups = viewState.privacyGroups.associate {
            it.customGroupId to (it.status != PrivacyStatus.INACTIVE)
        }
        privacySettingsFacade.setPrivacySettings(activeGroups)
    }

    /**
     * Only groups with a matching id change, and an ALWAYS_ACTIVE group becomes plain ACTIVE or
     * INACTIVE; an unknown id yields an equal state, which the setter ignores.
     */
    fun setSwitch(groupId: String, active: Boolean) {
        viewState = viewState.copy(privacyGroups = viewState.privacyGroups.map {
            if (it.customGroupId == groupId) {
                it.copy(status = if (active) PrivacyStatus.ACTIVE else PrivacyStatus.INACTIVE)
            } else {
                it
            }
        })
    }

    /**
     * savePrivacySettings only hands the map over; applying it is this separate facade call.
     */
    fun updatePrivacySettings() {
        privacySettingsFacade.applyPrivacySettings()
    }

    /**
     * Carried in State.Error: InitResourceException when the state is not Initialized,
     * NoDataException when no groups were built; UnknownContentTypeException is thrown by
     * parsePrivacyStatus.
     */
    class InitResourceException(msg: String) : Exception(msg)
    class NoDataException(msg: String) : Exception(msg)
    class UnknownContentTypeException(msg: String) : Exception(msg)
}
