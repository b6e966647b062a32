package com.ixlalia.account

/**
 * [UserFlow] allows us to keep track of different sign-in/sign-up flows.
 *
 * - [SIGNUP]: Navigate from remote to in-app new sign up flow
 *
 * - [SSO] : Navigate from in-app to via and in-app, sso flow
 * - [SSO_REDIRECT] : Navigate from the via app to in-app, due to not user being logged in
 *
 * - [ACTIVATION_REDIRECT]: Navigate from ESP email to in-app. This happens when users request a new OTP from the remote and completes it using the ESP link.
 */
enum class UserFlow {
    SIGNUP,
    SIGNUP_REDIRECT,
    SSO,
    SSO_REDIRECT,
    SSO_PROFILE_COMPLETION_REDIRECT,
    ACTIVATION_REDIRECT,
    LOGIN_REDIRECT,
    LOGIN,
    LOGOUT
}
