/*
 * Gson model of a project listing: its settings, its events and asset lists grouped under string
 * keys.
 */
package co.evrato.sdk.interactkit.models

import com.google.gson.annotations.SerializedName
import java.net.URL

      class Listings(@SerializedName("project") val projectSettings: ProjectSettings, @SerializedName(
          "events") val eventsData: ArrayList<Event>, @SerializedName("assets") val extensions: Map<String, List<Asset>>
) {
    /**
     * Stays null unless the JSON supplies an "embed" value.
     */
    @SerializedName("embed")
    internal var embedURL: URL? = null
}
