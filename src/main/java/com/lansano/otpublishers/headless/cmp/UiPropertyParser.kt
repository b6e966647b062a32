/*
 * Builds the UI property models for a consent banner, a filter list and an SDK list from JSON
 * configuration, picking light or dark colour values by themeMode. getBannerProperties first
 * chooses which SharedPreferences holds the stored banner JSON (default, routing or profile
 * preferences, decided by CmpConfig and a stored multi-profile flag) and then parses it.
 * getPcProperties and getVendorListProperties instead take JSON objects from the caller. Each
 * parser starts from a default-constructed property object and overwrites only the fields whose
 * keys are present. The companion helpers build search-bar and text styles shared by both list
 * parsers, copying the font size from a GeneralUiProperty that must be filled first.
 */
package com.lansano.otpublishers.headless.cmp

import android.content.Context
import android.content.SharedPreferences
import android.view.View

import com.lansano.otpublishers.headless.Internal.Helper.PreferenceHelper
import com.lansano.otpublishers.headless.Internal.JsonUtils
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import com.lansano.otpublishers.headless.Internal.Preferences.DefaultUserPreferences
import com.lansano.otpublishers.headless.Internal.Preferences.ProfilePreferences
import com.lansano.otpublishers.headless.Internal.Preferences.RoutingSharedPreferences
import com.lansano.otpublishers.headless.Internal.StringUtils
import com.lansano.otpublishers.headless.UI.Helper.TextAlignParser
import com.lansano.otpublishers.headless.UI.UIProperty.AccessibilityProperty
import com.lansano.otpublishers.headless.UI.UIProperty.BannerUIProperty
import com.lansano.otpublishers.headless.UI.UIProperty.ColorResolver
import com.lansano.otpublishers.headless.UI.UIProperty.CommonUIPropertyParser
import com.lansano.otpublishers.headless.UI.UIProperty.FilterUiProperties
import com.lansano.otpublishers.headless.UI.UIProperty.FontProperty
import com.lansano.otpublishers.headless.UI.UIProperty.GeneralUiProperty
import com.lansano.otpublishers.headless.UI.UIProperty.LinkProperty
import com.lansano.otpublishers.headless.UI.UIProperty.LogoProperty
import com.lansano.otpublishers.headless.UI.UIProperty.SdkListUIProperty
import com.lansano.otpublishers.headless.UI.UIProperty.SearchBarProperty
import com.lansano.otpublishers.headless.UI.UIProperty.TextProperty
import com.lansano.otpublishers.headless.UI.UIProperty.UIPropertyFactory
import com.lansano.otpublishers.headless.UI.UIProperty.VendorListProperty

import org.json.JSONObject

/**
 * themeMode is compared with ColorResolver.DARK_MODE to choose the dark colour keys; context opens
 * SharedPreferences and is handed to each PcUiDataParser created here.
 */
class UiPropertyParser(val themeMode: Int, val context: Context) {

