/*
 * Response group that keeps status as a raw string and lists its dependencies under
 * firstPartyCookies.
 */
package com.ixlalia.onboarding.model.response

data class OTDependencyGroup(
    val customGroupId: String,
    val groupName: String,
    val status: String,
    val groupDescription: String,
    val firstPartyCookies: List<OTDependencyDetails>
)
