package com.lansano.otpublishers.headless.Internal.Preferences

import android.content.Context
import android.content.SharedPreferences

/** Obfuscated name of [RoutingSharedPreferences] used by the vendor-detail fragment. */
class a_2(context: Context, commonPreferences: SharedPreferences, profileId: String?) :
    SharedPreferences by RoutingSharedPreferences(context, commonPreferences, profileId.orEmpty())