    /**
     * Returns null only when no stored banner JSON longer than one character exists; otherwise
     * returns a BannerUIProperty that keeps default fields for every section absent from
     * bannerUIData, even when bannerUIData itself is missing. isA11yTextButtonEnabled switches
     * between two layouts that differ in which missing buttons are hidden, how the close button is
     * built and whether general focus colours apply.
     */
    fun getBannerProperties(isA11yTextButtonEnabled: Boolean): BannerUIProperty? {
        val bannerProperty = BannerUIProperty()
        // Opened by full name; this is the fallback source of banner data and the place the active
        // profile id is read from in both multi-profile branches.
        val defaultPreferences = context.getSharedPreferences(
            "com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER",
            Context.MODE_PRIVATE
        )
        var oTPublishersHeadlessSDKPreferences: SharedPreferences? = defaultPreferences
        var isMultiProfileEnabledPrefs = false
        var routingPreferences: SharedPreferences? = null
        var profilePreferences: SharedPreferences? = null
        // The stored OT_ENABLE_MULTI_PROFILE flag is consulted only together with the CmpConfig
        // switch here; when either is off, the else branch checks the flag again in a preference
        // file chosen by that switch.
        if (CmpConfig.isMultiProfileEnabled && PreferenceHelper.getBooleanPreference(
                false,
                DefaultUserPreferences(
                    context, ".OT_CMP_DEFAULT_USER", Context.MODE_PRIVATE
                ).getPreferences(),
                "OT_ENABLE_MULTI_PROFILE"
            )
        ) {
            // A missing id yields the empty string, which is passed to RoutingSharedPreferences
            // unchanged.
            val activeProfileId = defaultPreferences.getString("OT_ACTIVE_PROFILE_ID", "")
            OTLogger.log("OTCMP", 3, "activeprofileId = $activeProfileId")
            routingPreferences = RoutingSharedPreferences(context, defaultPreferences, activeProfileId)
            isMultiProfileEnabledPrefs = true
        } else {
            // When the config switch is on, this reads the same name and key as the condition
            // above; when it is off, the flag is looked up under OTT_DEFAULT_USER instead.
            val profilePrefs = if (CmpConfig.isMultiProfileEnabled) {
                DefaultUserPreferences(
                    context, ".OT_CMP_DEFAULT_USER", Context.MODE_PRIVATE
                ).getPreferences()
            } else {
                DefaultUserPreferences(
                    context, "OTT_DEFAULT_USER", Context.MODE_PRIVATE
                ).getPreferences()
            }
            if (PreferenceHelper.getBooleanPreference(false, profilePrefs, "OT_ENABLE_MULTI_PROFILE")) {
                val multiProfileId = defaultPreferences.getString("OT_ACTIVE_PROFILE_ID", "")
                profilePreferences = ProfilePreferences(context, defaultPreferences, multiProfileId)
                isMultiProfileEnabledPrefs = true
            }
        }

        // Together with the branch above, this selects routingPreferences when the config switch
        // and the flag are both on, profilePreferences when only the second flag check succeeded,
        // and leaves defaultPreferences otherwise.
        if (CmpConfig.isMultiProfileEnabled && isMultiProfileEnabledPrefs) {
            oTPublishersHeadlessSDKPreferences = routingPreferences
        } else if (isMultiProfileEnabledPrefs) {
            oTPublishersHeadlessSDKPreferences = profilePreferences
        }
        val bannerDataJson =
            oTPublishersHeadlessSDKPreferences!!.getString("OT_CMP_BANNER_DATA", null)
        // The length test rejects null and one-character values: a stored empty string returns
        // null, while "{}" (length 2) is parsed and yields a property with all defaults. Malformed
        // JSON throws JSONException from the JSONObject constructor.
        if (bannerDataJson != null && bannerDataJson.length > 1) {
            // optJSONObject gives null when the key is missing or not an object, in which case
            // every section is skipped and the defaults are returned.
            val bannerUIData = JSONObject(bannerDataJson).optJSONObject("bannerUIData")

            if (bannerUIData != null) {
                // Each button key is read with getJSONObject after has(), so a key present with a
                // non-object value throws JSONException.
                if (bannerUIData.has("buttons")) {
                    val buttons = bannerUIData.getJSONObject("buttons")
                    if (buttons.has("acceptAll")) {
                        val acceptButton = buttons.getJSONObject("acceptAll")
                        bannerProperty.acceptAllButtonProperty =
                            UIPropertyFactory.parseButtonProperty(acceptButton, themeMode)
                    } else {
                        // Without the accessibility layout a button absent from the JSON is
                        // hidden; with it, the default button property is left as constructed.
                        if (!isA11yTextButtonEnabled) {
                            bannerProperty.acceptAllButtonProperty.applyVisibility(View.GONE)
                        }
                    }
                    if (buttons.has("rejectAll")) {
                        val rejectButton = buttons.getJSONObject("rejectAll")
                        bannerProperty.rejectAllButtonProperty =
                            UIPropertyFactory.parseButtonProperty(rejectButton, themeMode)
                    } else {
                        if (!isA11yTextButtonEnabled) {
                            bannerProperty.rejectAllButtonProperty.applyVisibility(View.GONE)
                        }
                    }
                    if (buttons.has("showPreferences")) {
                        val showPreferencesButton = buttons.getJSONObject("showPreferences")
                        val preferenceProperty =
                            UIPropertyFactory.parseButtonProperty(showPreferencesButton, themeMode)
                        // showAsLink is stored as the string form of the boolean, for example
                        // "true"; getBoolean throws if the value is neither a boolean nor a true
                        // or false string.
                        if (showPreferencesButton.has("showAsLink")) preferenceProperty.showAsLink =
                            showPreferencesButton.getBoolean("showAsLink").toString()
                        val colorLight = showPreferencesButton.optString("textColor")
                        val colorDark = showPreferencesButton.optString("textColorDark")
                        // theme mode 11 takes the dark colour variant
                        val textColor = if (themeMode == ColorResolver.DARK_MODE) {
                            if (StringUtils.isEmpty(colorDark)) "" else colorDark
                        } else {
                            if (StringUtils.isEmpty(colorLight)) "" else colorLight
                        }
                        // Only the accessibility layout uses the chosen text colour as the
                        // preferences button border.
                        if (isA11yTextButtonEnabled) {
                            preferenceProperty.borderColor = textColor
                        }
                        bannerProperty.showPreferencesButtonProperty = preferenceProperty
                        // vendorListButtonProperty is assigned here while handling
                        // showPreferences; the vendorList step below then overwrites its text,
                        // colours and position, so these two steps must keep this order.
                        if (buttons.has("vendorList")) {
                            bannerProperty.vendorListButtonProperty =
                                UIPropertyFactory.parseButtonProperty(showPreferencesButton, themeMode)
                        } else {
                            bannerProperty.vendorListButtonProperty.visibility = View.GONE
                        }
                    } else {
                        if (!isA11yTextButtonEnabled) {
                            bannerProperty.showPreferencesButtonProperty.applyVisibility(View.GONE)
                        }
                    }
                    // Runs after the showPreferences step so the vendor list fields written here
                    // win; optInt gives 0 when position is missing and optString gives the empty
                    // string for missing texts.
                    if (buttons.has("vendorList")) {
                        val vendorListObject = buttons.getJSONObject("vendorList")
                        bannerProperty.vendorListButtonProperty.text = vendorListObject.optString("text")
                        bannerProperty.vendorListButtonProperty.textColor = vendorListObject.optString("textColor")
                        bannerProperty.vendorListButtonProperty.backgroundColor = vendorListObject.optString("color")
                        bannerProperty.vendorListButtonProperty.position = vendorListObject.optInt("position")
                    }

                    // In the accessibility layout the close button is built only when closeButton
                    // exists, is always shown and is tinted with imgcolor or imgcolorDark;
                    // otherwise parsing goes to PcUiDataParser, which receives the whole buttons
                    // object.
                    if (isA11yTextButtonEnabled) {
                        if (buttons.has("closeButton")) {
                            val closeButton = buttons.getJSONObject("closeButton")
                            val closeBtnProp =
                                CommonUIPropertyParser.parseCloseButton(closeButton, themeMode)
                            closeBtnProp.show = true.toString()
                            val colorLight = closeButton.optString("imgcolor")
                            val colorDark = closeButton.optString("imgcolorDark")
                            val textColor = if (themeMode == ColorResolver.DARK_MODE) {
                                if (StringUtils.isEmpty(colorDark)) "" else colorDark
                            } else {
                                if (StringUtils.isEmpty(colorLight)) "" else colorLight
                            }
                            closeBtnProp.imageColor = textColor
                            val closeButtonText = closeButton.optString("text")
                            closeBtnProp.buttonProperty.text = closeButtonText
                            closeBtnProp.accessibilityProperty.color = textColor
                            closeBtnProp.accessibilityProperty.voiceOverText = closeButton.optString("closeBtnVoiceOverText")
                            // String toBoolean is true only for "true" ignoring case, so a
                            // link-style close button hides its icon and is not drawn as a button,
                            // while any other value draws it as a button.
                            if (closeBtnProp.buttonProperty.showAsLink.toBoolean()) {
                                closeBtnProp.buttonProperty.showAsButton = false.toString()
                                closeBtnProp.iconVisibility = View.GONE
                            } else {
                                closeBtnProp.buttonProperty.showAsButton = true.toString()
                            }

                            bannerProperty.closeButtonProperty = closeBtnProp
                        }
                    } else {
                        // A fresh PcUiDataParser is created for this call and shares only
                        // themeMode and context with this parser.
                        bannerProperty.closeButtonProperty = PcUiDataParser(themeMode, context).parseCloseButton(buttons)
                        if(!buttons.has("vendorList")){
                            bannerProperty.vendorListButtonProperty.visibility = View.GONE
                        }
                    }

                    // vendorListLinkProperty is separate from the button property and is built
                    // only from the vendorList object. textNonIAB wins when non-empty:
                    // {"textNonIAB":"Partners","text":"Vendors"} gives "Partners",
                    // {"text":"Vendors"} gives "Vendors"; if both are empty, show keeps whatever
                    // parseLinkType set.
                    if (buttons.has("vendorList")) {
                        val vendorList = buttons.getJSONObject("vendorList")
                        val vendorListProp =
                            CommonUIPropertyParser.parseLinkType(vendorList, themeMode, true)
                        val textIABObject = vendorList.optString("textNonIAB", "")
                        val textObject = vendorList.optString("text", "")
                        val vendorListText =
                            if (StringUtils.isEmpty(textIABObject)) textObject else textIABObject
                        vendorListProp.textProperty.text = vendorListText
                        if (!StringUtils.isEmpty(vendorListText)) {
                            vendorListProp.show = true.toString()
                        }
                        bannerProperty.vendorListLinkProperty = vendorListProp
                    }
                }
                // General styling runs after the buttons block because it writes focus and border
                // colours onto the button objects assigned there; running it earlier would let
                // those assignments replace the colours.
                val generalObject = bannerUIData.optJSONObject("general")
                if (generalObject != null) {
                    val colorLight = generalObject.optString("backgroundColor")
                    val colorDark = generalObject.optString("backgroundColorDark")
                    val backgroundColor = if (themeMode == ColorResolver.DARK_MODE) {
                        if (StringUtils.isEmpty(colorDark)) "" else colorDark
                    } else {
                        if (StringUtils.isEmpty(colorLight)) "" else colorLight
                    }
                    bannerProperty.backgroundColor = backgroundColor

                    // Banner Layout height
                    if (generalObject.has("layoutHeight")) {
                        bannerProperty.layoutHeight = generalObject.optString("layoutHeight")
                    }

                    // These labels are copied only when their keys exist; getString throws on a
                    // missing key, so the has() guard is needed.
                    if (generalObject.has("bannerLinkScreenReaderAriaLabel")) {
                        bannerProperty.bannerLinkScreenReaderAriaLabel = generalObject.getString(("bannerLinkScreenReaderAriaLabel"))
                    }
                    if (generalObject.has("openNewViewAriaLabel")) {
                        bannerProperty.openNewViewAriaLabel = generalObject.getString(("openNewViewAriaLabel"))
                    }
                    if (generalObject.has("bannerLandingDescription")) {
                        bannerProperty.bannerLandingDescription = generalObject.getString(("bannerLandingDescription"))
                    }
                    if (generalObject.has("linkRoleLabel")) {
                        bannerProperty.linkRoleLabel = generalObject.getString(("linkRoleLabel"))
                    }

                    // Layout, focus colours and description placement are read only for the
                    // non-accessibility layout. optBoolean makes a missing buttonBorderShow false,
                    // which skips all focus border handling.
                    if (!isA11yTextButtonEnabled) {
                        val buttonBorderShow = generalObject.optBoolean("buttonBorderShow")
                        if (generalObject.has("layout")) {
                            bannerProperty.layout = generalObject.optString("layout")
                        }
                        // One focus colour is applied to all five buttons, including the inner
                        // buttonProperty of the close button.
                        if (generalObject.has("buttonFocusColor")) {
                            val buttonFocusColor = generalObject.optString("buttonFocusColor")
                            bannerProperty.acceptAllButtonProperty.focusColor = buttonFocusColor
                            bannerProperty.rejectAllButtonProperty.focusColor = buttonFocusColor
                            bannerProperty.showPreferencesButtonProperty.focusColor = buttonFocusColor
                            bannerProperty.vendorListButtonProperty.focusColor = buttonFocusColor
                            bannerProperty.closeButtonProperty.buttonProperty.focusColor = buttonFocusColor
                        }
                        if (generalObject.has("buttonFocusTextColor")) {
                            val textFocuseColor = generalObject.optString("buttonFocusTextColor")
                            bannerProperty.acceptAllButtonProperty.focusTextColor = textFocuseColor
                            bannerProperty.rejectAllButtonProperty.focusTextColor = textFocuseColor
                            bannerProperty.showPreferencesButtonProperty.focusTextColor = textFocuseColor
                            bannerProperty.closeButtonProperty.buttonProperty.focusTextColor = textFocuseColor
                            bannerProperty.vendorListButtonProperty.focusTextColor = textFocuseColor
                            if (buttonBorderShow) {
                                bannerProperty.acceptAllButtonProperty.focusBorderColor = textFocuseColor
                                bannerProperty.rejectAllButtonProperty.focusBorderColor = textFocuseColor
                                bannerProperty.showPreferencesButtonProperty.focusBorderColor = textFocuseColor
                                bannerProperty.closeButtonProperty.buttonProperty.focusBorderColor = textFocuseColor
                                bannerProperty.vendorListButtonProperty.focusBorderColor = textFocuseColor
                                // A border is replaced only when resolveBorderColor returns
                                // non-null, so a null result keeps the border parsed earlier; the
                                // close button additionally needs a non-empty value.
                                val acceptBorderColor = bannerProperty.acceptAllButtonProperty.resolveBorderColor()
                                if (acceptBorderColor != null) {
                                    bannerProperty.acceptAllButtonProperty.borderColor = acceptBorderColor
                                }
                                val rejectBorderColor = bannerProperty.rejectAllButtonProperty.resolveBorderColor()
                                if (rejectBorderColor != null) {
                                    bannerProperty.rejectAllButtonProperty.borderColor = rejectBorderColor
                                }
                                val prefBorderColor = bannerProperty.showPreferencesButtonProperty.resolveBorderColor()
                                if (prefBorderColor != null) {
                                    bannerProperty.showPreferencesButtonProperty.borderColor = prefBorderColor
                                }
                                val closeBorderColor = bannerProperty.closeButtonProperty.buttonProperty.resolveBorderColor()
                                // need to set close border only if color present.
                                if (closeBorderColor != null && closeBorderColor.isNotEmpty()) {
                                    bannerProperty.closeButtonProperty.buttonProperty.borderColor = closeBorderColor
                                }
                                // The vendor list button takes its own text colour as its border
                                // rather than a resolved border colour.
                                val vendorListBorderColor = bannerProperty.vendorListButtonProperty.textColor
                                if (vendorListBorderColor != null) {
                                    bannerProperty.vendorListButtonProperty.borderColor = vendorListBorderColor
                                }
                            }
                        }
                        if (generalObject.has("additionalDescriptionPlacement")) {
                            bannerProperty.additionalDescriptionPlacement = generalObject.getString(("additionalDescriptionPlacement"))
                        }
                    }
                }

                // The logo is shown only when url is a non-empty string; a logo object without url
                // still replaces the default LogoProperty with a fresh one that has no url.
                if (bannerUIData.has("logo")) {
                    val logoObject = bannerUIData.getJSONObject("logo")
                    val logoProperty = LogoProperty()
                    if (logoObject.has("url")) {
                        val logoUrl = logoObject.getString("url")
                        if (!StringUtils.isEmpty(logoUrl)) {
                            logoProperty.show = true.toString()
                        }
                        logoProperty.url = logoUrl
                    }
                    bannerProperty.logoProperty = logoProperty
                }

                // Each summary text is parsed only when its key exists; absent keys leave the
                // corresponding default TextProperty untouched.
                val summaryObject = bannerUIData.optJSONObject("summary")
                if (summaryObject != null) {
                    if (summaryObject.has("title")) {
                        val title = summaryObject.getJSONObject("title")
                        bannerProperty.titleProperty = UIPropertyFactory.parseTextProperty(title, themeMode)
                    }
                    if (summaryObject.has(("description"))) {
                        val desc = summaryObject.getJSONObject(("description"))
                        bannerProperty.descriptionProperty = UIPropertyFactory.parseTextProperty(desc, themeMode)
                    }



                    if (summaryObject.has(("dpdTitle"))) {
                        val desc = summaryObject.getJSONObject(("dpdTitle"))
                        bannerProperty.dpdTitleProperty = UIPropertyFactory.parseTextProperty(desc, themeMode)
                    }

                    if (summaryObject.has(("dpdDescription"))) {
                        val desc = summaryObject.getJSONObject(("dpdDescription"))
                        bannerProperty.dpdDescriptionProperty = UIPropertyFactory.parseTextProperty(desc, themeMode)
                    }

                    if (summaryObject.has(("additionalDescription"))) {
                        val desc = summaryObject.getJSONObject(("additionalDescription"))
                        bannerProperty.additionalDescriptionProperty = UIPropertyFactory.parseTextProperty(desc, themeMode)
                    }

                }

                if (bannerUIData.has("links")) {
                    val linksObject = bannerUIData.getJSONObject("links")
                    if (linksObject.has("policyLink")) {
                        val objectPolicyLink = linksObject.getJSONObject("policyLink")

                        // show defaults to "true" when the key is missing, so a policy link object
                        // without show is displayed; a url is set only when present.
                        val privacyPolicyLinkProp = LinkProperty().apply {
                            if (objectPolicyLink.has("url")) {
                                url = objectPolicyLink.getString(
                                    "url"
                                )
                            }
                            show = if (objectPolicyLink.has("show")) {
                                objectPolicyLink.getBoolean("show").toString()
                            } else {
                                true.toString()
                            }
                            textProperty = UIPropertyFactory.parseLinkTextProperty(
                                objectPolicyLink,
                                themeMode,
                                true,
                                null
                            )
                            // optString gives the empty string when linkVoiceOverText is missing.
                            voiceOverText = objectPolicyLink.optString(
                                "linkVoiceOverText"
                            )
                        }
                        bannerProperty.policyLinkProperty = privacyPolicyLinkProp

                        // Copies the policy link alignment onto the vendor list link so both links
                        // line up; because the buttons block ran earlier, this reaches the vendor
                        // list link parsed there, or the default one if none was parsed.
                        val policyLinkTextAlignment = privacyPolicyLinkProp.textProperty.textAlignment
                        if (policyLinkTextAlignment != null) {
                            bannerProperty.vendorListLinkProperty.textProperty.textAlignment = policyLinkTextAlignment
                        }
                    }
                }
            }
        } else {
            return null
        }
        return bannerProperty
    }


