package com.ixlalia.model

import android.content.Context

import com.ixlalia.ui.R
import com.ixlalia.ui.view.util.attrToColor

/**
 * Class that holds the data for a broadcaster of a match, together with its type.
 */
data class Broadcaster(
    val logoUrl: String,
    val logoCategory: LogoCategoryType,
    val logoUrlDark: String,
    val logoCategoryDark: LogoCategoryType,
    val broadcasterLink: String,
    val broadcasterType: BroadcasterType,
    val broadcasterName: String,
    val dflDataLibraryMatchId: String,
) : BaseModel() {
    /**
     * Returns the **default** logo on a white background, otherwise the **dark** one.
     * @param context is needed to access the colors.
     * @param backgroundColor is needed to check if it is white or any other.
     * @return [logoUrl] if the background is white, [logoUrlDark] otherwise.
     */
    fun getLogoForBackground(context: Context, backgroundColor: Int): String =
        when (backgroundColor) {
            // Exact int match, so off-white or translucent white backgrounds get the dark logo.
            context.getColor(R.color.white) -> logoUrl
            else -> logoUrlDark
        }

    /**
     * Returns the **default** logo if the theme's outline determining color is white,
     * otherwise the **dark** one contained in [logoUrlDark].
     * @param context is needed to access the theme and colors.
     * @return [logoUrl] or [logoUrlDark], depending on the current theme.
     */
    fun getModeSpecificLogo(context: Context): String =
        if (context.theme.attrToColor(R.attr.outlineDeterminingColor) == context.getColor(R.color.white)) {
            // Any other outline colour, even near-white, falls through to the dark logo.
            logoUrl
        } else {
            logoUrlDark
        }
}
