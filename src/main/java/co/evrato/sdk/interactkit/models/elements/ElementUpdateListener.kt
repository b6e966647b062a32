/*
 * Callbacks an Element fires for revealed results, content updates and state changes.
 */
package co.evrato.sdk.interactkit.models.elements

interface ElementUpdateListener {
    fun onElementResults(element: Element)

    fun onElementUpdated(element: Element)

    fun onElementStateChanged(element: Element)
}
