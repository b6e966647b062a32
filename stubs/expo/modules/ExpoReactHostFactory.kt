// Stand-in for Expo's ExpoReactHostFactory (npm package expo, not on Maven). The real factory builds a
// React host that runs the JavaScript bundle; this one returns a host that only keeps its context and
// the packages it was given, and runs nothing.
package expo.modules

import android.content.Context
import com.facebook.react.ReactHost
import com.facebook.react.ReactPackage

object ExpoReactHostFactory {
    class ExpoReactHost(val context: Context, val packages: List<ReactPackage>) : ReactHost

    @JvmStatic
    fun getDefaultReactHost(context: Context, packageList: List<ReactPackage>): ReactHost =
        ExpoReactHost(context, packageList.toList())
}
