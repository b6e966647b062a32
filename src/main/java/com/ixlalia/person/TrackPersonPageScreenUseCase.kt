package com.ixlalia.person

import android.app.Activity
import com.ixlalia.DFLTrackingManager
import com.ixlalia.model.person.Person
import com.ixlalia.model.person.PersonRole

/**
 * Abstract class to track a person's page screen
 */
abstract class TrackPersonPageScreenUseCase(
    private val trackingManager: DFLTrackingManager,
    private val getPerson: GetPersonUseCase
) {
    /**
     * Example: a GOALKEEPER at club "ABC" with id "X1" gives "Player/ABC/X1/". Roles not listed
     * fall back to "Person". The result always ends in a slash.
     */
    fun createRootPath(person: Person, dflObjectId: String): String = buildString {
        // first element of the tracking path
        append(when (person.personRole) {
            PersonRole.HEADCOACH -> "Coach"
            PersonRole.GOALKEEPER,
            PersonRole.DEFENSE,
            PersonRole.MIDFIELD,
            PersonRole.ATTACK -> "Player"
            else -> "Person"
        })

        // three letter code of the players club
        append("/${person.club.threeLetterCode}")

        // DFL object id of the person
        append("/$dflObjectId/")
    }

    suspend fun getPerson(language: String, personId: String): Person? {
        return getPerson.execute(language, personId)
    }

    /**
     * Sends the same screen name to both tracking calls.
     */
    fun trackScreen(screenName: String, activity: Activity) {
        trackingManager.trackScreenView(screenName)
        trackingManager.logLorroviaScreenTrackingEvent(screenName, activity)
    }
}
