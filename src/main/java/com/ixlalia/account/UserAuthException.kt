/*
 * Four singleton subtypes of a sealed exception, so a `when` over them can be exhaustive.
 */
package com.ixlalia.account

sealed class UserAuthException : Exception() {
    object ExpiredToken : UserAuthException()
    object NetworkError : UserAuthException()
    object ActivationError : UserAuthException()
    object AccountAlreadyActivatedError: UserAuthException()
}
