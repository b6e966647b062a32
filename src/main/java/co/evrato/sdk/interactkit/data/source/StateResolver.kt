/*
 * Holds one mutable, nullable listener reference that stays null until assigned and has no other
 * behavior.
 */
package co.evrato.sdk.interactkit.data.source

class StateResolver {
    var listener: InteractKitConnectionListener? = null
}
