/*
 * Drives the account sign-in, activation, SSO-completion and logout flows, publishing each outcome
 * as an AuthState on one StateFlow. Public entry points launch coroutines in viewModelScope,
 * calling the auth client and, on success, collecting the profile to feed the optional tracking
 * manager, marking club selections as skipped, and only then emitting the new state. Every state
 * change goes through mutableAuthState, so collectors see states in the order each coroutine
 * reaches its emit. Cancellation arrives through the AuthCanceledCallback interface.
 */
package com.ixlalia.account

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixlalia.DFLTrackingManager
import com.ixlalia.Resource
import com.ixlalia.account.model.ProfileResponseBody
import com.ixlalia.account.model.UserAuthException
import com.ixlalia.onboarding.favoriteclub.GetOktaProfileUseCase
import com.ixlalia.persistence.Persistence
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class AccountViewModel(
    private val apiCallDispatcher: CoroutineDispatcher,
    private val authClient: DFLAuthClient,
    private val trackingManager: DFLTrackingManager?,
    private val persistence: Persistence,
    private val getOktaProfileUseCase: GetOktaProfileUseCase,
) : ViewModel(), AuthClient.AuthCanceledCallback {

    /**
     * Starts as Initial with SUCCESS so collectors get a value before any flow runs; being a
     * StateFlow, emitting a value equal to the current one is not redelivered.
     */
    private val mutableAuthState =
        MutableStateFlow<AuthClient.AuthState>(AuthClient.AuthState.Initial(Resource.Status.SUCCESS))
    val authState: StateFlow<AuthClient.AuthState> = mutableAuthState

    /**
     * Called after a successful login or activation so the user is not sent through club
     * selection, and any bad-network postponement is cleared.
     */
    internal fun skipClubSelections() {
        persistence.selectOrSkipFavoriteClubSelection()
        persistence.selectOrSkipFollowedClubsSelection()
        persistence.postponeClubsSelectionDueToBadNetwork(false)
    }

    /**
     * SUCCESS leads to SignedIn only when no profile completion is needed, otherwise to
     * SSORegistrationIncomplete; any status other than SUCCESS or ERROR emits nothing, leaving the
     * previous state in place.
     */
    private fun resolveAccessToken(code: String, forSso: Boolean, idpId: String?) {
        viewModelScope.launch(apiCallDispatcher) {
            when (authClient.getAccessToken(code, forSso)) {
                Resource.Status.SUCCESS -> if (!authClient.isProfileCompletionNecessary()) {
                    // collectLatest suspends until the profile flow completes, so club skipping
                    // and the SignedIn emit wait for all tracking updates.
                    handleLoginProfile(idpId)
                    // user is logged in, skip club-selections
                    skipClubSelections()
                    mutableAuthState.emit(AuthClient.AuthState.SignedIn(Resource.Status.SUCCESS))
                } else {
                    mutableAuthState.emit(AuthClient.AuthState.SSORegistrationIncomplete)
                }

                Resource.Status.ERROR -> mutableAuthState.emit(AuthClient.AuthState.Error(Resource.Status.ERROR))
                else -> Unit
            }
        }
    }

    /**
     * A null trackingManager makes this a no-op; a null profile only skips the profile properties,
     * while login status, provider, opt-out and Okta UID are still set.
     */
    private fun updateTrackingProfile(profile: ProfileResponseBody?, idpId: String?){
        trackingManager?.run {
            profile?.let(this::setUserProfileProperties)
            setUserLoginStatus(isLoggedIn())
            setUserLoginProvider(idpId)
            setCdpOptOut(authClient.isCdpOptOut())
            setOktaUid(authClient.oktaUid)
        }
    }

    private suspend fun handleLoginProfile(idpId: String?) {
        // Tracking is updated and a login success recorded for every profile the flow emits.
        getOktaProfileUseCase.execute().collectLatest { oktaProfile ->
            updateTrackingProfile(oktaProfile, idpId)
            trackingManager?.trackLoginSuccess("Login Method Selection")
        }
    }

    internal suspend fun handleSignUpProfile(idpId: String?) {
        getOktaProfileUseCase.execute().collectLatest { oktaProfile ->
            updateTrackingProfile(oktaProfile, idpId)
            trackingManager?.trackSignUpSuccess("Sign Up Method Selection")
        }
    }

    internal fun currentIdpId() = persistence.getIdpId()

    fun activate(recoveryToken: String) {
        viewModelScope.launch(apiCallDispatcher) {
            // Only an empty token is rejected here; a whitespace-only token still reaches
            // activateAccount, unlike the isNotBlank check on access-token codes.
            if (!recoveryToken.isEmpty()) {
                val result = authClient.activateAccount(recoveryToken)
                when (result.status) {
                    Resource.Status.SUCCESS ->
                    {
                        handleSignUpProfile(currentIdpId())
                        // account activated, skip club-selections
                        skipClubSelections()
                        mutableAuthState.emit(AuthClient.AuthState.ActivationSuccess(
                            Resource.Status.SUCCESS
                        ))
                    }
                    // Passes the client's own error through, whereas an empty token reports the
                    // fixed ActivationError.
                    Resource.Status.ERROR -> mutableAuthState.emit(
                        AuthClient.AuthState.ActivationError(
                            result.error
                        )
                    )

                    else -> Unit
                }
            } else {
                mutableAuthState.emit(AuthClient.AuthState.ActivationError(UserAuthException.ActivationError))
            }
        }
    }

    fun determineAuthStateForAccessToken(code: String, forSso: Boolean) {
        // A blank code such as " " emits Error without any call to the auth client.
        if (code.isNotBlank()) {
            resolveAccessToken(code, forSso, currentIdpId())
        } else {
            viewModelScope.launch(apiCallDispatcher) {
                mutableAuthState.emit(AuthClient.AuthState.Error(Resource.Status.ERROR))
            }
        }
    }

    fun handleSSOProfileCompletionRedirect(idpId: String?) {
        // Runs on the scope's default dispatcher, not apiCallDispatcher; sign-up tracking always
        // runs first, and login tracking is added only when the client reports a logged-in user.
        viewModelScope.launch {
            handleSignUpProfile(idpId)
            if (isLoggedIn()) {
                handleLoginProfile(idpId)
                mutableAuthState.emit(AuthClient.AuthState.SignedIn(Resource.Status.SUCCESS))
            } else {
                mutableAuthState.emit(AuthClient.AuthState.SignedOut(Resource.Status.SUCCESS))
            }
        }
    }

    fun isLoggedIn() = authClient.isLoggedIn()

    fun logout() {
        viewModelScope.launch(apiCallDispatcher) {
            authClient.logout()
            // Set after the client logout returns, so tracking shows logged-out before SignedOut
            // is emitted.
            trackingManager?.setUserLoginStatus(false)
            mutableAuthState.emit(AuthClient.AuthState.SignedOut(Resource.Status.SUCCESS))
        }
    }

    override fun onAuthCanceled() {
        viewModelScope.launch(apiCallDispatcher) {
            // A canceled auth flow is reported with ERROR status inside a Cancel state.
            mutableAuthState.emit(AuthClient.AuthState.Cancel(Resource.Status.ERROR))
        }
    }
}
