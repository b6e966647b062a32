// Stand-in for Expo's SplashScreenManager (npm package expo-splash-screen, not on Maven). The real one
// keeps the system splash screen up until JavaScript hides it; with no JavaScript here no splash
// screen is held, so registering an activity changes nothing.
package expo.modules.splashscreen

import android.app.Activity

object SplashScreenManager {
    @JvmStatic
    fun registerOnActivity(activity: Activity) {}
}
