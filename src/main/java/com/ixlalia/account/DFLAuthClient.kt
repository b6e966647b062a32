package com.ixlalia.account

import android.net.Uri
import android.util.Base64
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.ixlalia.AppLogger
import com.ixlalia.BuildConfig
import com.ixlalia.DFLWebview
import com.ixlalia.Resource
import com.ixlalia.account.model.OktaAccessToken
import com.ixlalia.account.model.Token
import com.ixlalia.account.model.UserAuthException
import com.ixlalia.onboarding.favoriteclub.UpdateFavoriteClubUseCase
import com.ixlalia.persistence.EncryptedPersistence
import com.ixlalia.persistence.Persistence
import com.ixlalia.repository.Repository
import com.ixlalia.util.JwtUtil
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.lastOrNull
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.koin.core.component.KoinComponent
import retrofit2.HttpException
import java.io.IOException
import java.lang.ref.WeakReference
import java.security.MessageDigest
import java.security.SecureRandom

/**
 * The app's sign-in client for the Okta sign-in service.
 *
 * The login, signup and profile pages of the sign-in service are loaded into a [DFLWebview]; login,
 * signup and single sign-on start an authorization code flow with PKCE, whose code comes back through
 * the app's callback links (see [AccountWebViewClient] and IntentReceiver) and is exchanged for a
 * [Token] by [getAccessToken]. The token is kept in the [EncryptedPersistence]; the user's id and the
 * account's flags are the claims of its access token.
 */
class DFLAuthClient : AuthClient, KoinComponent {

    private val repository by lazy { DFLAuthClientSpecialInlinedInjectDefaultClosure(this, null, null)() as Repository }
    private val persistence by lazy { DFLAuthClientSpecialInlinedInjectDefaultClosure2(this, null, null)() as Persistence }
    private val encryptedPersistence by lazy {
        DFLAuthClientSpecialInlinedInjectDefaultClosure3(this, null, null)() as EncryptedPersistence
    }
    private val updateFavoriteClubUseCase by lazy {
        DFLAuthClientSpecialInlinedInjectDefaultClosure4(this, null, null)() as UpdateFavoriteClubUseCase
    }

    private val gson = Gson()
    private val secureRandom = SecureRandom()
    private val refreshMutex = Mutex()

    /** An authorization started in the web view, waiting for its code. */
    private class PendingAuthorization(val codeVerifier: String, val redirectUri: String)

    /** The login or signup page's authorization (exchanged with forSso = false). */
    @Volatile
    private var webAuthorization: PendingAuthorization? = null

    /** The single sign-on authorization (exchanged with forSso = true). */
    @Volatile
    private var ssoAuthorization: PendingAuthorization? = null

    /** The claims of an access token, decoded once per token. */
    private class Claims(val accessToken: String, val json: JsonObject, val values: OktaAccessToken)

    @Volatile
    private var cachedClaims: Claims? = null

    /** The stored access token, or null when signed out. */
    val accessToken: String?
        get() = storedToken()?.accessToken

    /** The user's id at the sign-in service (claim uid, else sub), or null when signed out. */
    val oktaUid: String?
        get() = claims()?.values?.let { it.uid.nullIfBlank() ?: it.sub.nullIfBlank() }

    /** The sign-in service's endpoint of the user's profile (GET reads it, POST updates it). */
    val oktaProfileEndpoint: String
        get() = authUrl(AuthConstants.PROFILE_ENDPOINT)

    override fun isLoggedIn(): Boolean = storedToken() != null

    /** Whether the user opted out of cross-product profile building (claim of the access token). */
    fun isCdpOptOut(): Boolean = claims()?.values?.isCdpOptOut ?: false

    /** Whether the signed-in account (from a single sign-on) still lacks the registration's details. */
    fun isProfileCompletionNecessary(): Boolean {
        val claims = claims() ?: return false
        return claims.json.has(CLAIM_REGISTRATION_COMPLETE) && !claims.values.isRegistrationComplete
    }

    // ---------------------------------------------------------------- pages

    override fun loadLoginPage(webView: DFLWebview) = loadAccountPage(webView, AuthConstants.LOGIN_PATH, LOGIN_REDIRECT_URI)

    override fun loadSignupPage(webView: DFLWebview) = loadAccountPage(webView, AuthConstants.SIGNUP_PATH, SIGNUP_REDIRECT_URI)

