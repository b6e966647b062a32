/*
 * Tracks the person profile screen by appending the profile segment to the root path built from
 * the person and id. The inherited screen tracker then receives that path with the activity.
 */
package com.ixlalia.person.profile

import android.app.Activity
import com.ixlalia.DFLTrackingManager
import com.ixlalia.model.person.Person
import com.ixlalia.person.GetPersonUseCase
import com.ixlalia.person.TrackPersonPageScreenUseCase

/**
 * This use case tracks a person profile screen
 */
class TrackPersonProfileScreenUseCase(
    trackingManager: DFLTrackingManager,
    getPersonUseCase: GetPersonUseCase
) : TrackPersonPageScreenUseCase(trackingManager, getPersonUseCase) {

    companion object {
        private const val PROFILE_SCREEN = "Profile"
    }

    /**
     * Execute the use case.
     */
    fun execute(activity: Activity, person: Person, personId: String) {
        // The segment is concatenated with no separator, so any separator has to come from the
        // root path.
        trackScreen(createRootPath(person, personId) + PROFILE_SCREEN, activity)
    }

}
