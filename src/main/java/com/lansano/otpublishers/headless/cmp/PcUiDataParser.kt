/*
 * Turns the JSON behind a consent Preference Center into UI property models that views can render
 * directly. parseUiData reads the screen-wide styling, buttons, links and labels into a PcData.
 * fillPcData then adds one category's detail texts and its PurposeModel to that same PcData,
 * taking the group name font from the summary title that parseUiData set, so it must run after
 * parseUiData. loadVendorData picks a SharedPreferences store based on the multi-profile flags,
 * reads the stored vendor JSON and hands it to parseVendorListUi and the VendorDetailData
 * constructor. Smaller helpers such as parseItemTitle, applyHeaderStyle, parseButton and
 * parseLinkProperty are shared across these entry points, and each passes a light colour, the
 * colorMode field and a dark colour to ColorResolver. The static loadUcPurposes separately
 * rebuilds a UcPurposesProperty from a second stored JSON string.
 */
package com.lansano.otpublishers.headless.cmp

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import android.view.View
import com.lansano.otpublishers.headless.Internal.DateFormatter
import com.lansano.otpublishers.headless.Internal.Helper.PreferenceHelper
import com.lansano.otpublishers.headless.Internal.JsonUtils
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import com.lansano.otpublishers.headless.Internal.Preferences.DefaultUserPreferences
import com.lansano.otpublishers.headless.Internal.Preferences.ProfilePreferences
import com.lansano.otpublishers.headless.Internal.Preferences.RoutingSharedPreferences
import com.lansano.otpublishers.headless.UI.DataModels.CustomPreferenceModel
import com.lansano.otpublishers.headless.UI.DataModels.PurposeModel
import com.lansano.otpublishers.headless.UI.DataModels.PurposeOptionModel
import com.lansano.otpublishers.headless.UI.Helper.TextAlignParser
import com.lansano.otpublishers.headless.UI.UIProperty.AccessibilityProperty
import com.lansano.otpublishers.headless.UI.UIProperty.ButtonProperty
import com.lansano.otpublishers.headless.UI.UIProperty.CloseButtonProperty
import com.lansano.otpublishers.headless.UI.UIProperty.ColorResolver
import com.lansano.otpublishers.headless.UI.UIProperty.DetailsUiProperties
import com.lansano.otpublishers.headless.UI.UIProperty.GeneralUiProperty
import com.lansano.otpublishers.headless.UI.UIProperty.GroupTextProperty
import com.lansano.otpublishers.headless.UI.UIProperty.LinkProperty
import com.lansano.otpublishers.headless.UI.UIProperty.LogoProperty
import com.lansano.otpublishers.headless.UI.UIProperty.MenuProperty
import com.lansano.otpublishers.headless.UI.UIProperty.TextProperty
import com.lansano.otpublishers.headless.UI.UIProperty.UcPurposesProperty
import com.lansano.otpublishers.headless.cmp.preference.CmpPreferences
import com.lansano.otpublishers.headless.cmp.ui.datamodels.PCData as PcData
import com.lansano.otpublishers.headless.cmp.ui.datamodels.VendorDetailData
import java.util.ArrayList
import java.util.TimeZone
import org.json.JSONObject

/**
 * Parses the Preference Center (PC) and Vendor List UI data from API JSON into UI property models.
 *
 * @property context Application context used for resolving SharedPreferences.
 * @property colorMode The current theme mode (e.g., light, dark) used for choosing the appropriate color.
 */
class PcUiDataParser(private val colorMode: Int, private val context: Context) {

