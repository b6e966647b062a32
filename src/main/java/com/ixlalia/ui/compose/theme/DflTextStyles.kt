package com.ixlalia.ui.compose.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * Contiene todos los TextStyles custom del Design System.
 *
 * Convención de nombres:
 * - h1-h5: Headings (títulos)
 * - subtitle1/2: Texto compacto con tracking grande
 * - body1-5: Texto de lectura/párrafos
 * - interaction: Labels de interacción
 *
 * Familias:
 * - dflFont: body, h1
 * - dflFontCondensed: headlines, subtitles, interaction
 *
 * USO:
 * Importar directamente:
 * import com.ixlalia.ui.compose.theme.DflTextStyles
 *
 * Uso:
 * Text("Bundesliga", style = DflTextStyles.h5)
 */
object DflTextStyles {

    // ==================== HEADINGS  ====================
    // Font: Condensed, excepto h1 (regular)

    val h1: TextStyle = TextStyle(   // 32sp
        fontSize = 32.sp,
        fontWeight = FontWeight.Black,
        fontFamily = dflFont,
        lineHeight = 36.sp
    )

    /**
     * Same 32sp as h1, but Bold and condensed, with a 40sp line height (ratio 1.25 versus h1's
     * 1.125).
     */
    val h2: TextStyle = TextStyle(   // 32sp (Condensed)
        fontSize = 32.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = dflFontCondensed,
        lineHeight = 40.sp
    )

    /**
     * Line height 30sp is 1.25 × 24sp, the same ratio as h2.
     */
    val h3: TextStyle = TextStyle(   // 24sp (Condensed)
        fontSize = 24.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = dflFontCondensed,
        lineHeight = 30.sp
    )

    /**
     * The ratio tightens here: 24sp / 20sp = 1.2.
     */
    val h4: TextStyle = TextStyle(   // 20sp (Condensed)
        fontSize = 20.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = dflFontCondensed,
        lineHeight = 24.sp
    )

    /**
     * Black weight, unlike the Bold used by h2–h4.
     */
    val h5: TextStyle = TextStyle(   // 18sp (Condensed)
        fontSize = 18.sp,
        fontWeight = FontWeight.Black,
        fontFamily = dflFontCondensed,
        lineHeight = 24.sp
    )

    // ==================== SUBTITLE ====================
    // Font: Condensed. Letter-spacing grande.

    val subtitle1: TextStyle = TextStyle( // 18sp
        fontSize = 18.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = dflFontCondensed,
        letterSpacing = 0.9.sp,           // 5% de 18sp
        lineHeight = 20.sp
    )

    /**
     * 1sp on 12sp is about 8.3%, not the 5% used in subtitle1.
     */
    val subtitle2: TextStyle = TextStyle( // 12sp
        fontSize = 12.sp,
        fontWeight = FontWeight.Black,
        fontFamily = dflFontCondensed,
        letterSpacing = 1.sp,
        lineHeight = 14.sp
    )

    // ==================== BODY (lectura) ====================
    // Font: Default (Regular para texto normal).

    val body1: TextStyle = TextStyle( // 18sp
        fontSize = 18.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = dflFont,
        lineHeight = 28.sp
    )

    /**
     * Line height 24sp is 1.5 × 16sp; body3 and body4 keep the same 1.5 ratio.
     */
    val body2: TextStyle = TextStyle( // 16sp
        fontSize = 16.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = dflFont,
        lineHeight = 24.sp
    )

    val body3: TextStyle = TextStyle( // 14sp
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = dflFont,
        lineHeight = 21.sp
    )

    val body4: TextStyle = TextStyle( // 12sp
        fontSize = 12.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = dflFont,
        lineHeight = 18.sp
    )

    /**
     * Only body style with letter spacing: 0.1sp is 1% of 10sp, and the 16sp line height gives a
     * ratio of 1.6.
     */
    val body5: TextStyle = TextStyle( // 10sp
        fontSize = 10.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = dflFont,
        letterSpacing = 0.1.sp,
        lineHeight = 16.sp
    )

    // ==================== INTERACTION LABELS ====================
    // Font: Condensed, bold.

    val interaction: TextStyle = TextStyle( // 13sp
        fontSize = 13.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = dflFontCondensed,
        letterSpacing = 1.sp,
        lineHeight = 16.sp
    )
}
