/*
 * Forwards one poll's reveal, stop and votes-breakdown callbacks to the kit's onPollMessage,
 * pairing a short command string with the poll that raised it.
 */
package co.evrato.sdk.interactkit.core

import co.evrato.sdk.common.models.Poll

class InteractKitConnectKitListenerOnPollCreatedClosure1x1 internal constructor(private val kit: InteractKit,
                      private val poll: Poll) : Poll.Callback
{
    override fun onRevealed() {
        kit.onPollMessage("reveal", poll)
    }

    override fun onStopped() {
        kit.onPollMessage("stop", poll)
    }

    override fun onVotesBreakdown() {
        kit.onPollMessage("fb", poll)
    }
}
