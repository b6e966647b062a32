/*
 * Builds the SDK list once in onCreateView from three stored sources: the group-to-SDK-id map and
 * the SDK consent statuses in the ".OT_CMP_DEFAULT_USER" preferences, and the SDK id-to-name map
 * from CmpPreferences. Labels, colours and the consent flag come from companion fields shared by
 * every instance, so they must be set before the view is created.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lansano.otpublishers.headless.Internal.Event.UiEventListener
import com.lansano.otpublishers.headless.Internal.Preferences.DefaultUserPreferences
import com.lansano.otpublishers.headless.Public.DataModel.OTConfiguration
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.lansano.otpublishers.headless.UI.UIProperty.GeneralUiProperty
import com.lansano.otpublishers.headless.cmp.preference.CmpPreferences
import com.lansano.otpublishers.headless.cmp.ui.datamodels.PCData
import org.json.JSONObject

/**
 * The TV SDK list: the SDKs of the groups [purposeIds] (the CMP flow's group-to-SDK map), by name, with
 * "(consent)" for consented ones when the preference center has consent labels.
 */
class TvSdkListFragment : BottomSheetDialogFragment() {

    var preferenceCenterFragment: TvPcListener? = null
    /**
     * Row order follows this list's order, then each group's SDK order.
     */
    var purposeIds: ArrayList<String> = ArrayList()
    var otPublishersHeadlessSDK: OTPublishersHeadlessSDK? = null
    var uiEventListener: UiEventListener? = null
    var otConfiguration: OTConfiguration? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val preferences = DefaultUserPreferences(context, ".OT_CMP_DEFAULT_USER").getSharedPreferences()
        // A missing or unparseable map gives an empty object and so no rows.
        val groupSdks = try {
            JSONObject(preferences.getString("OT_CMP_INTERNAL_SDK_GROUP_MAP", null) ?: "{}")
        } catch (e: Exception) {
            JSONObject()
        }
        // A status of 1 means consented; SDKs without an entry read as -1.
        val sdkStatus = try {
            JSONObject(preferences.getString("OT_CMP_SDK_IDS", null) ?: "{}")
        } catch (e: Exception) {
            JSONObject()
        }
        val names = CmpPreferences(context).getSdkIdNameMap()
        // For example, purposeIds ["C1","C2"] with the map {"C1":["a","b"],"C2":["b"]} gives ids
        // a, b, as distinct drops the second b. An id with no stored name is shown as the id
        // itself.
        val rows = purposeIds.flatMap { groupId ->
            val ids = groupSdks.optJSONArray(groupId) ?: return@flatMap emptyList()
            (0 until ids.length()).map { ids.optString(it) }
        }.distinct().map { sdkId ->
            val name = names.optString(sdkId).ifEmpty { sdkId }
            // With labels on and status 1, a row reads "Name (consentText)"; a null consentText
            // gives "Name ()".
            if (hasConsentLabels && sdkStatus.optInt(sdkId, -1) == 1) "$name (${pcData?.consentText.orEmpty()})" else name
        }
        return TvListSheet.build(
            context,
            pcData?.sdkListLabel,
            rows,
            uiProperty?.summaryDescription?.textColor,
            uiProperty?.backgroundColor
        )
    }

    /**
     * These are static, so values from the last assignment carry over to every later instance.
     */
    companion object {
        @JvmField
        var uiProperty: GeneralUiProperty? = null

        @JvmField
        var hasConsentLabels: Boolean = false

        @JvmField
        var pcData: PCData? = null
    }
}
