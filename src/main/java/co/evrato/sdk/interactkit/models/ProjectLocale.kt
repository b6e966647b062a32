/*
 * Gson model of one project locale, read from "key", with a default flag.
 */
package co.evrato.sdk.interactkit.models

import com.google.gson.annotations.SerializedName
import java.util.Locale

class ProjectLocale(
    @SerializedName("key") val locale: Locale,
    @SerializedName("default") val isDefault: Boolean,
    val name: String
)
