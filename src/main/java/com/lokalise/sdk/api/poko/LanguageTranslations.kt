/*
 * Holds one language's translation items as read from JSON by Gson; the Expose flags mark every
 * field for reading only, never for writing.
 */
package com.lokalise.sdk.api.poko

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

internal data class LanguageTranslations(
    @Expose(serialize = false, deserialize = true)
    @SerializedName("iso")
    val iso: String,

    @Expose(serialize = false, deserialize = true)
    @SerializedName("items")
    val translations: List<Translation>,

    @Expose(serialize = false, deserialize = true)
    @SerializedName("is_default")
    private val _default: Int
) {
    /**
     * The flag arrives as an integer: only 1 counts as default, so 0, 2 or any other value gives
     * false.
     */
    fun isDefault() = _default == 1
}