    /**
     * Parses the main Preference Center UI data and returns a [PcData] model.
     *
     * @param pcResponseData The root JSON object received from the server.
     * @param isVLInvoked Indicates if the vendor list UI module is being invoked.
     * @return A populated [PcData] instance containing all parsed UI properties.
     */
    fun parseUiData(pcResponseData: JSONObject, isVLInvoked: Boolean): PcData {
        // general starts as an empty object, so every optString or optBoolean below returns "" or
        // false whenever pcUIData has no "general" entry, including in the early return and the
        // flags read at the end.
        val generalUIProperties = GeneralUiProperty()
        var general = JSONObject()

        // For an empty root, every field of the returned PcData is read from the empty general
        // object, so booleans are false and texts are "". isIabV2Template is false and
        // pcUIProperty is an untouched GeneralUiProperty.
        if (pcResponseData.length() <= 0) {
            return PcData(
                useRTL = general.optBoolean("useRTL"),
                isIabV2Template = false,
                consentText = general.optString("consentText"),
                legIntText = general.optString("legitInterestText"),
                illustrationsTitleText = general.optString("illustrationsTitleText"),
                allowAllConsentText = general.optString("allowAllConsentText"),
                sdkLevelOptOutShow = general.optBoolean("sdkLevelOptOutShow"),
                sdkListLabel = general.optString("sdkListLabel"),
                buttonBorderShow = general.optBoolean("buttonBorderShow"),
                showOTLogo = general.optBoolean("showOTLogo"),
                pcUIProperty = generalUIProperties
            )
        }

        // getJSONObject throws a JSONException when a non-empty root has no "pcUIData" object.
        // Everything below, including the logo, buttons and links, depends on this node.
        val pcUIData = pcResponseData.getJSONObject("pcUIData")
        // All of the theme, header, list-label and DS ID handling needs "general". Without it,
        // only the logo, buttons, links and the vendor-list-dependent extras are parsed.
        if (pcUIData.has("general")) {
            general = pcUIData.getJSONObject("general")
            // Each colour pair is resolved for the current colorMode. A missing key reaches
            // ColorResolver as "".
            generalUIProperties.backgroundColor = ColorResolver.getColorForMode(
                general.optString("backgroundColor"), colorMode,
                general.optString("backgroundColorDark")
            )

            generalUIProperties.toggleActiveColor = ColorResolver.getColorForMode(
                general.optString("toggleActiveColor"), colorMode,
                general.optString("toggleActiveColorDark")
            )

            generalUIProperties.toggleInactiveColor = ColorResolver.getColorForMode(
                general.optString("toggleInactiveColor"), colorMode,
                general.optString("toggleInactiveColorDark")
            )

            // lineBreakFlag becomes "true" only when a non-empty light line-break colour exists. A
            // value given only under lineBreakColorDark leaves the flag and the colour untouched.
            if (general.has("lineBreakColor") && general.optString("lineBreakColor").isNotEmpty()) {
                generalUIProperties.lineBreakFlag = "true"
                generalUIProperties.lineBreakColor = ColorResolver.getColorForMode(
                    general.optString("lineBreakColor"), colorMode,
                    general.optString("lineBreakColorDark")
                )
            }
            generalUIProperties.consentText = general.optString("consentText")
            // The flag is stored as the string "true" or "false", not as a Boolean. A missing key
            // gives "false".
            generalUIProperties.sdkLevelOptOutShow =
                general.optBoolean("sdkLevelOptOutShow").toString()
            generalUIProperties.useRTL = general.optBoolean("useRTL")
            generalUIProperties.regionAriaLabel = general.optString("regionAriaLabel")

            // Once "general" exists, purposeTree, its styling and styling.headerTitle are fetched
            // with getJSONObject, and headerTitle.text with getString, so a missing one throws a
            // JSONException.
            val purposeTree = pcUIData.getJSONObject("purposeTree")

            val styling = purposeTree.getJSONObject("styling")
            val headerTitle = styling.getJSONObject("headerTitle")
            val title = TextProperty()
            // Only colour, the show flag, alignment and font size come from applyHeaderStyle, so
            // the header text is set separately afterwards.
            applyHeaderStyle(headerTitle, title)
            title.text = headerTitle.getString("text")
            generalUIProperties.headerTitleProperty = title

            // Two separate TextProperty instances are built from the same header style, so a later
            // change to the text or visibility of one leaves the other alone. The DS ID branch
            // below fills in their texts or hides them.
            generalUIProperties.titleProperty = parseItemTitle(headerTitle)
            generalUIProperties.timestampProperty = parseItemTitle(headerTitle)

            // The label is first styled from headerTitle. If styling.itemTitle exists, it is
            // rebuilt further down with itemTitle styling and replaces this one.
            val vendorsListLabel = TextProperty()

            if (general.has("vendorsListLabel") && general.optString("vendorsListLabel")
                    .isNotEmpty()
            ) {
                applyHeaderStyle(headerTitle, vendorsListLabel)
                vendorsListLabel.text = general.optString("vendorsListLabel")
            } else {
                vendorsListLabel.visibility = View.GONE
            }
            generalUIProperties.vendorsListSection.label = vendorsListLabel

            // The manage-services label needs a non-empty text, plus either sdkListShow true or a
            // vendor label left VISIBLE. Example: sdkListShow false and no vendorsListLabel means
            // the vendor label is GONE, so this property keeps its default.
            if (general.has("sdkListManageServicesLabel") && general.optString("sdkListManageServicesLabel")
                    .isNotEmpty() && (general.optBoolean("sdkListShow") || generalUIProperties.vendorsListSection.label.visibility == View.VISIBLE)
            ) {
                val sdkListManageServicesProperty = TextProperty()
                sdkListManageServicesProperty.text = general.optString("sdkListManageServicesLabel")
                applyHeaderStyle(headerTitle, sdkListManageServicesProperty)
                sdkListManageServicesProperty.visible = "true"
                generalUIProperties.sdkListManageServicesProperty =
                    sdkListManageServicesProperty
            }

            // The SDK label text is always copied, even when the label ends up hidden. Styling and
            // the show flag are applied only when sdkListShow is true.
            val sdkListLabel = TextProperty()
            sdkListLabel.text = general.optString("sdkListLabel")
            if (general.has("sdkListShow") && general.optBoolean("sdkListShow")) {
                applyHeaderStyle(headerTitle, sdkListLabel)
            } else {
                sdkListLabel.visibility = View.GONE
            }
            generalUIProperties.sdkListSection.label = sdkListLabel

            generalUIProperties.showOTLogo = general.optBoolean("showOTLogo")

            // These accessibility strings fall back to the English defaults given here when the
            // key is missing. The last three fall back to "".
            generalUIProperties.clearButtonAnnouncement = general.optString("clearButtonAnnouncement", "Filters cleared, no items selected")
            generalUIProperties.alphabeticFilterAriaLabel = general.optString("alphabeticFilterAriaLabel", "Filter <X> through <Y>")
            generalUIProperties.copyConfirmationAriaLabel = general.optString("copyConfirmationAriaLabel", "Data copied to clipboard")
            generalUIProperties.openNewViewAriaLabel = general.optString("openNewViewAriaLabel","")
            generalUIProperties.pcLinkScreenReaderAriaLabel = general.optString("pcLinkScreenReaderAriaLabel","")
            generalUIProperties.linkRoleLabel = general.optString("linkRoleLabel","")

            if (styling.has("alwaysActiveLabel")) {
                // parseAlwaysActiveLabel reads text, color, colorDark and fontSize with getString,
                // so an alwaysActiveLabel node missing any of them throws.
                generalUIProperties.alwaysActiveProperty = parseAlwaysActiveLabel(styling)
            }

            // summaryDescription and descriptionProperty are parsed twice from the same node into
            // separate instances. Only descriptionProperty is later overwritten with the DS ID
            // description or hidden.
            if (pcUIData.has("summary")) {
                val summary = pcUIData.getJSONObject("summary")
                generalUIProperties.summaryTitle = parseSummaryLabel("title", summary)
                generalUIProperties.summaryDescription = parseSummaryLabel("description", summary)
                generalUIProperties.descriptionProperty = parseSummaryLabel("description", summary)
            }
            if (styling.has("itemTitle")) {
                val itemTitle = styling.getJSONObject("itemTitle")
                generalUIProperties.itemTitleProperty = parseItemTitle(itemTitle)

                // The item title colour is copied only when parseItemTitle produced a non-null
                // colour, so GeneralUiProperty's own default is kept otherwise.
                val itemTitleColor = generalUIProperties.itemTitleProperty.textColor
                if (itemTitleColor != null) {
                    generalUIProperties.itemTitleColor = itemTitleColor
                }

                // A dsIdDetails node turns on the data-subject ID block. The ID, date and
                // not-yet-consented labels all share the itemTitle style but are separate
                // instances.
                if (pcUIData.has("dsIdDetails")) {
                    generalUIProperties.dsIdDetailsFlag = "true"
                    val dsIdDetails = pcUIData.getJSONObject("dsIdDetails")
                    generalUIProperties.dsIdProperty = parseItemTitle(itemTitle)
                    generalUIProperties.dsIdProperty.text = dsIdDetails.optString("dsidText")

                    generalUIProperties.dateProperty = parseItemTitle(itemTitle)
                    generalUIProperties.notYetConsentedProperty = parseItemTitle(itemTitle)
                    // titleProperty keeps the headerTitle style from above and only receives its
                    // text here.
                    generalUIProperties.titleProperty.text = dsIdDetails.optString("titleText")
                    val timestampTitle = dsIdDetails.optString("timestampTitleText")

                    // An empty timestamp title hides both the timestamp label and the date value
                    // beneath it.
                    if (timestampTitle.isNotEmpty()) {
                        generalUIProperties.timestampProperty.text =
                            dsIdDetails.optString("timestampTitleText")
                    } else {
                        generalUIProperties.timestampProperty.visibility = View.GONE
                        generalUIProperties.dateProperty.visibility = View.GONE
                    }
                    generalUIProperties.showDividerBar =
                        dsIdDetails.optBoolean("showDividerBar")
                    generalUIProperties.notYetConsentedProperty.text = dsIdDetails.optString("notYetConsentedText")
                    val descriptionText = dsIdDetails.optString("descriptionText")
                    // A non-empty DS ID description replaces the summary description text in
                    // descriptionProperty. An empty one hides descriptionProperty even when the
                    // summary supplied text.
                    if (descriptionText.isNotEmpty()) {
                        generalUIProperties.descriptionProperty.text = descriptionText
                    } else {
                        generalUIProperties.descriptionProperty.visibility = View.GONE
                    }
                    generalUIProperties.copyButtonProperty.voiceOverLabel = dsIdDetails.optString("copyButtonVoiceOverLabel")
                    // The last consent time is read from the default-user store, independent of
                    // the profile routing that loadVendorData performs.
                    val defaultUserPreferences = DefaultUserPreferences(context, ".OT_CMP_DEFAULT_USER")
                    val lastConsentDate = CmpPreferences.ConsentDateHelper.getLastConsentedDate(defaultUserPreferences)

                    // 0L is treated as "never consented". Example: 0 shows notYetConsentedText in
                    // the date label, while any other value is formatted with the device's default
                    // time zone.
                    val consentedDate: String = if (lastConsentDate != 0L) {
                        DateFormatter.formatDate(lastConsentDate, true, TimeZone.getDefault())
                    } else {
                        dsIdDetails.optString("notYetConsentedText")
                    }

                    generalUIProperties.dateProperty.text = consentedDate

                } else {
                    // Without dsIdDetails, every DS ID element is hidden. This includes the title,
                    // timestamp and description properties derived earlier from the header and
                    // summary.
                    generalUIProperties.dsIdProperty.visibility = View.GONE
                    generalUIProperties.dateProperty.visibility = View.GONE
                    generalUIProperties.notYetConsentedProperty.visibility = View.GONE
                    generalUIProperties.titleProperty.visibility = View.GONE
                    generalUIProperties.timestampProperty.visibility = View.GONE
                    generalUIProperties.notYetConsentedProperty.visibility = View.GONE
                    generalUIProperties.descriptionProperty.visibility = View.GONE
                    generalUIProperties.copyButtonProperty.visibility = View.GONE
                }

                // The vendor label is rebuilt with itemTitle styling and replaces the
                // headerTitle-styled one stored above. The manage-services check earlier has
                // already run against that first label.
                val vendorsListLabel = TextProperty()

                if (general.has("vendorsListLabel") && general.optString("vendorsListLabel")
                        .isNotEmpty()
                ) {
                    applyHeaderStyle(itemTitle, vendorsListLabel)
                    vendorsListLabel.text = general.optString("vendorsListLabel")
                } else {
                    vendorsListLabel.visibility = View.GONE
                }
                generalUIProperties.vendorsListSection.label = vendorsListLabel

                // Like the vendor label, the SDK label is rebuilt from itemTitle styling,
                // replacing the headerTitle-styled version.
                val sdkListLabel = TextProperty()
                sdkListLabel.text = general.optString("sdkListLabel")
                if (general.has("sdkListShow") && general.optBoolean("sdkListShow")) {
                    applyHeaderStyle(itemTitle, sdkListLabel)
                } else {
                    sdkListLabel.visibility = View.GONE
                }
                generalUIProperties.sdkListSection.label = sdkListLabel
            }
        }

        // The logo is parsed whether or not "general" exists. Presence of the "logo" node alone
        // decides visibility, and a missing url or voice-over text becomes "".
        val logo = LogoProperty()
        if (pcUIData.has("logo")) {
            logo.visible = "true"
            logo.visibility = View.VISIBLE
            val logoData = pcUIData.getJSONObject("logo")
            logo.url = logoData.optString("url", "")
            logo.voiceOverText = logoData.optString("logoVoiceOverText", "")
        } else {
            logo.visibility = View.GONE
        }
        generalUIProperties.logoProperty = logo
        // Without a "buttons" node, every button property keeps the default instance from
        // GeneralUiProperty rather than being marked GONE.
        if (pcUIData.has("buttons")) {
            val buttons = pcUIData.getJSONObject("buttons")

            // parseButton returns a GONE property when the key is missing, so an absent button
            // hides it instead of failing.
            generalUIProperties.acceptAllButton = parseButton("acceptAll", buttons)

            generalUIProperties.rejectAllButton = parseButton("rejectAll", buttons)

            generalUIProperties.savePreferencesButton = parseButton("savePreferencesButton", buttons)

            // parseCloseButton receives the whole buttons object and looks up "closeButton"
            // itself, so an absent entry yields a fully hidden close button.
            generalUIProperties.closeButton = parseCloseButton(buttons)

            if (buttons.has("backButton")) {
                val backButton = buttons.getJSONObject("backButton")
                generalUIProperties.backButtonProperty = parseBackButton(backButton)
            }
        }

        if (pcUIData.has("links")) {
            val link = pcUIData.getJSONObject("links")
            generalUIProperties.policyLinkProperty = parseLinkProperty("policyLink", link)
        }

        // Layout, focus colours, filter, menu, vendor-group labels and the remaining aria labels
        // are parsed only for the Preference Center. When isVLInvoked is true, they keep their
        // defaults.
        if (!isVLInvoked) {
            generalUIProperties.setLayout(general.optString("layout"))
            val buttonBorderShow = general.optBoolean("buttonBorderShow")
            // One focus colour is applied to all four buttons. For the close button, it is set on
            // its textButton.
            if (general.has("buttonFocusColor")) {
                val buttonFocusColorHex = general.optString("buttonFocusColor")
                generalUIProperties.savePreferencesButton.focusColor = buttonFocusColorHex
                generalUIProperties.acceptAllButton.focusColor = buttonFocusColorHex
                generalUIProperties.rejectAllButton.focusColor = buttonFocusColorHex
                generalUIProperties.closeButton.textButton.focusColor = buttonFocusColorHex
            }

            if (general.has("buttonFocusTextColor")) {
                val buttonFocusTextColorHex = general.optString("buttonFocusTextColor")
                generalUIProperties.savePreferencesButton.focusTextColor =
                    buttonFocusTextColorHex
                generalUIProperties.acceptAllButton.focusTextColor = buttonFocusTextColorHex
                generalUIProperties.rejectAllButton.focusTextColor = buttonFocusTextColorHex
                generalUIProperties.closeButton.textButton.focusTextColor =
                    buttonFocusTextColorHex

                // Focus border colours are only set when both buttonFocusTextColor and
                // buttonBorderShow are present. They reuse the focus text colour rather than a
                // separate value.
                if (buttonBorderShow) {
                    generalUIProperties.savePreferencesButton.focusBorderColor =
                        buttonFocusTextColorHex
                    generalUIProperties.acceptAllButton.focusBorderColor =
                        buttonFocusTextColorHex
                    generalUIProperties.rejectAllButton.focusBorderColor =
                        buttonFocusTextColorHex
                    generalUIProperties.closeButton.textButton.focusBorderColor =
                        buttonFocusTextColorHex

                    // Each button's borderColor is replaced by resolveBorderColor's result only
                    // when that result is non-null. For the close button, it must also be
                    // non-empty.
                    val savePreferencesBorderColor =
                        generalUIProperties.savePreferencesButton.resolveBorderColor()
                    if (savePreferencesBorderColor != null) {
                        generalUIProperties.savePreferencesButton.borderColor =
                            savePreferencesBorderColor
                    }

                    val acceptAllBorderColor =
                        generalUIProperties.acceptAllButton.resolveBorderColor()
                    if (acceptAllBorderColor != null) {
                        generalUIProperties.acceptAllButton.borderColor = acceptAllBorderColor
                    }

                    val rejectAllBorderColor =
                        generalUIProperties.rejectAllButton.resolveBorderColor()
                    if (rejectAllBorderColor != null) {
                        generalUIProperties.rejectAllButton.borderColor = rejectAllBorderColor
                    }

                    val closeButtonBorderColor =
                        generalUIProperties.closeButton.textButton.resolveBorderColor()
                    if (!closeButtonBorderColor.isNullOrEmpty()) {
                        generalUIProperties.closeButton.textButton.borderColor =
                            closeButtonBorderColor
                    }
                }
            }

            // optJSONObject returns null for a missing or non-object "filter". filterClearText is
            // only assigned when the node is present and non-empty.
            val filterNode = pcUIData.optJSONObject("filter")
            if (!JsonUtils.isNullOrEmpty(filterNode)) {
                generalUIProperties.filterClearText = filterNode?.optString("filterClearText")
            }
            // Menu colours are copied as raw strings, with no dark-mode variant and no
            // ColorResolver call, into a fresh MenuProperty.
            if (pcUIData.has("menu")) {
                val menuNode = pcUIData.getJSONObject("menu")
                generalUIProperties.menuProperty = MenuProperty()
                generalUIProperties.menuProperty.color = menuNode.optString("color")
                generalUIProperties.menuProperty.textColor = menuNode.optString("textColor")
                generalUIProperties.menuProperty.focusColor = menuNode.optString("focusColor")
                generalUIProperties.menuProperty.focusTextColor =
                    menuNode.optString("focusTextColor")
                generalUIProperties.menuProperty.activeColor = menuNode.optString("activeColor")
                generalUIProperties.menuProperty.activeTextColor =
                    menuNode.optString("activeTextColor")
            }

            // The vendor-group labels are assigned only when the key exists, so the defaults of
            // GeneralUiProperty survive when it is missing.
            if (general.has("iabVendorsLabel")) {
                generalUIProperties.iabVendorsLabel = general.optString("iabVendorsLabel")
            }

            if (general.has("googleVendorsLabel")) {
                generalUIProperties.googleVendorsLabel = general.optString("googleVendorsLabel")
            }

            generalUIProperties.qrCodeAriaLabel = general.optString("qrCodeAriaLabel", "QR Code Image")
            generalUIProperties.headingAriaLabel = general.optString("headingAriaLabel", "")

            generalUIProperties.filterAriaLabel = general.optString("filterAriaLabel", "Filter")
            generalUIProperties.selectedAriaLabel = general.optString("selectedAriaLabel", "Selected")
        }

        // These top-level flags are read from general, which stays an empty object when pcUIData
        // has no "general" node, giving false and "" values.
        val appConfigNode = pcResponseData.optJSONObject("appConfig")
        val isRtl = general.optBoolean("useRTL")
        val consentText = general.optString("consentText")
        val legitInterestText = general.optString("legitInterestText")
        val illustrationsTitleText = general.optString("illustrationsTitleText")
        val allowAllConsentText = general.optString("allowAllConsentText")
        val showOTLogo = general.optBoolean("showOTLogo")
        val sdkListLabel = general.optString("sdkListLabel")
        val sdkLevelOptOutShow = general.optBoolean("sdkLevelOptOutShow")
        val buttonBorderShow = general.optBoolean("buttonBorderShow")

        // Default value remains false if JSON doesn't have "IAB2V2" template type
        val templateType = appConfigNode?.optString("templateType", "")
        // Example: a templateType of "iab2v2" matches because case is ignored. A missing appConfig
        // makes templateType null, and Kotlin's nullable equals then returns false.
        val legIntOnetrust = templateType.equals("IAB2V2", ignoreCase = true)
        return PcData(
            useRTL = isRtl,
            isIabV2Template = legIntOnetrust,
            consentText = consentText,
            legIntText = legitInterestText,
            illustrationsTitleText = illustrationsTitleText,
            allowAllConsentText = allowAllConsentText,
            sdkLevelOptOutShow = sdkLevelOptOutShow,
            sdkListLabel = sdkListLabel,
            buttonBorderShow = buttonBorderShow,
            showOTLogo = showOTLogo,
            pcUIProperty = generalUIProperties
        )
    }

