/*
 * Response root that wraps the list of response dependency groups.
 */
package com.ixlalia.onboarding.model.response

data class OTPreferenceCenterData(val groups: List<OTDependencyGroup>)
