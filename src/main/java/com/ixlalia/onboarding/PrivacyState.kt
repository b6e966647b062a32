package com.ixlalia.onboarding

import com.ixlalia.State
import com.ixlalia.onboarding.model.domain.DependencyGroup

/** The state of onboarding.PrivacyViewModel: loading, its consent groups, or why there are none. */
data class PrivacyState(
    val status: State,
    val groups: List<DependencyGroup>,
)