    /**
     * Produces one of three close-button shapes: a text button, a link-style text, or an icon with
     * its own colour and voice-over text. It starts with visible set to "true", and only the link
     * case or a missing node changes that.
     */
    fun parseCloseButton(buttonData: JSONObject): CloseButtonProperty {
        val properties = CloseButtonProperty()
        properties.visible = "true"
        // The "closeButton" node is required for any visible close button. Without it, control
        // falls through to the block that hides the container, text and icon.
        if (buttonData.has("closeButton")) {
            val buttonNode = buttonData.getJSONObject("closeButton")
            val showText = buttonNode.optBoolean("showText")
            val showAsLink = buttonNode.optBoolean("showAsLink")

            // showText chooses between a text button and the icon. A missing flag reads as false
            // and selects the icon.
            if (showText) {
                val text = ButtonProperty()
                text.text = buttonNode.optString("text")
                text.textColor = ColorResolver.getColorForMode(
                    buttonNode.optString("textColor"), colorMode,
                    buttonNode.optString("textColorDark")
                )
                text.font.fontSize = buttonNode.optString("fontSize")

                // In link mode, the text, colour and font size are still filled in, but the text
                // button is GONE and visible becomes "false". Background colour and border radius
                // are applied only to a real button.
                if (showAsLink) {
                    properties.showAsLink = true
                    text.visibility = View.GONE
                    properties.visible = "false"
                } else {
                    text.color = ColorResolver.getColorForMode(
                        buttonNode.optString("color"), colorMode,
                        buttonNode.optString("colorDark")
                    )
                    text.borderRadius = buttonNode.optString("borderRadius")
                }

                properties.textButton = text
                // When the close button is text, the icon is hidden so only one form is shown.
                properties.accessibility.visibility = View.GONE
                return properties
            } else {
                // In icon mode, the text button is hidden and the icon colour comes from imgcolor
                // and imgcolorDark, not from the button colour keys.
                val accessibilityProperty = AccessibilityProperty()
                accessibilityProperty.visibility = View.VISIBLE
                properties.textButton.setVisibility(View.GONE)
                accessibilityProperty.color = ColorResolver.getColorForMode(
                    buttonNode.optString("imgcolor"), colorMode,
                    buttonNode.optString("imgcolorDark")
                )
                accessibilityProperty.voiceOverText = buttonNode.optString("closeBtnVoiceOverText")
                properties.accessibility = accessibilityProperty
                return properties
            }
        }
        // Reached only when "closeButton" is absent.
        properties.visibility = View.GONE
        properties.textButton.setVisibility(View.GONE)
        properties.accessibility.visibility = View.GONE
        return properties
    }