    /**
     * Builds the filter screen properties from two caller objects: pcUIData supplies colours,
     * purpose title style and buttons, and vendorListUIData supplies the search bar and vendor
     * titles. Either may be missing, and the matching half is then skipped. Inside pcUIData,
     * general, purposeTree and purposeTree.styling are read with getJSONObject and throw
     * JSONException if absent.
     */
    fun getPcProperties(
        pcData: JSONObject,
        vendorData: JSONObject,
        isA11yTextButtonEnabled: Boolean
    ): FilterUiProperties {
        val filterListUIProperty = FilterUiProperties()

        val pcDataUI = pcData.optJSONObject("pcUIData")
        val vlDataUI = vendorData.optJSONObject("vendorListUIData")
        // Local holder for the purpose item title; the companion helpers copy its font size into
        // every generated text style, so it must be filled before they are called.
        val generalUiProperty = GeneralUiProperty()
        if (pcDataUI != null) {

            val general = pcDataUI.getJSONObject("general")

            // Background color
            filterListUIProperty.backgroundColor = ColorResolver.getColorForMode(
                general.optString("backgroundColor"), themeMode,
                general.optString("backgroundColorDark")
            )
            // Separation line color
            filterListUIProperty.lineBreakColor = ColorResolver.getColorForMode(
                general.optString("lineBreakColor"), themeMode,
                general.optString("lineBreakColorDark")
            )
            // Toggle active color
            filterListUIProperty.toggleActiveColor = ColorResolver.getColorForMode(
                general.optString("toggleActiveColor"), themeMode,
                general.optString("toggleActiveColorDark")
            )
            // Toggle In-active color
            filterListUIProperty.toggleInactiveColor = ColorResolver.getColorForMode(
                general.optString("toggleInactiveColor"), themeMode,
                general.optString("toggleInactiveColorDark")
            )

            // optString with a fallback gives "Filter List" when the key is missing.
            filterListUIProperty.filterTitleLabel = general.optString(
                "filterTitleLabel",
                "Filter List"
            )

            val categoryLabel = pcDataUI.getJSONObject("purposeTree")
            val styling = categoryLabel.getJSONObject("styling")
            // Stays empty when styling has no itemTitle, so every text colour derived from it
            // below is then the empty string.
            var purposeTitleTextColor = ""
            if (styling.has("itemTitle")) {
                // Purpose title style
                val itemTitleObject = styling.getJSONObject("itemTitle")
                val itemTitle = TextProperty().apply {
                    textColor = ColorResolver.getColorForMode(
                        itemTitleObject.optString("textColor"), themeMode,
                        itemTitleObject.optString("textColorDark")
                    )
                    textAlignment = TextAlignParser.parse(itemTitleObject.optString("textAlign"))
                }
                itemTitle.fontProperty.fontSize = itemTitleObject.optString("fontSize")
                generalUiProperty.itemTitle = itemTitle
                // If the parsed colour is null, toString gives the text "null" rather than an
                // empty string.
                purposeTitleTextColor = generalUiProperty.itemTitle.textColor.toString()

                // Built only inside this block, so allowAllTextProperty keeps its default when
                // itemTitle is missing; createTextButton marks it shown only when
                // allowAllConsentText is non-empty.
                val allowAllText = general.optString("allowAllConsentText")
                filterListUIProperty.allowAllTextProperty =
                    createTextButton(
                        generalUiProperty,
                        purposeTitleTextColor,
                        allowAllText
                    )
            }

            // Buttons are read only inside the filter block, so without a filter object no save,
            // apply, close or back button is parsed even if buttons exist.
            val filter = pcDataUI.optJSONObject("filter")
            if (filter != null) {
                filterListUIProperty.filterOnColor = ColorResolver.getColorForMode(
                    filter.optString("onColor"), themeMode,
                    filter.optString("onColorDark")
                )
                filterListUIProperty.filterOffColor = ColorResolver.getColorForMode(
                    filter.optString("color"), themeMode,
                    filter.optString("colorDark")
                )

                val buttons = pcDataUI.optJSONObject("buttons") // could be null
                if (buttons != null) {
                    if (buttons.has("savePreferencesButton")) {
                        val saveButton = buttons.getJSONObject("savePreferencesButton")
                        filterListUIProperty.saveButtonProperty =
                            UIPropertyFactory.parseButtonProperty(saveButton, themeMode)

                        // put changes saveButton in place, and saveButton belongs to the caller's
                        // pcData, so after this method its text holds the filter close text. The
                        // save button must be parsed before this put; then the apply button takes
                        // filterApplyText or "Apply", and the close text takes filterCloseText.
                        saveButton.put(
                            "text",
                            filter.optString("filterApplyText", "Apply")
                        )
                        filterListUIProperty.applyButtonProperty =
                            UIPropertyFactory.parseButtonProperty(saveButton, themeMode)

                        // A missing filterCloseText gives "", and createButtonFromJson still sets
                        // that empty text because the key now exists.
                        saveButton.put("text", filter.optString("filterCloseText"))
                        filterListUIProperty.filterCloseTextProperty =
                            createButtonFromJson(
                                generalUiProperty,
                                purposeTitleTextColor,
                                saveButton
                            )
                    }

                    if (buttons.has("backButton")) {
                        val backButton =
                            buttons.getJSONObject("backButton")
                        // Only colour and voice-over text are kept for the back button.
                        val backButtonProp = AccessibilityProperty().apply {
                            color = (ColorResolver.getColorForMode(
                                backButton.optString("color"),
                                themeMode,
                                backButton.optString("colorDark")
                            ))
                            voiceOverText = (backButton.optString("backBtnVoiceOverText"))
                        }
                        filterListUIProperty.backButtonProperty = backButtonProp
                    }
                }
            }

            // These run whether or not itemTitle existed, so all of them get the same colour,
            // possibly empty.
            filterListUIProperty.filterHeaderTextColor = purposeTitleTextColor
            filterListUIProperty.filterItemTextColor = purposeTitleTextColor
            filterListUIProperty.filterItemTextProperty =
                createStyledButton(generalUiProperty, purposeTitleTextColor)
            filterListUIProperty.purposeItemTextProperty =
                createStyledButton(generalUiProperty, purposeTitleTextColor)
            filterListUIProperty.itemTitleTextColor = purposeTitleTextColor

            // The vendor list title copies the item title colour only when it is non-null; its
            // text is filled from pageHeaderTitle in the vendor list section below.
            val vendorListTitleProperty = TextProperty()
            generalUiProperty.itemTitle.textColor?.let { vendorListTitleProperty.textColor = it }
            val vendorListUiPropertyObject = VendorListProperty()
            vendorListUiPropertyObject.titleProperty = vendorListTitleProperty
            filterListUIProperty.vendorListProperty = vendorListUiPropertyObject

            filterListUIProperty.vendorsTypeHeader =
                general.optString("vendorsTypeHeader", "Vendor's Type")
            filterListUIProperty.purposesHeader =
                general.optString("purposesHeader", "Purposes")

        }
        // vendorListUIData.general is read with getJSONObject and throws if missing.
        if (vlDataUI != null) {
            val vlGeneralObject = vlDataUI.getJSONObject("general")
            if (vlGeneralObject.optJSONObject("searchBar") != null) {
                var searchBarProp =
                    vlGeneralObject.optJSONObject("searchBar")?.let {
                        getSearchBarProperties(
                            it,
                            themeMode
                        )
                    }
                // noResultsFoundText becomes "" when searchNoResultsFoundText is missing.
                if (searchBarProp != null) {
                    searchBarProp.noResultsFoundText = (vlGeneralObject.optJSONObject("searchBar")
                        ?.optString("searchNoResultsFoundText"))
                    filterListUIProperty.searchBarProperty = (searchBarProp)
                }
            }
            // Missing title keys give empty strings here, not fallback texts.
            filterListUIProperty.pageHeaderTitle = (vlGeneralObject.optString("pageHeaderTitle"))
            filterListUIProperty.vendorListProperty.titleProperty.text = (vlGeneralObject.optString("pageHeaderTitle"))
            filterListUIProperty.iabVendorsTitle = (vlGeneralObject.optString("iabVendorsTitle"))
            filterListUIProperty.googleVendorsTitle =(vlGeneralObject.optString("googleVendorsTitle"))
            filterListUIProperty.generalVendorsTitle = vlGeneralObject.optString("generalVendorsTitle")

            // Filter title and icon visibility are set only for the non-accessibility layout; a
            // missing showFilterIcon hides the icon.
            if(!isA11yTextButtonEnabled) {
                filterListUIProperty.filterVendorListTitle = vlGeneralObject.optString("filterVendorListTitle", "Filter Vendor List")
                filterListUIProperty.filterIconProperty.visibility = if (vlGeneralObject.optBoolean("showFilterIcon")) { View.VISIBLE } else { View.GONE }
            }
        }

        return filterListUIProperty
    }