    override fun loadSingleSignOnPage(webView: DFLWebview, idpId: String) {
        persistence.storeIdpId(idpId)
        val codeVerifier = newCodeVerifier()
        ssoAuthorization = PendingAuthorization(codeVerifier, SSO_REDIRECT_URI)
        val url = pageUrl(
            AuthConstants.SSO_AUTH_PATH.replace(AUTH_SERVER_ID_PLACEHOLDER, AUTH_SERVER_ID).removeSuffix("?"),
            AuthConstants.IDENTITY_PROVIDER_KEY to idpId,
            AuthConstants.CLIENT_ID_KEY to CLIENT_ID,
            AuthConstants.RESPONSE_TYPE_KEY to RESPONSE_TYPE_CODE,
            AuthConstants.RESPONSE_MODE_KEY to RESPONSE_MODE_FRAGMENT,
            AuthConstants.SCOPE_KEY to OktaScope.asQueryParams,
            AuthConstants.ALT_REDIRECT_URI_KEY to SSO_REDIRECT_URI,
            AuthConstants.STATE_KEY to randomString(),
            AuthConstants.NONCE_KEY to randomString(),
            AuthConstants.ALT_CODE_CHALLENGE_KEY to codeChallenge(codeVerifier),
            AuthConstants.CODE_CHALLENGE_METHOD_KEY to AuthConstants.CODE_CHALLENGE_METHOD_VALUE,
        )
        webView.loadWebLink(url)
    }

    override fun loadProfilePage(webView: DFLWebview) {
        val url = pageUrl(
            AuthConstants.PROFILE_PATH,
            AuthConstants.CLIENT_ID_KEY to CLIENT_ID,
            AuthConstants.REDIRECT_URI_PROFILE_KEY to PROFILE_TOKEN_REFRESH_URI,
        )
        webView.loadWebLink(url, authorizationHeaders())
    }

    override fun loadProfileCompletionPage(webView: DFLWebview) {
        val url = pageUrl(
            PROFILE_COMPLETION_PATH,
            AuthConstants.CLIENT_ID_KEY to CLIENT_ID,
            AuthConstants.REDIRECT_URI_KEY to PROFILE_COMPLETION_REDIRECT_URI,
        )
        webView.loadWebLink(url, authorizationHeaders())
    }

    /** The login or signup page: an authorization code flow with PKCE, answered at [redirectUri]. */
    private fun loadAccountPage(webView: DFLWebview, path: String, redirectUri: String) {
        // an e-mail login or signup: no identity provider
        persistence.storeIdpId(null)
        val codeVerifier = newCodeVerifier()
        webAuthorization = PendingAuthorization(codeVerifier, redirectUri)
        val url = pageUrl(
            path,
            AuthConstants.CLIENT_ID_KEY to CLIENT_ID,
            AuthConstants.RESPONSE_TYPE_KEY to RESPONSE_TYPE_CODE,
            AuthConstants.SCOPE_KEY to OktaScope.asQueryParams,
            AuthConstants.STATE_KEY to randomString(),
            AuthConstants.NONCE_KEY to randomString(),
            AuthConstants.CODE_CHALLENGE_KEY to codeChallenge(codeVerifier),
            AuthConstants.CODE_CHALLENGE_METHOD_KEY to AuthConstants.CODE_CHALLENGE_METHOD_VALUE,
            AuthConstants.REDIRECT_URI_KEY to redirectUri,
            AuthConstants.SOCIAL_BUTTONS_KEY to true.toString(),
        )
        val headers = buildMap {
            persistence.installationId().nullIfBlank()?.let { put(AuthConstants.APP_INSTALLATION_ID_KEY, it) }
            persistence.favoriteClubDFLId.nullIfBlank()?.let { put(AuthConstants.FAVORITE_CLUB_KEY, it) }
        }
        webView.loadWebLink(url, headers)
    }

    private fun authorizationHeaders(): Map<String, String> =
        accessToken?.let { mapOf(AuthConstants.AUTHORIZATION_HEADER_KEY to "Bearer $it") } ?: emptyMap()

    // ---------------------------------------------------------------- tokens

    override suspend fun getAccessToken(code: String, forSso: Boolean): Resource.Status? {
        val authorization = (if (forSso) ssoAuthorization else webAuthorization) ?: run {
            AppLogger.w(TAG, "No authorization was started for this code (sso: $forSso)")
            return Resource.Status.ERROR
        }
        val response = repository.getAccessToken(code, CLIENT_ID, authorization.codeVerifier, authorization.redirectUri)
        val token = response?.data
        return when {
            response?.status == Resource.Status.SUCCESS && token != null && hasAccessToken(token) -> {
                encryptedPersistence.storeToken(token)
                if (forSso) ssoAuthorization = null else webAuthorization = null
                syncFavoriteClub()
                Resource.Status.SUCCESS
            }
            response?.status == Resource.Status.LOADING -> Resource.Status.LOADING
            else -> {
                AppLogger.w(TAG, "The code could not be exchanged for a token", response?.error)
                Resource.Status.ERROR
            }
        }
    }