    /**
     * Builds a back-button property with only a colour pair and voice-over text. parseUiData,
     * fillPcData and parseVendorListUi each call it with a node found at a different path.
     */
    fun parseBackButton(backBtnData: JSONObject): AccessibilityProperty {
        val property = AccessibilityProperty()
        property.color = ColorResolver.getColorForMode(
            backBtnData.optString("color"), colorMode,
            backBtnData.optString("colorDark")
        )
        property.voiceOverText = backBtnData.optString("backBtnVoiceOverText")
        return property
    }

    /**
     * Parses a configuration JSON node into a [TextProperty] model
     */
    fun parseItemTitle(itemTitleData: JSONObject): TextProperty {
        // This shared base style is used for most labels. It sets only colour, alignment and font
        // size, leaving text and visibility for the caller, so an empty node yields a style built
        // from "" values.
        val textProperty = TextProperty()
        textProperty.textColor =
            ColorResolver.getColorForMode(
                itemTitleData.optString("textColor"),
                colorMode, itemTitleData.optString("textColorDark")
            )
        // A missing textAlign reaches TextAlignParser as "".
        textProperty.textAlign = TextAlignParser.parse(itemTitleData.optString("textAlign"))
        textProperty.font.fontSize = itemTitleData.optString("fontSize")
        return textProperty
    }

    /**
     * Parses a summary label JSON node into a [TextProperty] model.
     */
    fun parseSummaryLabel(label: String, summary: JSONObject): TextProperty {
        // visible records whether the key exists, as "true" or "false". When the key is absent, no
        // text or style is read and the default TextProperty is returned.
        val summaryLabel = TextProperty()
        val hasLabel = summary.has(label)
        summaryLabel.visible = hasLabel.toString()
        if (hasLabel) {
            // getJSONObject throws a JSONException if the value under the label exists but is not
            // an object.
            val title = summary.getJSONObject(label)
            summaryLabel.visibility = View.VISIBLE
            summaryLabel.text = title.optString("text")
            summaryLabel.font.fontSize = title.optString("fontSize")
            summaryLabel.textColor = ColorResolver.getColorForMode(
                title.optString("textColor"), colorMode,
                title.optString("textColorDark")
            )
            summaryLabel.textAlign = TextAlignParser.parse(title.optString("textAlign"))
        }
        return summaryLabel
    }

    /**
     * Parses a link property JSON node into a [LinkProperty] model.
     */
    fun parseLinkProperty(label: String, link: JSONObject): LinkProperty {
        val policyLink = LinkProperty()
        // optJSONObject yields null when the key is missing or holds a non-object value. The safe
        // calls below follow from that nullable type.
        val policyLinkNode = link.optJSONObject(label)

        // A present, non-empty node makes the link visible and fills in its url, voice-over text
        // and styled text. Anything else hides both the link and its text.
        if (!JsonUtils.isNullOrEmpty(policyLinkNode)) {
            policyLink.visible = "true"
            policyLink.visibility = View.VISIBLE
            policyLink.url = policyLinkNode?.optString("url")

            val linkVoiceOverText = policyLinkNode?.optString("linkVoiceOverText")
            policyLink.voiceOverText = linkVoiceOverText

            val linkTextProperty = TextProperty()
            linkTextProperty.text = policyLinkNode?.optString("text")
            linkTextProperty.textColor = ColorResolver.getColorForMode(
                policyLinkNode?.optString("textColor"),
                colorMode, policyLinkNode?.optString("textColorDark")
            )
            linkTextProperty.textAlign =
                TextAlignParser.parse(policyLinkNode?.optString("textAlign"))
            linkTextProperty.font.fontSize = policyLinkNode?.optString("fontSize")
            policyLink.textProperty = linkTextProperty
        } else {
            policyLink.visibility = View.GONE
            policyLink.textProperty.visibility = View.GONE
        }
        return policyLink
    }

    /**
     * Parses the <b>alwaysActiveLabel</b> element from the styling JSON object
     * and returns it as a [TextProperty].
     *
     * @param styling The <b>styling</b> section from the Purpose Tree.
     * @return A [TextProperty] representing the <b>always active</b> label,
     *         or a default instance if the label is absent.
     */
    fun parseAlwaysActiveLabel(styling: JSONObject): TextProperty {
        // Callers that check for alwaysActiveLabel beforehand never hit this early return. It only
        // covers direct calls without that check.
        if (!styling.has("alwaysActiveLabel")) return TextProperty()

        val json = styling.getJSONObject("alwaysActiveLabel")
        return TextProperty().apply {
            visible = "true"
            // All four keys are read with getString, so a label node missing text, color,
            // colorDark or fontSize throws a JSONException.
            text = json.getString("text")
            textColor = ColorResolver.getColorForMode(
                json.getString("color"),
                colorMode,
                json.getString("colorDark")
            )
            font.fontSize = json.getString("fontSize")
        }
    }

