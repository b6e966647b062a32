package com.ixlalia.ui.compose.theme

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import com.ixlalia.ui.R

// The DFL typeface: regular and bold cuts (body texts, h1, scores).
val dflFont: FontFamily = FontFamily(
    Font(R.font.dfl_regular, FontWeight.Normal),
    Font(R.font.dfl_bold, FontWeight.Bold),
)

// The condensed DFL typeface (headlines, subtitles, interaction labels); it only comes in bold.
val dflFontCondensed: FontFamily = FontFamily(
    Font(R.font.dfl_condensed_bold, FontWeight.Bold),
)

// Name under which the match list refers to the DFL typeface (own JVM getter name: getDflFont is dflFont's).
@get:JvmName("getDflFontFamily")
val DflFont: FontFamily = dflFont
