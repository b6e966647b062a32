/*
 * Tracks a person's stats screen by appending "Stats" to the path built by the inherited
 * createRootPath and passing the result to trackScreen.
 */
package com.ixlalia.person.stats

import android.app.Activity
import com.ixlalia.DFLTrackingManager
import com.ixlalia.model.person.Person
import com.ixlalia.person.GetPersonUseCase
import com.ixlalia.person.TrackPersonPageScreenUseCase

/**
 * This use case tracks a player's stats screen
 */
class TrackPlayerStatsScreenUseCase(
    trackingManager: DFLTrackingManager,
    getPersonUseCase: GetPersonUseCase
) : TrackPersonPageScreenUseCase(trackingManager, getPersonUseCase) {

    companion object {
        private const val STATS_SCREEN = "Stats"
    }

    /**
     * Execute the use case.
     */
    fun execute(activity: Activity, person: Person, personId: String) {
        // The path is the root path with "Stats" concatenated directly, with no separator added.
        trackScreen(createRootPath(person, personId) + STATS_SCREEN, activity)
    }
}
