/*
 * Response-side counterpart of DependencyDetails, with the same two string fields.
 */
package com.ixlalia.onboarding.model.response

data class OTDependencyDetails(val name: String, val description: String)
