package com.lansano.otpublishers.headless.Internal.Preferences

import android.content.Context
import android.content.SharedPreferences

/** Obfuscated name of [ProfilePreferences] used by the vendor-detail fragment. */
class h(context: Context, commonPreferences: SharedPreferences, profileId: String?) :
    SharedPreferences by ProfilePreferences(context, commonPreferences, profileId)
