/*
 * Holds the preference center's display settings: layout direction, template flag, label texts,
 * visibility switches and styling objects. Detail, illustration and purpose data are optional var
 * fields that can be filled in after construction. The members below are aliases over the same
 * backing fields, so a write through generalUiProperty shows up in pcUIProperty and uiProperty.
 */
package com.lansano.otpublishers.headless.cmp.ui.datamodels

import com.lansano.otpublishers.headless.UI.UIProperty.DetailsUiProperties
import com.lansano.otpublishers.headless.UI.UIProperty.GeneralUiProperty
import com.lansano.otpublishers.headless.UI.UIProperty.GroupTextProperty

data class PCData(
    val useRTL: Boolean,
    val isIabV2Template: Boolean,
    val consentText: String?,
    val legIntText: String?,
    val illustrationsTitleText: String?,
    val allowAllConsentText: String?,
    val sdkLevelOptOutShow: Boolean,
    val sdkListLabel: String?,
    val buttonBorderShow: Boolean,
    val showOTLogo: Boolean,
    var pcUIProperty: GeneralUiProperty,
    var pcDetailProperty: GroupTextProperty? = null,
    var illustrationProperty : DetailsUiProperties? = null,
    var purposeData: PurposeData? = null
) {
    // The same data under the names the TV and illustration screens read it by
    val uiProperty: GeneralUiProperty get() = pcUIProperty
    /**
     * The setter writes through to pcUIProperty and has no storage of its own, so data class
     * equals and copy see only the constructor fields.
     */
    var generalUiProperty: GeneralUiProperty
        get() = pcUIProperty
        set(value) { pcUIProperty = value }
    var detailsUiProperty: DetailsUiProperties?
        get() = illustrationProperty
        set(value) { illustrationProperty = value }
    val textProperty: GroupTextProperty? get() = pcDetailProperty
    fun resolveTextProperty(): GroupTextProperty? = pcDetailProperty
    val consentLabel: String? get() = consentText
    val legitInterestLabel: String? get() = legIntText
    /**
     * An empty string counts as absent: both "" and null give false.
     */
    val hasConsentLabels: Boolean get() = !consentText.isNullOrEmpty()
    /**
     * Returns exactly hasConsentLabels.
     */
    fun usesConsentCheckbox(): Boolean = hasConsentLabels
    val title: String? get() = illustrationsTitleText
    /**
     * Gives false when purposeData is null, because null == true is false.
     */
    val showIllustrations: Boolean get() = purposeData?.hasIllustrations == true
    val poweredByConfig: Boolean get() = showOTLogo
}