    /**
     * Fills the provided [PcData] instance with GroupText and PurposeData parsed
     * from the given JSON structures.
     *
     * @param pcResponseData The root JSON object containing the full PcUIData response.
     * @param categoryData JSONObject representing the group data to populate.
     * @param pcData Existing [PcData] instance to update.
     * @param isVLInvoked Indicates whether the vendor list UI is invoked.
     * @return The updated [PcData] instance containing the parsed GroupText and PurposeData.
     */
    fun fillPcData(
        pcResponseData: JSONObject,
        categoryData: JSONObject,
        pcData: PcData,
        isVLInvoked: Boolean
    ): PcData {
        // detailsLink defaults to an empty object, so when styling lacks itemDetailsLinks, the
        // three link texts below are "" and hidden and the purpose fields get "".
        var detailsLink = JSONObject()
        // A fresh GroupTextProperty is built per call and replaces pcData.pcDetailProperty at the
        // end, so nothing from a previous category carries over.
        val groupTextProperties = GroupTextProperty()

        val pcUIData = pcResponseData.optJSONObject("pcUIData")

        // pcUIData comes from optJSONObject here and is used without a null check.
        if (pcUIData.has("general")) {
            val general = pcUIData.getJSONObject("general")

            // A back button found under general is kept unless buttons.backButton exists and is
            // non-empty, in which case that one replaces it below.
            if (general.has("backButton")) {
                val backButton = general.getJSONObject("backButton")
                groupTextProperties.backButtonProperty = parseBackButton(backButton)
            }

            groupTextProperties.backgroundColor = ColorResolver.getColorForMode(
                general.optString("backgroundColor"), colorMode,
                general.optString("backgroundColorDark")
            )

            groupTextProperties.toggleActiveColor = ColorResolver.getColorForMode(
                general.optString("toggleActiveColor"), colorMode,
                general.optString("toggleActiveColorDark")
            )

            groupTextProperties.toggleInactiveColor = ColorResolver.getColorForMode(
                general.optString("toggleInactiveColor"), colorMode,
                general.optString("toggleInactiveColorDark")
            )
        }

        // These default to empty objects, so parseItemTitle still returns a style built from ""
        // values when purposeTree, styling or the individual style nodes are missing.
        var itemTitleNode = JSONObject()
        var itemDetailsNode = JSONObject()
        var consentCheckboxInfoNode = JSONObject()
        if (pcUIData.has("purposeTree")) {
            // styling may be null, in which case the let block is skipped and all style nodes stay
            // empty.
            val styling = pcUIData.getJSONObject("purposeTree").optJSONObject("styling")

            styling?.let {
                it.optJSONObject("itemTitle")?.let { itemTitleNode = it }
                it.optJSONObject("itemDetailsLinks")?.let { detailsLink = it }
                it.optJSONObject("itemDescription")?.let { itemDetailsNode = it }
                // The checkbox info node is always reassigned, becoming an empty object when
                // itemDetailsConsentCheckboxInfo is missing.
                consentCheckboxInfoNode =
                    it.optJSONObject("itemDetailsConsentCheckboxInfo") ?: JSONObject()
            }

            // The group name takes its colour, alignment and size from itemTitle but its font from
            // pcData's summaryTitle. This relies on pcData having been produced by parseUiData.
            val groupName = parseItemTitle(itemTitleNode)
            val groupNameText = categoryData.optString("groupName")
            groupName.text = groupNameText
            groupName.font = pcData.pcUIProperty.summaryTitle.font
            groupTextProperties.groupNameProperty = groupName

            // A second instance with the same style and text is used for the label, so it can be
            // changed independently of groupNameProperty.
            val parsedGroupName = parseItemTitle(itemTitleNode)
            parsedGroupName.text = groupNameText
            groupTextProperties.groupNameLabelProperty = parsedGroupName

            val description = parseItemTitle(itemDetailsNode)
            groupTextProperties.groupDescriptionProperty = description
            // A non-empty descriptionLegal wins over groupDescription. Example: descriptionLegal
            // "" and groupDescription "Ads" gives "Ads"; descriptionLegal "Legal text" gives
            // "Legal text".
            description.text = categoryData.optString("groupDescription").let { groupDescription ->
                categoryData.optString("descriptionLegal").takeIf { legal ->
                    legal.isNotEmpty()
                } ?: groupDescription
            }

            // A non-empty buttons.backButton replaces any back button taken from
            // general.backButton.
            val buttons = pcUIData.optJSONObject("buttons")
            buttons?.let {
                val backButtonProperty = buttons.optJSONObject("backButton")
                if (!JsonUtils.isNullOrEmpty(backButtonProperty)) {
                    groupTextProperties.backButtonProperty = parseBackButton(backButtonProperty)
                }
            }
            // With no styling node, alwaysActiveLabel keeps its default. Otherwise
            // parseAlwaysActiveLabel returns a default instance when the label is absent.
            styling?.let { groupTextProperties.alwaysActiveLabel = parseAlwaysActiveLabel(it) }

            // The consent and legitimate-interest labels use the itemDescription style. Their
            // texts come from general and stay unset when general is missing.
            val consentTextProperty = parseItemTitle(itemDetailsNode).also { property ->
                pcUIData.optJSONObject("general")?.let {
                    property.text = it.optString("consentText")
                }
            }
            groupTextProperties.consentTextProperty = consentTextProperty

            val legintTextProperty = parseItemTitle(itemDetailsNode).also { property ->
                pcUIData.optJSONObject("general")?.let {
                    property.text = it.optString("legitInterestText")
                }
            }
            groupTextProperties.legitInterestProperty = legintTextProperty

        }
        // The same policyLink node is parsed three times so the SDK, vendor-list and full-legal
        // links share url and style. Each gets its own text and visibility from detailsLink.
        if (pcUIData.has("links")) {
            val policyLink = pcUIData.getJSONObject("links")
            val policyLinksdk = parseLinkProperty("policyLink", policyLink)
            val policyLinkVendorList = parseLinkProperty("policyLink", policyLink)
            val policyLinkFullLegal = parseLinkProperty("policyLink", policyLink)

            val sdkListText = detailsLink.optString("sdkListText")

            // apply returns the TextProperty, so the trailing .text assignment runs after
            // visibility is chosen. Example: sdkListText "" leaves the SDK link text GONE with
            // empty text.
            policyLinksdk.textProperty.apply {
                if (sdkListText.isNotEmpty()) {
                    visibility = View.VISIBLE
                } else {
                    visibility = View.GONE
                }
            }.text = sdkListText

            val vendorListText = detailsLink.optString("vendorListText")

            policyLinkVendorList.textProperty.apply {
                text = vendorListText
                if (vendorListText.isNotEmpty()) {
                    visibility = View.VISIBLE
                } else {
                    visibility = View.GONE
                }
            }

            val fullLegalText = detailsLink.optString("fullLegalText")
            policyLinkFullLegal.textProperty.apply {
                text = fullLegalText
                if (fullLegalText.isNotEmpty()) {
                    visibility = View.VISIBLE
                } else {
                    visibility = View.GONE
                }
            }

            groupTextProperties.sdkListLinkProperty = policyLinksdk
            groupTextProperties.vendorListLinkProperty = policyLinkVendorList
            groupTextProperties.fullLegalLinkProperty = policyLinkFullLegal
        }

        // Toggle state texts and the sub-category header are filled only for the Preference
        // Center. In the vendor-list flow, they keep their defaults.
        if (!isVLInvoked) {
            groupTextProperties.activeText = consentCheckboxInfoNode.optString("activeText")
            groupTextProperties.inActiveText = consentCheckboxInfoNode.optString("inActiveText")
            groupTextProperties.interactionChoiceText =
                consentCheckboxInfoNode.optString("interactionChoiceText")
            groupTextProperties.subCategoryHeaderText =
                consentCheckboxInfoNode.optString("subCategoryHeaderText")
        }

        // The PurposeModel comes from categoryData via parsePurposeModel, then takes its
        // description position, description type and general vendor link text from
        // itemDetailsLinks.
        val purposeModel = categoryData.parsePurposeModel()
        purposeModel.groupDescriptionPosition = detailsLink.optString("position")
        purposeModel.descriptionType = detailsLink.optString("descriptionDetails")
        purposeModel.generalVendorLinkText = detailsLink.optString("generalVendorListText", "")
        // The same pcData instance passed in is updated and returned, not a copy.
        pcData.pcDetailProperty = groupTextProperties
        pcData.purposeData = purposeModel
        return pcData
    }

