package com.lansano.otpublishers.headless.cmp

import com.lansano.otpublishers.headless.cmp.ui.datamodels.PurposeData
import org.json.JSONObject

object PurposeDataParser {

    /** The purpose model of a preference-center group (see [parsePurposeModel]). */
    @JvmStatic
    fun parse(group: JSONObject): PurposeData = group.parsePurposeModel()
}
