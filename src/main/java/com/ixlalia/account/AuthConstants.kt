/*
 * Gathers string constants for building authorization URLs and account requests: query parameter
 * names, page and endpoint paths, and HTTP header names or complete header lines. All of them sit
 * in a companion object as const vals, so they can be used as compile-time constants without an
 * AuthConstants instance.
 */
package com.ixlalia.account

class AuthConstants {

    companion object {

        /**
         * S256 is the PKCE challenge method, in which the challenge is the SHA-256 hash of the
         * code verifier.
         */
        const val CODE_CHALLENGE_METHOD_VALUE = "S256"

        // query keys
        const val CLIENT_ID_KEY = "client_id"
        const val RESPONSE_TYPE_KEY = "response_type"
        const val SCOPE_KEY = "scope"
        const val STATE_KEY = "state"
        const val NONCE_KEY = "nonce"
        const val CODE_CHALLENGE_KEY = "codeChallenge"

        const val SOCIAL_BUTTONS_KEY = "socialButtons"
        const val REDIRECT_URI_KEY = "redirectUri"

        const val CODE_CHALLENGE_METHOD_KEY = "code_challenge_method"
        const val RESPONSE_MODE_KEY = "response_mode"
        const val IDENTITY_PROVIDER_KEY = "idp"

        const val REDIRECT_URI_PROFILE_KEY = "token_refresh_uri"
        /**
         * This and ALT_REDIRECT_URI_KEY give the snake_case spellings of the camelCase
         * CODE_CHALLENGE_KEY and REDIRECT_URI_KEY.
         */
        const val ALT_CODE_CHALLENGE_KEY = "code_challenge"
        const val ALT_REDIRECT_URI_KEY = "redirect_uri"

        const val LOGIN_PATH = "/account/login"
        const val PROFILE_PATH = "/account/profile"
        const val SIGNUP_PATH = "/account/register/bundesliga-app"
        /**
         * Unlike the other paths, it has no leading slash and ends with '?', ready for query
         * parameters to be appended.
         */
        const val SSO_AUTH_PATH = "oauth2/AUTH_SERVER_ID/v1/authorize?"

        const val INTROSPECT_ENDPOINT = "/introspectApp"
        const val ACTIVATION_ENDPOINT = "/activateApp"
        const val PROFILE_ENDPOINT = "/profileApp"

        // header
        const val APP_VISITOR_ID_KEY = "appVisitorId"
        const val APP_INSTALLATION_ID_KEY = "appInstallationId"
        const val FAVORITE_CLUB_KEY = "favoriteClubId"
        const val AUTHORIZATION_HEADER_KEY = "Authorization"
        /**
         * This line and BUNDESLIGA_HEADER hold a whole "Name: value" header line, unlike the
         * name-only keys around them.
         */
        const val CONTENT_TYPE_HEADER = "Content-Type: application/x-www-form-urlencoded"
        /**
         * Same value as AUTHORIZATION_HEADER_KEY.
         */
        const val AUTHORIZATION_HEADER = "Authorization"
        const val BUNDESLIGA_HEADER = "x-dflds-bundesliga-app-android: true"
        const val LANGUAGE_HEADER = "Accept-Language"
        const val DRM_TOKEN_HEADER_KEY = "X-VUDRM-TOKEN"
        const val PLAYOUT_MATCH_ID_HEADER = "x-match-id"
    }

}
