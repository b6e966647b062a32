package com.lansano.otpublishers.headless.Internal.Network

import com.lansano.otpublishers.headless.Public.DataModel.OTSdkParams

/** Obfuscated request helper of the vendor-detail fragment. */
object c_2 {

    /** The SDK version sent with requests: the given version name. */
    @JvmStatic
    fun getSDKVersion(versionName: String, @Suppress("UNUSED_PARAMETER") sdkParams: OTSdkParams): String = versionName
}
