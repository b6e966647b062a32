// Stand-in for Firebase App Check (com.google.firebase:firebase-appcheck, not served): keeps the installed
// provider factory; no attestation is done and no tokens are issued.
package com.google.firebase.appcheck

class FirebaseAppCheck private constructor() {

    @Volatile
    private var factory: AppCheckProviderFactory? = null

    fun installAppCheckProviderFactory(factory: AppCheckProviderFactory) {
        this.factory = factory
    }

    override fun toString(): String = "FirebaseAppCheck(factory = ${factory?.javaClass?.simpleName})"

    companion object {
        private val singleton by lazy { FirebaseAppCheck() }

        @JvmStatic
        fun getInstance(): FirebaseAppCheck = singleton
    }
}
