package com.lansano.otpublishers.headless.UI.UIProperty

/** Obfuscated text of the vendor-detail screen: [e] text, [c] colour, [b] alignment (View.TEXT_ALIGNMENT_*), and its font. */
class C_2 {
    @JvmField
    var e: String? = null

    @JvmField
    var c: String? = null

    @JvmField
    var b: Int? = null

    private val font = i()

    fun getFontProperty(): i = font

    companion object {
        /** The vendor-detail form of a [TextProperty]. */
        @JvmStatic
        fun from(property: TextProperty?): C_2 = C_2().apply {
            if (property == null) return@apply
            e = property.text
            c = property.textColor
            b = property.textAlign
            getFontProperty().b = property.fontProperty.fontSize
            getFontProperty().a = property.fontProperty.fontFamily
            getFontProperty().c = property.fontProperty.fontStyle
            getFontProperty().d = property.fontProperty.typeFaceKey
        }
    }
}
