// Stand-in for Firebase App Check (com.google.firebase:firebase-appcheck, not served): the common type of
// the provider factories an app installs. No provider issues tokens here.
package com.google.firebase.appcheck

interface AppCheckProviderFactory
