/*
 * Pairs the privacy screen's loading, content or error state with its displayed groups.
 */
package com.ixlalia.onboarding.privacy

import com.ixlalia.State
import com.ixlalia.ViewState
import com.ixlalia.onboarding.model.domain.DependencyGroup

data class PrivacyViewState(
    override val state: State,
    val privacyGroups: List<DependencyGroup> = emptyList(),
) : ViewState
