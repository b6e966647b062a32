// Stand-in for the feedback-form SDK's UbFonts (com.lorrovia.sdk.ubform, public API not in the tree and
// not served): the form's font resource and text sizes (sp; 0 keeps the default size).
package com.lorrovia.sdk.ubform.sdk.form.model

data class UbFonts(
    val primaryFontResId: Int = 0,
    val boldPrimaryFont: Boolean = false,
    val smallTextSize: Int = 0,
    val normalTextSize: Int = 0,
    val mediumTextSize: Int = 0,
    val largeTextSize: Int = 0
)
