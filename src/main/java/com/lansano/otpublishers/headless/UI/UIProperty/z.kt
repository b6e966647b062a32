package com.lansano.otpublishers.headless.UI.UIProperty

/**
 * Obfuscated UI of the vendor-detail screen: texts, [a] background colour, toggle colours ([d] thumb,
 * [b] track when on, [c] track when off), [j] the policy links' text, [l] the back button.
 */
class z {
    var titleTextProperty = C_2()
    var consentTitleTextProperty = C_2()
    var legitInterestTitleTextProperty = C_2()
    var detailsSummaryTitleTextProperty = C_2()
    var detailsSummaryDescriptionTextProperty = C_2()

    @JvmField
    var a: String? = null

    @JvmField
    var b: String? = null

    @JvmField
    var c: String? = null

    @JvmField
    var d: String? = null

    @JvmField
    val j = Link()

    @JvmField
    val l = Back()

    class Link {
        var linkTextProperty = C_2()
    }

    /** The back button: its colour and spoken label (b()). */
    class Back {
        var color: String? = null
        var label: String? = null

        fun b(): String? = label
    }

    companion object {
        /** The vendor-detail UI from the parsed vendor-detail properties. */
        @JvmStatic
        fun from(details: DetailsUiProperties?): z = z().apply {
            details ?: return@apply
            titleTextProperty = C_2.from(details.titleProperty)
            detailsSummaryTitleTextProperty = C_2.from(details.titleProperty)
            detailsSummaryDescriptionTextProperty = C_2.from(details.descriptionProperty)
            consentTitleTextProperty = C_2.from(details.consentToggleProperty)
            legitInterestTitleTextProperty = C_2.from(details.legitInterestToggleProperty)
            j.linkTextProperty = C_2.from(details.linkProperty.textProperty)
            a = details.backgroundColor
            b = details.toggleActiveColor
            c = details.toggleInactiveColor
            d = details.toggleActiveColor
            l.color = details.backButtonProperty.color
            l.label = details.backButtonProperty.voiceOverText
        }
    }
}
