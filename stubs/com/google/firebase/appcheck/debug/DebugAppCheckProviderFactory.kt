// Stand-in for Firebase App Check's debug provider (com.google.firebase:firebase-appcheck-debug, not
// served): a factory to install; it issues no tokens.
package com.google.firebase.appcheck.debug

import com.google.firebase.appcheck.AppCheckProviderFactory

class DebugAppCheckProviderFactory private constructor() : AppCheckProviderFactory {
    companion object {
        private val instance = DebugAppCheckProviderFactory()

        @JvmStatic
        fun getInstance(): DebugAppCheckProviderFactory = instance
    }
}
