/*
 * Performs deeplink navigation by handing the target's deeplink to a NavController.
 */
package com.ixlalia.ui.navigation

import androidx.navigation.NavController

class DeeplinkNavigatorImpl(private val navController: NavController) : DeeplinkNavigator {
    override fun navigate(target: DeeplinkTarget) = navController.navigate(target.deeplink)
}