    /**
     * Applies style attributes and the show flag from configuration to a TextProperty header.
     */
    fun applyHeaderStyle(
        headerTitleData: JSONObject,
        labelProperty: TextProperty
    ) {
        // Only colour, the show flag, alignment and font size are written. The label's text is
        // left to the caller.
        labelProperty.textColor = ColorResolver.getColorForMode(
            headerTitleData.optString("textColor"),
            colorMode, headerTitleData.optString("textColorDark")
        )
        // visible becomes "true" or "false" as a string. A missing "show" gives "false".
        labelProperty.visible = headerTitleData.optBoolean("show").toString()
        labelProperty.textAlign = TextAlignParser.parse(headerTitleData.optString("textAlign"))
        labelProperty.font.fontSize = headerTitleData.optString("fontSize")
    }

    /** Creates and configures a button property from JSON data. */
    fun parseButton(key: String?, buttons: JSONObject): ButtonProperty {
        val property = ButtonProperty()
        val hasKey = buttons.has(key)
        // The button starts GONE and becomes VISIBLE only when its key is present.
        property.visibility = View.GONE
        if (hasKey) {
            val button = buttons.getJSONObject(key)
            property.visibility = View.VISIBLE
            property.visible = "true"
            // Later keys override earlier ones: position, then positionBeforePurpose, then
            // positionAfterPurpose. Example: position 3 with positionBeforePurpose 1 ends at 1.
            if (button.has("position")) {
                property.position = button.getInt("position")
            }
            if (button.has("positionBeforePurpose")) {

                property.position = button.getInt("positionBeforePurpose")
            }
            if (button.has("positionAfterPurpose")) {
                val position = button.getInt("positionAfterPurpose")
                // An after-purpose position is shifted by 10, and 0 is ignored. Example:
                // positionAfterPurpose 2 gives 12, while 0 keeps whatever position was set before.
                if (position != 0) {
                    property.position = position + 10
                }


            }

            // text, color, colorDark, textColor, textColorDark, borderRadius and fontSize are read
            // with getString, so a present button node missing any of them throws a JSONException.
            property.text = button.getString("text")
            property.color = ColorResolver.getColorForMode(
                button.getString("color"), colorMode,
                button.getString("colorDark")
            )
            property.textColor = ColorResolver.getColorForMode(
                button.getString("textColor"), colorMode,
                button.getString("textColorDark")
            )
            property.borderRadius = button.getString("borderRadius")
            property.font.fontSize = button.getString("fontSize")
        }
        return property
    }

    /**
     * Loads the stored vendor data from SharedPreferences and parses the vendor details UI data.
     *
     * This method retrieves vendor data stored as a JSON string in the preferences,
     * and then parses it into a [VendorDetailData] object. It extracts various properties such as consent purposes,
     * legitimate interest purposes, special features, lifespan details, and more from the vendor data.
     * If any of the required sections are missing, it returns null.
     *
     * @return The parsed [VendorDetailData] object if successful, or null if data is missing.
     */
    fun loadVendorData(): VendorDetailData? {
        // This is the base default-user store. The active profile id is read from it, and it is
        // used directly for vendor data when multi-profile is off.
        val sharedPreferences = context.getSharedPreferences(
            "com.lansano" + ".otpublishers.headless.preference.OT_CMP_DEFAULT_USER",
            Context.MODE_PRIVATE
        )
        var rPreferences: SharedPreferences? = null
        var pPreferences: SharedPreferences? = null
        var activePreferences = sharedPreferences
        var vendorData: String?
        var isMultiProfile = false
        var hasProfileRouting = false

        // When the default user is enabled and the multi-profile flag is on, a
        // RoutingSharedPreferences for the active profile is prepared, and hasProfileRouting skips
        // the ProfilePreferences path.
        if (CmpConfig.isDefaultUserEnabled) {
            val preferences: SharedPreferences = if (CmpConfig.isDefaultUserEnabled) {
                DefaultUserPreferences(
                    context,
                    ".OT_CMP_DEFAULT_USER",
                    0
                ).getSharedPreferences()
            } else {
                DefaultUserPreferences(
                    context,
                    "OTT_DEFAULT_USER",
                    0
                ).getSharedPreferences()
            }
            // The multi-profile flag reads as false when it was never written.
            if (PreferenceHelper.getBoolean(false, preferences, "OT_ENABLE_MULTI_PROFILE")) {
                isMultiProfile = true
                hasProfileRouting = true
                // The active profile id defaults to "", which is not null, so a routing store is
                // created even when no profile id has been stored.
                val activeRoutingProfileId =
                    sharedPreferences.getString("OT_ACTIVE_PROFILE_ID", "")
                OTLogger.log("OTCMP", Log.DEBUG, "activeprofileId = $activeRoutingProfileId")

                rPreferences =
                    activeRoutingProfileId
                        ?.let {
                            RoutingSharedPreferences(
                                context,
                                sharedPreferences,
                                it
                            )
                        }
            }
        }

        // Reached when routing was not set up: either the default user is disabled, or the
        // multi-profile flag was off on the first check.
        if (!hasProfileRouting) {
            val aPreferences: SharedPreferences =
                if (CmpConfig.isDefaultUserEnabled) {
                    DefaultUserPreferences(
                        context,
                        ".OT_CMP_DEFAULT_USER",
                        0
                    ).getSharedPreferences()
                } else {
                    DefaultUserPreferences(
                        context,
                        "OTT_DEFAULT_USER",
                        0
                    ).getSharedPreferences()
                }
            if (PreferenceHelper.getBoolean(false, aPreferences, "OT_ENABLE_MULTI_PROFILE")) {
                isMultiProfile = true
                // As with routing, a missing profile id gives "", and the ProfilePreferences is
                // still created for it.
                val activeProfileId = sharedPreferences.getString("OT_ACTIVE_PROFILE_ID", "")
                pPreferences =
                    activeProfileId
                        ?.let {
                            ProfilePreferences(
                                context,
                                sharedPreferences,
                                it
                            )
                        }
            }
        }

        // The routing store is chosen when the default user is enabled and multi-profile is on.
        // The profile store is chosen when only multi-profile is on. Otherwise the base store is
        // used.
        if (CmpConfig.isDefaultUserEnabled && isMultiProfile) {
            activePreferences = rPreferences!!

        } else if (isMultiProfile) {
            activePreferences = pPreferences!!
        }

        // The vendor JSON is stored as a string under OT_CMP_VENDOR_DATA. A missing or empty value
        // makes the method return null.
        vendorData = activePreferences.getString("OT_CMP_VENDOR_DATA", "")
        if (!vendorData.isNullOrEmpty()) {
            // The JSONObject constructor throws a JSONException if the stored string is not valid
            // JSON.
            val vendorJSONObject = JSONObject(vendorData!!)
            // The UI properties are parsed before the required sections are checked.
            // isInvokedFromPC is false, so the vendor title comes from the stored JSON, not from a
            // PcData.
            val detailsUIProperties = parseVendorListUi(vendorJSONObject, false, null)
            if (vendorJSONObject.has("vendorListUIData")) {
                val rootNode = vendorJSONObject.getJSONObject("vendorListUIData")
                val vendorDetailsUI = rootNode.optJSONObject("vendorDetailsUIData")
                val appConfigNode = vendorJSONObject.optJSONObject("appConfig")
                val general = rootNode.optJSONObject("general")

                // general, vendorDetailsUIData and appConfig must all be present. If any is
                // missing, no VendorDetailData is built and the method returns null.
                if (general != null && vendorDetailsUI != null && appConfigNode != null) {
                    val isRtl = general.optBoolean("useRTL")
                    val consentPurposes = vendorDetailsUI.optString("consentPurposes")
                    val legitimateInterestPurposesText =
                        vendorDetailsUI.optString("legitimateInterestPurposesText")
                    val features = vendorDetailsUI.optString("features")
                    val specialFeatures = vendorDetailsUI.optString("specialFeatures")
                    val specialPurposes = vendorDetailsUI.optString("specialPurposes")
                    val lifespan = vendorDetailsUI.optString("lifespan")
                    val lifespanDay = vendorDetailsUI.optString("lifespanDay")
                    val lifespanDays = vendorDetailsUI.optString("lifespanDays")
                    val lifespanMonth = vendorDetailsUI.optString("lifespanMonth")
                    val lifespanMonths = vendorDetailsUI.optString("lifespanMonths")
                    val vendorPrivacyPolicyText = vendorDetailsUI.optString("vendorsPolicyText")
                    val legIntClaimPolicyText = vendorDetailsUI.optString("legIntClaimPolicyText")
                    val disclosureTitle = vendorDetailsUI.optString("disclosureTitle")
                    val nonCookieUsageText = vendorDetailsUI.optString("nonCookieUsageText")
                    val storageIdentifierText = vendorDetailsUI.optString("storageIdentifierText")
                    val storageIdentifierType = vendorDetailsUI.optString("storageIdentifierType")
                    val storagePurposes = vendorDetailsUI.optString("storagePurposes")
                    val storageDomain = vendorDetailsUI.optString("storageDomain")
                    val dataDeclarationText = vendorDetailsUI.optString("dataDeclarationText")
                    val dataRetentionText = vendorDetailsUI.optString("dataRetentionText")
                    val dataStdRetentionText = vendorDetailsUI.optString("dataStdRetentionText")
                    val domainsUsed = vendorDetailsUI.optString("domainsUsed")
                    val domainUse = vendorDetailsUI.optString("domainUse")
                    // Example: templateType "IAB2V2" or "iab2v2" sets isIabV2Template to true. A
                    // missing key gives "" and false.
                    val templateType = appConfigNode.optString("templateType", "")
                    val tcf21 = templateType.equals("IAB2V2", ignoreCase = true)
                    val sdkList = vendorDetailsUI.optString("sdkListText")
                    val generalVendorsPolicyText =
                        general.optString("generalVendorsPolicyText")
                    // A missing flag defaults to false, so general-vendor toggles stay hidden
                    // unless they are turned on explicitly.
                    val showTogglesForGeneralVendors =
                        general.optBoolean("showTogglesForGeneralVendors", false)

                    return VendorDetailData(
                        useRTL = isRtl,
                        isIabV2Template = tcf21,
                        vendorPolicyText = vendorPrivacyPolicyText,
                        legIntPolicyText = legIntClaimPolicyText,
                        consentPurposesTitle = consentPurposes,
                        legitimateInterestPurposesTitle = legitimateInterestPurposesText,
                        specialPurposesTitle = specialPurposes,
                        specialFeaturesTitle = specialFeatures,
                        featuresTitle = features,
                        lifespanText = lifespan,
                        lifespanDayText = lifespanDay,
                        lifespanDaysText = lifespanDays,
                        lifespanMonthText = lifespanMonth,
                        lifespanMonthsText = lifespanMonths,
                        disclosureTitle = disclosureTitle,
                        cookieUsageDescription = nonCookieUsageText,
                        storagePurposesText = storagePurposes,
                        storageDomainText = storageDomain,
                        storageIdentifierText = storageIdentifierText,
                        storageIdentifierType = storageIdentifierType,
                        dataRetentionText = dataRetentionText,
                        dataDeclarationText = dataDeclarationText,
                        dataStdRetentionText = dataStdRetentionText,
                        domainsUsed = domainsUsed,
                        domainUse = domainUse,
                        sdkListTitle = sdkList,
                        generalVendorPolicyText = generalVendorsPolicyText,
                        generalVendorToggleShow = showTogglesForGeneralVendors,
                        vendorDetailProperty = detailsUIProperties
                    )
                }
            }
        }
        return null
    }

