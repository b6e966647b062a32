/*
 * Domain group of dependencies whose privacy status drives the derived active and enabled flags.
 */
package com.ixlalia.onboarding.model.domain

data class DependencyGroup(
    val customGroupId: String,
    val groupName: String,
    val status: PrivacyStatus,
    val groupDescription: String,
    val dependencies: List<DependencyDetails>
) {
    /**
     * Only INACTIVE gives false.
     */
    fun isActive(): Boolean {
        return status == PrivacyStatus.ALWAYS_ACTIVE || status == PrivacyStatus.ACTIVE
    }

    /**
     * Only ALWAYS_ACTIVE gives false, so such a group is active yet not enabled.
     */
    fun isEnabled(): Boolean {
        return status != PrivacyStatus.ALWAYS_ACTIVE
    }
}
