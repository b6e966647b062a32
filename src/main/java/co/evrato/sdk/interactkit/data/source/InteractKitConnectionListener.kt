/*
 * Callback notified when an InteractKitAPI instance's connection state changes; the state is
 * untyped.
 */
package co.evrato.sdk.interactkit.data.source

import co.evrato.sdk.interactkit.InteractKitAPI

interface InteractKitConnectionListener {
    fun didChangeConnectionState(interactKit: InteractKitAPI, state: Any)
}
