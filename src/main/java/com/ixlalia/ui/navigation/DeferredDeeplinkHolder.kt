/*
 * Stores one optional DeeplinkTarget in a mutable field, where null means none is held.
 */
package com.ixlalia.ui.navigation

class DeferredDeeplinkHolder {
    var deferredTarget: DeeplinkTarget? = null
}