    /** A valid access token: the stored one, refreshed first when it is no longer active. */
    suspend fun getAccessToken(): String? {
        refreshAccessToken(null, true)
        return accessToken
    }

    /** Checks the stored token and refreshes it when it is no longer active. */
    suspend fun refreshAccessToken(): Resource.Status? = refreshAccessToken(null, true)

    override suspend fun refreshAccessToken(
        listener: WeakReference<AuthClient.RefreshTokenListener>?,
        validityCheck: Boolean,
    ): Resource.Status? = refreshMutex.withLock {
        val token = storedToken() ?: return@withLock Resource.Status.ERROR
        if (validityCheck && isActive(token)) return@withLock Resource.Status.SUCCESS

        val response = repository.refreshToken(
            endpoint = authUrl(TOKEN_PATH),
            token = token,
            redirectUri = LOGIN_REDIRECT_URI,
            clientId = CLIENT_ID,
        )
        val refreshed = response?.data
        when {
            response?.status == Resource.Status.SUCCESS && refreshed != null && hasAccessToken(refreshed) -> {
                encryptedPersistence.storeToken(refreshed.keepingMissingPartsOf(token))
                Resource.Status.SUCCESS
            }
            response?.status == Resource.Status.LOADING -> Resource.Status.LOADING
            isOutage(response?.error) -> {
                // no answer, or a failure of the sign-in service: the session may still be valid, keep it
                AppLogger.w(TAG, "The token could not be refreshed", response?.error)
                Resource.Status.ERROR
            }
            else -> {
                AppLogger.w(TAG, "The sign-in service refused to refresh the token", response?.error)
                encryptedPersistence.clearToken()
                listener?.get()?.onRefreshTokenFailed()
                Resource.Status.ERROR
            }
        }
    }

    /** A failure that says nothing about the session: no answer, or an error of the service itself. */
    private fun isOutage(error: Throwable?): Boolean =
        error is IOException || (error is HttpException && error.code() >= HTTP_SERVER_ERROR)

    /** Whether the sign-in service says the token is active (introspection). */
    private suspend fun isActive(token: Token): Boolean {
        val response = repository.isTokenValid(authUrl(AuthConstants.INTROSPECT_ENDPOINT), token.accessToken)
        return response?.status == Resource.Status.SUCCESS && response.data?.active == true
    }

