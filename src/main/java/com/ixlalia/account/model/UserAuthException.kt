/*
 * Defines a closed set of singleton authentication failures, so a when expression can match them
 * exhaustively.
 */
package com.ixlalia.account.model

sealed class UserAuthException : Exception() {

    object NetworkError : UserAuthException()

    object ExpiredToken : UserAuthException()

    object ActivationError : UserAuthException()

    object AccountAlreadyActivatedError : UserAuthException()
}
