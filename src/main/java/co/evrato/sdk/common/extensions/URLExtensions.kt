/*
 * Adds query parameters to URLs by rebuilding them through Android's Uri builder. One variant
 * skips keys that are already present, and another ignores a fixed set of reserved keys.
 */
package co.evrato.sdk.common.extensions

import android.net.Uri
import co.evrato.sdk.common.extensions.StringExtensions.toURL
import java.net.URL

internal object URLExtensions {

    private const val _project = "p"
    private const val _host = "h"
    private const val _event = "e"
    private const val _headerAndFooter = "micHideHeaderAndFooter"
    private const val _bridgeId = "micBridgeId"

    /**
     * The value is converted with toString, and the pair is appended after any existing query, so
     * the same key can appear twice.
     */
    fun URL.appendQuery(query: Pair<String, Any>): URL {
        val (key, value) = query
        return Uri.parse(this.toString())
            .buildUpon()
            .appendQueryParameter(key, value.toString())
            .build()
            .toString()
            .toURL()
    }

    fun URL.appendQueryIfMissing(pair: Pair<String, String>): URL {
        // Null means the key is absent, so a key that is already present with an empty value
        // leaves the URL unchanged.
        val existingParam = Uri.parse(this.toString()).getQueryParameter(pair.first)
        return if (existingParam == null) {
            appendQuery(pair)
        } else {
            this
        }
    }

    fun URL.appendQuerySafely(query: Pair<String, Any>): URL {
        // A reserved key returns the URL unchanged, without reporting anything.
        val blockedKeys = setOf(_project, _host, _event, _headerAndFooter, _bridgeId)
        return if (query.first in blockedKeys) {
            this
        } else {
            appendQuery(query)
        }
    }
}