    override suspend fun logout() {
        val token = storedToken()
        try {
            if (token != null) {
                repository.logout(authUrl(LOGOUT_PATH), token.accessToken, CLIENT_ID, LOGIN_REDIRECT_URI)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            AppLogger.w(TAG, "The sign-in service was not told of the logout", e)
        } finally {
            encryptedPersistence.clearToken()
            persistence.storeIdpId(null)
            webAuthorization = null
            ssoAuthorization = null
            cachedClaims = null
        }
    }

    override suspend fun activateAccount(recoveryToken: String): Resource<Unit> {
        val response = repository.activateAccount(authUrl(AuthConstants.ACTIVATION_ENDPOINT), recoveryToken)
        return when (response?.status) {
            Resource.Status.SUCCESS -> Resource.success(Unit)
            Resource.Status.LOADING -> Resource.loading()
            else -> {
                AppLogger.w(TAG, "The account could not be activated", response?.error)
                Resource.error(
                    if (response?.error is IOException) UserAuthException.NetworkError else UserAuthException.ActivationError
                )
            }
        }
    }

    /**
     * After a sign-in, the account's favourite club (claim DFL_favoriteTeams, else the profile) becomes
     * the app's favourite club. A failure here does not undo the sign-in.
     */
    private suspend fun syncFavoriteClub() {
        try {
            val claims = claims()
            val oktaFavorite = if (claims != null && claims.json.has(CLAIM_FAVORITE_TEAMS)) {
                claims.values.favoriteTeamIds.firstOrNullSafe()
            } else {
                repository.getOktaProfile().lastOrNull()?.data?.dflFavoriteTeams.firstOrNullSafe()
            }
            if (oktaFavorite != null && oktaFavorite != persistence.favoriteClubDFLId) {
                updateFavoriteClubUseCase.execute(clubId = oktaFavorite, oktaSync = false)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            AppLogger.w(TAG, "The account's favourite club could not be taken over", e)
        }
    }

    // ---------------------------------------------------------------- helpers

    private fun storedToken(): Token? = encryptedPersistence.getToken()?.takeIf(::hasAccessToken)

    // Gson leaves absent fields null, whatever their declared type
    private fun hasAccessToken(token: Token): Boolean = !(token.accessToken as String?).isNullOrEmpty()

    /** A refresh may answer without a new refresh or id token: the previous ones stay. */
    private fun Token.keepingMissingPartsOf(previous: Token) = Token(
        type = type.nullIfBlank() ?: previous.type.nullIfBlank() ?: DEFAULT_TOKEN_TYPE,
        expiration = expiration,
        id = id.nullIfBlank() ?: previous.id.nullIfBlank() ?: "",
        accessToken = accessToken,
        refreshToken = refreshToken.nullIfBlank() ?: previous.refreshToken.nullIfBlank() ?: "",
    )

    /** The claims of the stored access token (the id token's when the access token is not a JWT). */
    private fun claims(): Claims? {
        val token = storedToken() ?: return null
        cachedClaims?.takeIf { it.accessToken == token.accessToken }?.let { return it }
        val json = decodePayload(token.accessToken) ?: token.id.nullIfBlank()?.let(::decodePayload) ?: return null
        return try {
            Claims(token.accessToken, json, gson.fromJson(json, OktaAccessToken::class.java)).also { cachedClaims = it }
        } catch (e: Exception) {
            AppLogger.w(TAG, "The token's claims could not be read", e)
            null
        }
    }

    private fun decodePayload(jwt: String): JsonObject? = try {
        JsonParser.parseString(JwtUtil.decode(jwt).jsonPayload).takeIf { it.isJsonObject }?.asJsonObject
    } catch (e: Exception) {
        null
    }

    private fun authUrl(path: String) = BuildConfig.AUTH_BASE_URL.trimEnd('/') + "/" + path.trimStart('/')

    private fun pageUrl(path: String, vararg parameters: Pair<String, String>): String {
        val builder = Uri.parse(authUrl(path)).buildUpon()
        parameters.forEach { (key, value) -> builder.appendQueryParameter(key, value) }
        return builder.build().toString()
    }

    private fun randomString(byteCount: Int = 16): String =
        ByteArray(byteCount).also(secureRandom::nextBytes).toBase64Url()

    private fun newCodeVerifier(): String = randomString(CODE_VERIFIER_BYTES)

    private fun codeChallenge(codeVerifier: String): String =
        MessageDigest.getInstance("SHA-256").digest(codeVerifier.toByteArray(Charsets.US_ASCII)).toBase64Url()

    private fun ByteArray.toBase64Url(): String =
        Base64.encodeToString(this, Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)

    private fun String?.nullIfBlank(): String? = this?.takeIf { it.isNotBlank() }

    private fun List<String>?.firstOrNullSafe(): String? = this?.firstOrNull { it.isNotBlank() }

    private companion object {
        const val TAG = "DFLAuthClient"

        const val CLIENT_ID = "sportsapp-android"
        const val AUTH_SERVER_ID = "default"
        const val AUTH_SERVER_ID_PLACEHOLDER = "AUTH_SERVER_ID"

        const val TOKEN_PATH = "oauth2/default/v1/token"
        const val LOGOUT_PATH = "oauth2/default/v1/logout"
        const val PROFILE_COMPLETION_PATH = "/account/profile-completion"

        // the callback links the app handles (AccountWebViewClient, IntentReceiver)
        const val LOGIN_REDIRECT_URI = "sportsapp://profile/login/callback"
        const val SIGNUP_REDIRECT_URI = "sportsapp://profile/signup/callback"
        const val SSO_REDIRECT_URI = "sportsapp://profile/social_sso/callback"
        const val PROFILE_COMPLETION_REDIRECT_URI = "sportsapp://profile/completion/callback"
        const val PROFILE_TOKEN_REFRESH_URI = "app://sportsapp.example/profile/token-refresh"

        const val RESPONSE_TYPE_CODE = "code"
        const val RESPONSE_MODE_FRAGMENT = "fragment"
        const val DEFAULT_TOKEN_TYPE = "Bearer"
        const val CLAIM_REGISTRATION_COMPLETE = "DFL_registrationComplete"
        const val CLAIM_FAVORITE_TEAMS = "DFL_favoriteTeams"
        const val CODE_VERIFIER_BYTES = 48
        const val HTTP_SERVER_ERROR = 500
    }
}
