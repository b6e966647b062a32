/*
 * Contract for storing, reading, checking and removing one Token, plus a full clear.
 */
package com.ixlalia.persistence

import com.ixlalia.account.model.Token

interface EncryptedPersistence {
    fun clear()

    fun getToken(): Token?

    fun storeToken(token: Token)

    fun isTokenCreated(): Boolean

    fun clearToken()
}
