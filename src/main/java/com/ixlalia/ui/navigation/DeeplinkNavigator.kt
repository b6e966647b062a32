/*
 * Single-method contract for sending the app to a DeeplinkTarget.
 */
package com.ixlalia.ui.navigation

interface DeeplinkNavigator {
    fun navigate(target: DeeplinkTarget)
}