    /**
     * Parses the vendor list UI properties from the given JSON response data and returns a [DetailsUiProperties] object.
     *
     * This method extracts various vendor-related properties such as titles, descriptions, and toggles from the UI data,
     * populating the [DetailsUiProperties] object with the relevant information.
     * The vendor title is taken from the [PcData] when [isInvokedFromPC] is set and a title is present.
     *
     * @param pcResponseData The JSON response data containing vendor details and UI properties.
     * @param isInvokedFromPC A flag indicating whether the vendor list is invoked from the Preference Center.
     * @param pcData The [PcData] object to retrieve the vendor title from.
     * @return The parsed [DetailsUiProperties] object containing all parsed vendor list UI properties.
     */
    fun parseVendorListUi(
        pcResponseData: JSONObject,
        isInvokedFromPC: Boolean,
        pcData: PcData?
    ): DetailsUiProperties {
        // Without vendorListUIData or its vendorDetailsUIData, a default DetailsUiProperties is
        // returned untouched.
        val properties = DetailsUiProperties()

        if (pcResponseData.has("vendorListUIData")) {
            val pcUIData = pcResponseData.getJSONObject("vendorListUIData")
            val tcfSummary = pcUIData.optJSONObject("vendorDetailsUIData")

            if (tcfSummary != null) {
                val title = parseSummaryLabel("title", tcfSummary)

                // Example: when called from the Preference Center with a vendor label text of
                // "Vendors", the title text becomes "Vendors". A null label text keeps the JSON
                // title.
                if (isInvokedFromPC && pcData != null) {
                    val vendorTitleText = pcData.pcUIProperty.vendorsListSection.label.text
                    if (vendorTitleText != null) {
                        title.text = vendorTitleText
                    }
                }

                properties.titleProperty = title
                properties.descriptionProperty = parseSummaryLabel("description", tcfSummary)

                properties.vendorDescriptionProperty =
                    parseSummaryLabel(
                        "description", tcfSummary
                    )
                // Every parseSummaryLabel call returns a new instance with the description style.
                // Changing the toggle text here therefore leaves descriptionProperty and
                // vendorDescriptionProperty unchanged.
                val consentToggleProperty =
                    parseSummaryLabel("description", tcfSummary).apply {
                        text = tcfSummary.optString("consentToggleText")
                    }

                properties.consentToggleProperty = consentToggleProperty

                properties.legitInterestToggleProperty =
                    parseSummaryLabel("description", tcfSummary)
                        .apply { text = tcfSummary.optString("legitInterestToggleText") }

                // The link is read from the "link" key of vendorDetailsUIData, not from a
                // top-level "links" node as in the Preference Center.
                properties.linkProperty = parseLinkProperty("link", tcfSummary)

                // Background and toggle colours are set only when vendorListUIData has a "general"
                // object. Otherwise DetailsUiProperties keeps its defaults.
                val generalObject = pcUIData.optJSONObject("general")
                if (generalObject != null) {
                    properties.backgroundColor =
                        ColorResolver.getColorForMode(
                            generalObject.optString("backgroundColor"), colorMode,
                            generalObject.optString("backgroundColorDark")
                        )
                    properties.toggleActiveColor =
                        ColorResolver.getColorForMode(
                            generalObject.optString("toggleActiveColor"), colorMode,
                            generalObject.optString("toggleActiveColorDark")
                        )

                    properties.toggleInactiveColor =
                        ColorResolver.getColorForMode(
                            generalObject.optString("toggleInactiveColor"), colorMode,
                            generalObject.optString("toggleInactiveColorDark")
                        )

                    val lineBreakColor = generalObject.optString("lineBreakColor")

                    if (lineBreakColor.isNotEmpty()) {
                        ColorResolver.getColorForMode(
                            generalObject.optString("lineBreakColor"), colorMode,
                            generalObject.optString("lineBreakColorDark")
                        )
                    }
                    // Here the back button is nested under general.buttons, unlike the Preference
                    // Center's pcUIData.buttons.
                    val buttonsObject = generalObject.optJSONObject("buttons")

                    if (buttonsObject != null) {
                        val backBtnObject = buttonsObject.optJSONObject("backButton")
                        if (backBtnObject != null) {
                            val backButtonProperties = parseBackButton(backBtnObject)
                            properties.backButtonProperty = backButtonProperties
                        }
                    }
                }
            }
        }
        return properties
    }