    /**
     * Builds the SDK list properties from the pcUIData object of pcData, leaving all defaults
     * unless pcUIData has a general key. Unlike getPcProperties, searchBar, purposeTree and
     * buttons are read directly under pcUIData, and missing pieces are handled by null checks
     * instead of throwing.
     */
    fun getVendorListProperties(pcData: JSONObject): SdkListUIProperty  {
        val sdkListUIProperty = SdkListUIProperty()
        val vlDataUI = pcData.optJSONObject("pcUIData")
        // One PcUiDataParser is shared for the item title, the header style and the back button.
        val pcUiHandler = PcUiDataParser(themeMode, context)
        val generalUiProperty = GeneralUiProperty()


        if (vlDataUI != null && vlDataUI.has("general")) {
            val general = vlDataUI.getJSONObject("general")

            sdkListUIProperty.backgroundColor = (
                (ColorResolver.getColorForMode(
                    general.optString("backgroundColor"), themeMode,
                    general.optString("backgroundColorDark")
                ))
                )
            sdkListUIProperty.lineBreakColor = (
                (ColorResolver.getColorForMode(
                    general.optString("lineBreakColor"), themeMode,
                    general.optString("lineBreakColorDark")
                ))
                )
            sdkListUIProperty.filterSdkListTitle = (
                (general.optString("filterSDKListTitle", "Filter SDK List"))
                )
            sdkListUIProperty.purposesHeader = (general.optString("purposesHeader", "Purposes"))
            sdkListUIProperty.filterAriaLabels.filterAriaLabel = (general.optString("filterAriaLabel"))

            // searchBar here sits beside general, not inside it as in getPcProperties.
            if (vlDataUI.optJSONObject("searchBar") != null) {
                val searchBarProp =
                    vlDataUI.optJSONObject("searchBar")?.let {
                        getSearchBarProperties(it, themeMode)
                    }
                if (searchBarProp != null) {
                    sdkListUIProperty.searchBarProperty = (searchBarProp)
                    searchBarProp.noResultsFoundText = (vlDataUI.optJSONObject("searchBar")
                        ?.optString("searchNoResultsFoundText"))
                }
            }

            sdkListUIProperty.filterTitleLabel = general.optString("filterTitleLabel", "Filter List")

            // Each level is optional here: a missing purposeTree or styling leaves styling null
            // and skips every styling block below.
            val categoryLabel = vlDataUI.optJSONObject("purposeTree")
            var styling: JSONObject? = null
            var itemTitle: JSONObject? = null
            var headerTitle: JSONObject? = null
            if (categoryLabel != null) {
                styling = categoryLabel.optJSONObject("styling")
            }
            var purposeTitleTextColor = ""
            // The header style and allow-all text are built only when styling has itemTitle;
            // otherwise purposeTitleTextColor stays empty.
            if (styling != null && styling.has("itemTitle")) {
                itemTitle = styling.getJSONObject("itemTitle")
                generalUiProperty.itemTitle = pcUiHandler.parseItemTitle(itemTitle)
                purposeTitleTextColor = generalUiProperty.itemTitle.textColor.toString()

                headerTitle = styling.optJSONObject("headerTitle")
                val headerTextProperty = TextProperty()
                if (headerTitle != null) {
                    // applyHeaderStyle fills headerTextProperty in place.
                    pcUiHandler.applyHeaderStyle(headerTitle, headerTextProperty)
                }

                // optString with a null fallback returns null when text is missing, leaving the
                // header text unset.
                val text = headerTitle?.optString("text", null)
                if (text != null) {
                    headerTextProperty.text = text
                }
                val textColor = headerTextProperty.textColor.toString()
                // headerTitleTextProperty receives the header colour and the item title font size.
                sdkListUIProperty.headerTitleTextProperty = (createStyledButton(generalUiProperty, textColor))
                val allowallbutton = general.optString("allowAllConsentText");
                sdkListUIProperty.allowAllTextProperty = (createTextButton(generalUiProperty, purposeTitleTextColor, allowallbutton))
            }

            // sdkListText is "" when the link object lacks it.
            if (styling != null && styling.has("itemDetailsLinks")) {
                val itemDetailsLinks =
                    styling.getJSONObject("itemDetailsLinks")
                sdkListUIProperty.sdkListText = (itemDetailsLinks?.optString("sdkListText"))
            }

            // Missing sub-keys give empty strings for each of the three texts.
            if (styling != null && styling.has("itemDetailsConsentCheckboxInfo")) {
                val itemDetailsConsentCheckboxInfo =
                    styling.getJSONObject("itemDetailsConsentCheckboxInfo")
                sdkListUIProperty.interactionChoiceText =
                    itemDetailsConsentCheckboxInfo?.optString("interactionChoiceText")
                sdkListUIProperty.activeText = itemDetailsConsentCheckboxInfo?.optString("activeText")
                sdkListUIProperty.inactiveText = itemDetailsConsentCheckboxInfo?.optString("inActiveText")
            }

            // Kept in scope for the buttons block, where a null filter makes the apply and close
            // texts null.
            val filter = vlDataUI.optJSONObject("filter")
            if (filter != null) {
                sdkListUIProperty.filterOnColor = (
                    (ColorResolver.getColorForMode(
                        filter.optString("onColor"), themeMode,
                        filter.optString("onColorDark")
                    ))
                    )
                sdkListUIProperty.filterOffColor = (
                    (ColorResolver.getColorForMode(
                        filter.optString("color"),
                        themeMode, filter.optString("colorDark")
                    ))
                    )
                sdkListUIProperty.filterAriaLabels.filterSelectedAriaLabel = (filter.optString("filterSelectedAriaLabel"))
                sdkListUIProperty.filterAriaLabels.filterUnselectedAriaLabel = (filter.optString("filterUnSelectedAriaLabel"))
            }

            val buttons = vlDataUI.optJSONObject("buttons")
            if (buttons != null) {
                if (buttons.has("savePreferencesButton")) {
                    val saveButton =
                        buttons.getJSONObject("savePreferencesButton")
                    // When filter is null, put with a null value removes the text key, so the
                    // close text stays unset in createButtonFromJson. A missing filterApplyText
                    // gives "" here, not "Apply" as in getPcProperties. Like getPcProperties, this
                    // rewrites the caller's savePreferencesButton object.
                    saveButton.put("text", filter?.optString("filterApplyText"))
                    sdkListUIProperty.applyButtonProperty =
                        (UIPropertyFactory.parseButtonProperty(saveButton, themeMode))
                    saveButton.put("text", filter?.optString("filterCloseText"))
                    sdkListUIProperty.filterCloseTextProperty = (
                        createButtonFromJson(
                            generalUiProperty,
                            purposeTitleTextColor, saveButton
                        )
                        )
                }
                // The back button is parsed only when present and not reported empty by
                // JsonUtils.isEmptyJson, so an empty object keeps the default.
                if (buttons.has("backButton") && !JsonUtils.isEmptyJson(buttons.getJSONObject("backButton"))) {
                    val backButton =
                        buttons.getJSONObject("backButton")
                    sdkListUIProperty.backButtonProperty =
                        (
                            pcUiHandler.parseBackButton(backButton)
                            )
                }
            }

            // Set whenever general exists, using the purpose title colour or the empty string.
            sdkListUIProperty.itemTitleTextColor = (purposeTitleTextColor)
            sdkListUIProperty.filterItemTextColor = (purposeTitleTextColor)
            sdkListUIProperty.filterItemTextProperty = (createStyledButton(generalUiProperty, purposeTitleTextColor))
            sdkListUIProperty.purposeItemTextProperty = (createStyledButton(generalUiProperty, purposeTitleTextColor))
        }

        return sdkListUIProperty
    }

