/*
 * Saves a Token as Gson JSON under one SharedPreferences key and reads it back, with calls to
 * check for, remove or wipe stored data.
 */
package com.ixlalia.persistence

import android.content.SharedPreferences
import com.ixlalia.account.model.Token
import com.google.gson.Gson

/**
 * Class intended to persist [Token] in the given shared preferences.
 * */
class SharedPrefEncryptedPersistence(
    private val sharedPreferences: SharedPreferences
) : EncryptedPersistence {

    override fun storeToken(token: Token) {

        Gson().toJson(token).also {

            // apply() writes asynchronously, so this returns before the value reaches disk.
            sharedPreferences.edit().putString(TOKEN_KEY, it).apply()
        }
    }

    override fun getToken(): Token? =
        sharedPreferences.getString(TOKEN_KEY, null)?.let {

            // An empty stored string is treated like a missing token and returns null.
            if (it.isNotEmpty())
                Gson().fromJson(it, Token::class.java)
            else null
        }

    /**
     * True whenever the key exists, even if its value is empty.
     */
    override fun isTokenCreated(): Boolean = sharedPreferences.contains(TOKEN_KEY)

    override fun clearToken() = sharedPreferences.edit().remove(TOKEN_KEY).apply()

    /**
     * Removes every entry in these preferences, not only the token.
     */
    override fun clear() = sharedPreferences.edit().clear().apply()

    private companion object {
        const val TOKEN_KEY: String = "TOKEN"
    }
}
