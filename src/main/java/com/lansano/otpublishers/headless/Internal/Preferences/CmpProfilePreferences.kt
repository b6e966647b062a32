package com.lansano.otpublishers.headless.Internal.Preferences

import android.content.Context
import android.content.SharedPreferences

/** The CMP flow's per-profile preferences: user keys in the profile's file, the rest in [commonPreferences]. */
class CmpProfilePreferences(
    context: Context,
    commonPreferences: SharedPreferences,
    profileId: String?
) : SharedPreferences by RoutingSharedPreferences(context, commonPreferences, profileId.orEmpty())
