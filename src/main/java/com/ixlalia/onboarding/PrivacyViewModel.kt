package com.ixlalia.onboarding

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import androidx.navigation.q
import com.ixlalia.DFLApplication
import com.ixlalia.LoadResult
import com.ixlalia.R
import com.ixlalia.StateHolder
import com.ixlalia.onboarding.model.domain.ConsentGroup
import com.ixlalia.onboarding.model.domain.ConsentStatus
import com.ixlalia.onboarding.model.domain.CookieInfo
import com.ixlalia.onboarding.model.response.ConsentResponse
import com.ixlalia.onboarding.model.response.CookieGroupResponse
import com.ixlalia.onboarding.model.response.CookieResponse
import com.ixlalia.util.onSuccess
import kotlinx.coroutines.flow.launchIn
import org.json.JSONObject

class PrivacyViewModel(private val navController: q?) : ViewModel(),
    StateHolder<PrivacyState> {

    private var state: PrivacyState = PrivacyState(status = LoadResult.ResourceStatus, groups = listOf())
    private val stateLiveData = MutableLiveData(state)

    init {
        setState(
            state.copy(
                status = LoadResult.Loading,
                groups = listOf(),
            )
        )

        // Builds the consent groups once the OneTrust SDK reports its initialization result
        DFLApplication.instance().privacySettingsFacade()
            .initResult().asFlow().onSuccess { oneTrustResponse ->
                when (oneTrustResponse.isSuccess()) {
                    true -> {
                        val otResponseJson =
                            DFLApplication.instance().oneTrustSdk().getPreferenceCenterData() ?: JSONObject()
                        val response = PreferenceCenterParser.parse(otResponseJson.toString())
                        val groups = mapGroups(response, navController)
                        if (groups.isNotEmpty()) {
                            setState(
                                PrivacyState(
                                    status = LoadResult.ResourceStatus,
                                    groups = groups,
                                )
                            )
                        } else {
                            setState(
                                PrivacyState(
                                    status = LoadResult.Error(
                                        NoDataException("In onSuccess() after OneTrust startSDK(). Received response")
                                    ),
                                    groups = listOf(),
                                )
                            )
                        }
                    }

                    else -> setState(
                        PrivacyState(
                            status = LoadResult.Error(
                                InitResourceException("OneTrust SDK initialization failed.")
                            ),
                            groups = listOf(),
                        )
                    )

                }

            }.launchIn(viewModelScope)
    }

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
        navController: q?
    ): List<ConsentGroup> {
        val groups = response.groups
        val statusMap = DFLApplication.instance().privacySettingsFacade()
            .consentStatuses(groups.map { group -> group.customGroupId })
        return groups.map { group ->
            // On the privacy settings screen the stored consent wins over the SDK's default status
            val shouldResolveFromMap = navController?.let {
                navController.I() == R.id.morePrivacySettingsFragment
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

    private fun String.mapStatus(): ConsentStatus = when (this) {
        "active" -> ConsentStatus.ACTIVE
        "inactive" -> ConsentStatus.INACTIVE
        "always active" -> ConsentStatus.ALWAYS_ACTIVE
        else -> throw UnknownContentTypeException("No PrivacyStatus for: $this")
    }

    private fun setState(newState: PrivacyState) {
        if (this.state != newState) {
            state = newState
            stateLiveData.value = state
        }
    }

    private fun mapCookies(list: List<CookieResponse>) =
        list.map { CookieInfo(name = it.name, dependency = it.description) }

    override fun getStateLiveData(): LiveData<PrivacyState> {
        return stateLiveData
    }

    fun clearConsent() {
        DFLApplication.instance().privacySettingsFacade().clearConsent()
    }

    fun saveConsent() {
        DFLApplication.instance().privacySettingsFacade()
            .saveConsent(
                state.groups.associate { customGroup ->
                    customGroup.customGroupId to (customGroup.status != ConsentStatus.INACTIVE)
                }
            )
    }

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


    class UnknownContentTypeException(msg: String) : Exception(msg)
    class InitResourceException(msg: String) : Exception(msg)
    class NoDataException(msg: String) : Exception(msg)

}
