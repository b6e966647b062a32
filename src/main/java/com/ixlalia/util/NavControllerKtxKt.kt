/*
 * Wraps NavController navigation in helpers that build generated MainNavGraphDirections for each
 * entry point and send them through the safeNavigate overloads. Each overload calls navigate
 * inside a try block. On IllegalArgumentException it hands the error to logNavigationError, so a
 * failed navigation is reported and then ignored instead of crashing the app. The overloads differ
 * only in the NavOptions they use: options passed by the caller, single-top without state restore,
 * or popping back to a given destination. Several PendingIntent kinds lead to the same account
 * action, told apart by their UserFlow value and the code or token they carry.
 */
package com.ixlalia.util

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.navOptions
import com.ixlalia.AppLogger
import com.ixlalia.MainNavGraphDirections
import com.ixlalia.PendingIntent
import com.ixlalia.R
import com.ixlalia.account.UserFlow
import com.ixlalia.ui.WindowMode
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Opens the account flow in login-redirect mode with the intent's code. Single-top reuses the
 * destination when it is already on top instead of stacking a copy.
 */
fun NavController.navigateToLogin(intent: PendingIntent.Login) {
    val directions = MainNavGraphDirections.actionAccount(
        userFlow = UserFlow.LOGIN_REDIRECT,
        code = intent.code
    )
    safeNavigate(
        directions = directions,
        singleTop = true
    )
}

/**
 * Same as [NavController.navigate], but catches and logs [IllegalArgumentException]
 */
fun NavController.safeNavigate(
    @IdRes resId: Int,
    args: Bundle? = null,
    navOptions: NavOptions? = null
) {
    FragmentNavigatorExtras()
    try {
        navigate(
            resId,
            args,
            navOptions
        )
    } catch (e: IllegalArgumentException) {
        logNavigationError(e)
    }
}

/**
 * Same as [NavController.navigate], but catches and logs [IllegalArgumentException]
 */
fun NavController.safeNavigate(
    directions: NavDirections,
    navOptions: NavOptions? = null
) {
    try {
        navigate(
            directions,
            navOptions
        )
    } catch (e: IllegalArgumentException) {
        logNavigationError(e)
    }
}

/**
 * Goes to the login fragment by id instead of through generated directions, so the window mode is
 * passed in a plain bundle under the "windowMode" key.
 */
fun NavController.navigateToLogin() {
    safeNavigate(
        R.id.loginFragment,
        args = bundleOf("windowMode" to WindowMode.CUSTOM_SIGNUP_NO_BACK_NAV)
    )
}

/**
 * Restore-state is turned off explicitly, so any state saved earlier for the target is not brought
 * back.
 */
fun NavController.safeNavigate(
    directions: NavDirections,
    singleTop: Boolean
) {
    try {
        navigate(
            directions,
            NavOptions.Builder()
                .setLaunchSingleTop(singleTop)
                .setRestoreState(false)
                .build()
        )
    } catch (e: IllegalArgumentException) {
        logNavigationError(e)
    }
}

/**
 * Pops the back stack down to popToDestinationId, keeping that destination (inclusive false) and
 * saving the state of the popped entries (saveState true).
 */
fun NavController.safeNavigate(
    directions: NavDirections,
    @IdRes popToDestinationId: Int
) {
    try {
        navigate(
            directions,
            NavOptions.Builder()
                .setPopUpTo(
                    popToDestinationId,
                    false,
                    true
                )
                .build()
        )
    } catch (e: IllegalArgumentException) {
        logNavigationError(e)
    }
}

/**
 * Sends the exception to Crashlytics as a non-fatal and logs its message. The caller then returns
 * normally, having not navigated.
 */
private fun logNavigationError(e: IllegalArgumentException) {
    FirebaseCrashlytics.getInstance().recordException(e)
    AppLogger.e("NavController", "IllegalArgumentException during navigation: ${e.message}")
}

fun NavController.navigateToAccountActivation(intent: PendingIntent.Activation) {
    val directions = MainNavGraphDirections.actionAccount(
        userFlow = UserFlow.ACTIVATION_REDIRECT,
        recoveryToken = intent.recoveryToken
    )
    // The positional true has type Boolean, so this call resolves to the singleTop overload. An
    // Int in this position would pick the popToDestinationId overload instead.
    safeNavigate(directions, true)
}

fun NavController.navigateToArticle(articleUrl: String) {
    // The incoming URL is first rewritten to its web form by ShareUtils.formatArticleUrl.
    val directions = MainNavGraphDirections.actionArticle(
        articleUrl = ShareUtils.formatArticleUrl(articleUrl)
    )
    safeNavigate(directions, true)
}

fun NavController.navigateToFavoriteClubSelection() {
    val directions =
        MainNavGraphDirections.globalActionToFavoriteClubSelectionFragment(
            windowMode = WindowMode.CUSTOM_CLUB_SELECTION_ONBOARDING
        )
    safeNavigate(
        directions,
        navOptions {
            // Pops followedClubsSelectionFragment, inclusive, off the back stack when present,
            // before the new destination is pushed.
            popUpToFavoriteClubs()
        }
    )
}

fun NavController.navigateToForcedUpdateScreen() {
    safeNavigate(
        resId = R.id.forcedUpdateFragment,
        args = null,
        navOptions = navOptions {
            fadeInFadeOut()
        }
    )
}

fun NavController.navigateToHome(mediaId: String, sharedLinkUrl: String) {
    val directions = MainNavGraphDirections.actionGlobalHome(
        mediaId = mediaId,
        sharedLinkUrl = sharedLinkUrl
    )

    // No NavOptions are given, so neither single-top nor popping applies.
    safeNavigate(directions = directions)
}

fun NavController.navigateToEvratoExperience(intent: PendingIntent.Evrato) {
    val directions = MainNavGraphDirections.actionGlobalEvratoFragment(eventId = intent.eventId)
    safeNavigate(
        directions = directions,
        singleTop = true
    )
}

fun NavController.navigateToProfileCompletion() {
    val directions = MainNavGraphDirections.actionAccount(
        userFlow = UserFlow.SSO_PROFILE_COMPLETION_REDIRECT
    )
    safeNavigate(
        directions = directions,
        singleTop = true
    )
}

fun NavController.navigateToSignUp(intent: PendingIntent.SignUp) {
    val directions = MainNavGraphDirections.actionAccount(
        userFlow = UserFlow.SIGNUP_REDIRECT,
        code = intent.code
    )
    safeNavigate(
        directions = directions,
        singleTop = true
    )
}

fun NavController.navigateToSocialLogin(intent: PendingIntent.SSO) {
    val directions = MainNavGraphDirections.actionAccount(
        userFlow = UserFlow.SSO_REDIRECT,
        code = intent.code
    )
    safeNavigate(
        directions = directions,
        singleTop = true
    )
}

private fun NavOptionsBuilder.popUpToFavoriteClubs() {
    popUpTo(R.id.followedClubsSelectionFragment) {
        inclusive = true
    }
}