    companion object {
        /**
         * The text colour feeds text, placeholder, search icon and clear icon alike. The
         * background is applied only when backgroundColorDark exists, so
         * {"backgroundColor":"#EEE"} alone leaves the background at its default even in light
         * mode. placeholderText is always written, as "" when missing.
         */
        @JvmStatic
        fun getSearchBarProperties(
            searchbarPropertyData: JSONObject,
            themeMode: Int
        ): SearchBarProperty {
            val searchBarProperty = SearchBarProperty()
            if (searchbarPropertyData.has("textColor")) {
                val colorLight: String = searchbarPropertyData.optString("textColor")
                val colorDark: String = searchbarPropertyData.optString("textColorDark")
                val textColor =
                    if (themeMode == ColorResolver.DARK_MODE) if (StringUtils.isEmpty(
                            colorDark
                        )
                    ) "" else colorDark else if (StringUtils.isEmpty(colorLight)) "" else colorLight
                searchBarProperty.textColor = textColor
                searchBarProperty.placeholderTextColor = textColor
                searchBarProperty.searchIconColor = textColor
                searchBarProperty.clearIconColor =textColor
            }
            if (searchbarPropertyData.has("backgroundColorDark")) {
                val colorLight: String = searchbarPropertyData.optString("backgroundColor")
                val colorDark: String = searchbarPropertyData.optString("backgroundColorDark")
                val backgroundColor =
                    if (themeMode == ColorResolver.DARK_MODE) if (StringUtils.isEmpty(
                            colorDark
                        )
                    ) "" else colorDark else if (StringUtils.isEmpty(colorLight)) "" else colorLight
                searchBarProperty.backgroundColor = backgroundColor
            }
            searchBarProperty.placeholderText = searchbarPropertyData.optString("searchPlaceholderText")
            return searchBarProperty
        }

        /**
         * Returns a text style in the given colour with the item title font size; show is set to
         * "true" and text stored only for a non-empty text, so an empty text leaves both at their
         * defaults.
         */
        @JvmStatic
        fun createTextButton(general: GeneralUiProperty,purposeTitleTextColor: String,text:String) : TextProperty{
            val handleOnAcceptButton = TextProperty()
            handleOnAcceptButton.textColor = purposeTitleTextColor
            val fontProperty = FontProperty()

            // Only a non-null size is copied, so a missing one leaves the FontProperty default.
            if (general.itemTitle.fontProperty.fontSize != null) {
                fontProperty.fontSize = general.itemTitle.fontProperty.fontSize
            }
            handleOnAcceptButton.fontProperty = fontProperty
            if (!StringUtils.isEmpty(text)) {
                handleOnAcceptButton.show = true.toString()
                handleOnAcceptButton.text =text
            }
            return handleOnAcceptButton
        }

        /**
         * Same style as createTextButton without text or show; each call returns a new object, so
         * properties built from it can be changed separately.
         */
        @JvmStatic
        fun createStyledButton(general: GeneralUiProperty, textColor: String): TextProperty
        {
            val handleTextStyle = TextProperty()
            handleTextStyle.textColor = textColor

            val fp = FontProperty()
            if(general.itemTitle.fontProperty.fontSize != null){
                fp.fontSize = general.itemTitle.fontProperty.fontSize
            }

            handleTextStyle.fontProperty = fp
            return handleTextStyle

        }

        /**
         * Text is set whenever the key exists, even when empty; a removed or absent key leaves the
         * default. Callers pass a savePreferencesButton object whose text they have just replaced.
         */
        @JvmStatic
        fun createButtonFromJson(
            general: GeneralUiProperty,
            textColor: String,
            button: JSONObject
        ): TextProperty
        {
            val handleTextStyle = TextProperty()
            handleTextStyle.textColor = textColor

            val fp = FontProperty()
            if (general.itemTitle.fontProperty.fontSize != null) {
                fp.fontSize = general.itemTitle.fontProperty.fontSize
            }
            handleTextStyle.fontProperty = fp
            if (button.has("text")) {
                val text = button.optString("text", "")
                handleTextStyle.text = text
            }
            return handleTextStyle
        }
    }
}
