/*
 * Immutable value pairing a dependency's name with its description.
 */
package com.ixlalia.onboarding.model.domain

data class DependencyDetails(val name: String, val description: String)
