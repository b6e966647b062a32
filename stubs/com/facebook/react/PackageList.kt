// Stand-in for the PackageList class that React Native's Gradle plugin generates (autolinking; in no
// Maven artifact). No native-module packages are linked into this build, so the list is empty.
package com.facebook.react

import android.app.Application

@Suppress("UNUSED_PARAMETER")
class PackageList(application: Application) {
    val packages: ArrayList<ReactPackage>
        get() = ArrayList()
}
