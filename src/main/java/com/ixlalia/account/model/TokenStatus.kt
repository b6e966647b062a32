/*
 * Wraps a single flag reporting whether a token is active.
 */
package com.ixlalia.account.model

data class TokenStatus(val active: Boolean)
