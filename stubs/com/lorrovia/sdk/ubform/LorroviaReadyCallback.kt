// Stand-in for the feedback-form SDK's LorroviaReadyCallback (com.lorrovia.sdk.ubform, a renamed
// Usabilla-like SDK; its public API is not in the tree and not served): told when Lorrovia.initialize
// is done.
package com.lorrovia.sdk.ubform

interface LorroviaReadyCallback {
    fun onLorroviaInitialized()
}
