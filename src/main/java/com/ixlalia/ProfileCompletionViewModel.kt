/*
 * Forwards profile completion page loads from the fragment to an AuthClient, which Koin resolves
 * lazily on first use.
 */
package com.ixlalia

import androidx.lifecycle.ViewModel
import com.ixlalia.account.AuthClient
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ProfileCompletionViewModel : ViewModel(), KoinComponent {

    private val authClient: AuthClient by inject()

    fun loadProfileCompletionPage(webView: DFLWebview) {
        authClient.loadProfileCompletionPage(webView)
    }
}
