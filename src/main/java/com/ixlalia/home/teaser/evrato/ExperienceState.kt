/*
 * Two UI states: waiting, or ready with a token and locale.
 */
package com.ixlalia.home.teaser.evrato

sealed class ExperienceState {
  data object Loading : ExperienceState()
  data class ShowExperience(val token: String, val locale: String) : ExperienceState()
}
