package com.lansano.otpublishers.headless.UI.UIProperty

object UIPropertyMerger {

    /**
     * [base] (else [fallback]) with its missing colours filled in: from [fallback] (stored vendor-detail UI), then the
     * background from the preference center's [general] UI.
     */
    @JvmStatic
    fun merge(fallback: DetailsUiProperties?, base: DetailsUiProperties?, general: GeneralUiProperty?): DetailsUiProperties? {
        base ?: return fallback
        if (base.backgroundColor.isNullOrEmpty()) {
            base.backgroundColor = fallback?.backgroundColor?.takeIf { it.isNotEmpty() } ?: general?.backgroundColor
        }
        if (base.toggleActiveColor.isNullOrEmpty()) base.toggleActiveColor = fallback?.toggleActiveColor
        if (base.toggleInactiveColor.isNullOrEmpty()) base.toggleInactiveColor = fallback?.toggleInactiveColor
        if (base.backButtonProperty.color.isNullOrEmpty()) base.backButtonProperty.color = fallback?.backButtonProperty?.color
        if (base.descriptionProperty.textColor.isNullOrEmpty()) {
            base.descriptionProperty.textColor =
                fallback?.descriptionProperty?.textColor?.takeIf { it.isNotEmpty() } ?: general?.summaryDescription?.textColor
        }
        return base
    }
}
