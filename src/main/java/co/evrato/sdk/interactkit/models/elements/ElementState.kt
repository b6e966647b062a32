/*
 * Open or closed; send accepts votes only while an element is OPENED.
 */
package co.evrato.sdk.interactkit.models.elements

enum class ElementState {
    OPENED, CLOSED
}
