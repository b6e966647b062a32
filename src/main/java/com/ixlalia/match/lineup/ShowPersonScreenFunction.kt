/*
 * Maps a person id to navigation: each invoke forwards the id to the captured LineupFragment's
 * navigateToPerson.
 */
package com.ixlalia.match.lineup

internal class ShowPersonScreenFunction(receiver: LineupFragment) : Function1<String, Unit> {

    val receiver: LineupFragment

    init {
        this.receiver = receiver
    }

    public fun showPersonScreen(personId: String) {
        receiver.navigateToPerson(personId)
    }

    public override fun invoke(personId: String) {
        showPersonScreen(personId)
    }
}
