package com.lansano.otpublishers.headless.gpp

import android.content.Context

/** Access to the stored GPP data of [context] (see [GppDataStorage]). */
class GppDataHelper(context: Context) {
    val storage = GppDataStorage(context)
}
