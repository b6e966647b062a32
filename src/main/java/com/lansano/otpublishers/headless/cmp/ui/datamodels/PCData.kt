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
)