    companion object {
        /**
         * Loads the UCP Consent Management purposes and parses the UCP Data from the JSON string stored in SharedPreferences.
         *
         * This method retrieves the UCP data from SharedPreferences, parses the relevant information,
         * and returns a [UcPurposesProperty] object containing page header, summary, and consent purposes data.
         * If the data is missing or incomplete, it returns the default [UcPurposesProperty].
         *
         * @param context The context used to access the application's shared preferences.
         * @return The parsed [UcPurposesProperty] containing all the relevant properties from UCP data.
         */
        @JvmStatic
        fun loadUcPurposes(context: Context): UcPurposesProperty {

            // This instance is returned unchanged when no UCP data is stored or the JSON lacks
            // ucPurposesData.
            val ucPurposesProperty = UcPurposesProperty()

            val defaultUserPreferences = DefaultUserPreferences(context, ".OT_CMP_DEFAULT_USER")
            val defaultSharedPreferences =
                defaultUserPreferences.getSharedPreferences()
            // The UCP JSON is read only from the default-user store, with no profile routing. The
            // JSONObject constructor below throws a JSONException on a malformed string.
            val ucpData = defaultSharedPreferences.getString("OT_CMP_UCP_DATA", "")
            if (!ucpData.isNullOrEmpty()) {
                val ucpDataJSONObject = JSONObject(ucpData)

                if (ucpDataJSONObject.has("ucPurposesData")) {
                    val ucPurposesData = ucpDataJSONObject.getJSONObject("ucPurposesData")

                    // reset is called only after ucPurposesData is confirmed, right before the new
                    // values are filled in.
                    ucPurposesProperty.reset()

                    if (ucPurposesData.has("general")) {
                        val generalObject = ucPurposesData.getJSONObject("general")
                        ucPurposesProperty.setPageHeader(generalObject.optString("pageHeader"))
                        ucPurposesProperty.setCpOptionsTitle(generalObject.optString("cpOptionsTitle"))
                    }

                    if (ucPurposesData.has("summary")) {
                        val summaryObject = ucPurposesData.getJSONObject("summary")
                        val titleJsonObject: JSONObject? = summaryObject.optJSONObject("title")
                        val descriptionJsonObject: JSONObject? =
                            summaryObject.optJSONObject("description")
                        // The summary title is visible only when its node is present and
                        // non-empty. Otherwise it is marked "false" and its text is left as it was
                        // after reset. The description follows the same rule.
                        if (!JsonUtils.isNullOrEmpty(titleJsonObject)) {
                            ucPurposesProperty.summaryTitle().setText(
                                titleJsonObject!!.optString("text")
                            )
                            ucPurposesProperty.summaryTitle().setVisible("true")
                        } else {
                            ucPurposesProperty.summaryTitle().setVisible("false")
                        }
                        if (!JsonUtils.isNullOrEmpty(descriptionJsonObject)) {
                            ucPurposesProperty.summaryDescription().setText(
                                descriptionJsonObject!!.optString("text")
                            )
                            ucPurposesProperty.summaryDescription().setVisible("true")
                        } else {
                            ucPurposesProperty.summaryDescription().setVisible("false")
                        }
                    }

                    // Each purpose becomes a PurposeModel. Numbers are stored as strings, and a
                    // missing number becomes "0".
                    if (ucPurposesData.has("purposes")) {
                        val purposesArray = ucPurposesData.getJSONArray("purposes")
                        val purposeModelList = ArrayList<PurposeModel>()
                        for (i in 0 until purposesArray.length()) {
                            val purposeJSONObject = purposesArray.getJSONObject(i)
                            val customPreferenceModelArrayList =
                                ArrayList<CustomPreferenceModel>()
                            // The purpose@ label lets the option loop below write onto the
                            // enclosing PurposeModel from inside the PurposeOptionModel apply
                            // block.
                            val purposeModel = PurposeModel().apply purpose@{
                                setId(purposeJSONObject.optString("id"))
                                setLabel(purposeJSONObject.optString("label"))
                                setDescription(purposeJSONObject.optString("description"))
                                // optInt and optLong return 0 for missing keys. Example: no
                                // consentStatus gives "0", and no consentLifeSpan gives "0".
                                setConsentStatus(purposeJSONObject.optInt("consentStatus").toString())
                                setConsentType(purposeJSONObject.optString("consentType"))
                                setVersion(purposeJSONObject.optInt("version").toString())
                                setConsentLifeSpan(purposeJSONObject.optLong("consentLifeSpan").toString())

                                if (purposeJSONObject.has("customPreferences")) {
                                    val customPreferencesArray =
                                        purposeJSONObject.getJSONArray("customPreferences")
                                    for (j in 0 until customPreferencesArray.length()) {
                                        val customPreferenceJSONObject =
                                            customPreferencesArray.getJSONObject(j)
                                        val customPreferenceModel = CustomPreferenceModel().apply {
                                            setId(customPreferenceJSONObject.optString("id"))
                                            setName(customPreferenceJSONObject.optString("name"))
                                            setDescription(
                                                customPreferenceJSONObject.optString(
                                                    "description"
                                                )
                                            )
                                            setDisplayAs(customPreferenceJSONObject.optString("displayAs"))
                                        }

                                        // Any purpose with at least one custom preference gets
                                        // consentType "OPT_IN", replacing the value read from the
                                        // JSON above.
                                        setConsentType("OPT_IN")
                                        purposeJSONObject.optString("id")

                                        if (customPreferenceJSONObject.has("options")) {
                                            val optionsArray =
                                                customPreferenceJSONObject.getJSONArray("options")
                                            val optionModelArrayList =
                                                ArrayList<PurposeOptionModel>()

                                            for (k in 0 until optionsArray.length()) {
                                                val purposeOptionModel = PurposeOptionModel().apply {
                                                    val optionsJSONObject = optionsArray.getJSONObject(k)
                                                    setId(optionsJSONObject.optString("id"))
                                                    // Each option also writes its consent status onto
                                                    // the purpose, so the last option processed decides
                                                    // it. Example: options with statuses 0 then 1 leave
                                                    // the purpose at "1".
                                                    this@purpose.setConsentStatus(
                                                        optionsJSONObject.optInt("consentStatus").toString()
                                                    )

                                                    setConsentStatus(
                                                        optionsJSONObject.optInt("consentStatus").toString()
                                                    )
                                                    setLabel(
                                                        optionsJSONObject.optString("label")
                                                    )
                                                    setOrder(
                                                        optionsJSONObject.optInt("order").toString()
                                                    )
                                                    setIsDefault(
                                                        optionsJSONObject.optBoolean("isDefault").toString()
                                                    )
                                                    // Each option records both its purpose id and its
                                                    // custom preference id, so it can be traced back to
                                                    // its parents on its own.
                                                    setPurposeId(purposeJSONObject.optString("id"))
                                                    setCustomPreferenceId(
                                                        customPreferenceJSONObject.optString("id")
                                                    )
                                                }
                                                optionModelArrayList.add(purposeOptionModel)
                                            }
                                            // Options are set only when the custom preference has
                                            // an "options" array. Otherwise the model keeps its
                                            // default options.
                                            customPreferenceModel.setOptions(optionModelArrayList)
                                        }
                                        customPreferenceModelArrayList.add(customPreferenceModel)
                                    }
                                    setCustomPreferences(customPreferenceModelArrayList)
                                }
                            }
                            purposeModelList.add(purposeModel)
                            // The same list object is handed over after every addition, so the
                            // property holds all purposes once the loop ends. An empty purposes
                            // array never calls setPurposes.
                            ucPurposesProperty.setPurposes(purposeModelList)
                        }
                    }
                    // The whole parsed property is logged through its string form under the OTCMP
                    // tag.
                    OTLogger.logMessage("OTCMP", "UCP Data : $ucPurposesProperty")
                }
            }
            return ucPurposesProperty
        }
    }
}
