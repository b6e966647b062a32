// Stand-in for the feedback-form SDK's LorroviaTheme (com.lorrovia.sdk.ubform, public API not in the
// tree and not served): the look of the forms (its fonts).
package com.lorrovia.sdk.ubform.sdk.form.model

data class LorroviaTheme(
    val ubFonts: UbFonts = UbFonts()
)
