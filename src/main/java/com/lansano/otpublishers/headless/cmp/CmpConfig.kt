package com.lansano.otpublishers.headless.cmp

import android.content.Context
import android.content.SharedPreferences
import com.lansano.otpublishers.headless.Internal.Preferences.DefaultUserPreferences

/**
 * Settings of the SDK's CMP flow (consent data from the CMP API, kept in the ".OT_CMP_DEFAULT_USER"
 * preferences). This build of the SDK always runs the CMP flow, so the flags the internals read under
 * several names are constants; the flow's status, schema version and environment are kept in the CMP
 * preferences.
 */
object CmpConfig {

    const val isCmpMode = true
    const val isCmp = isCmpMode
    const val isEnabled = isCmpMode
    const val useCmpDefaultUser = isCmpMode
    const val isDefaultUserEnabled = isCmpMode
    const val isMultiProfileEnabled = isCmpMode

    @JvmField
    val PRODUCTION = CmpEnvironment("PRODUCTION", "prod")

    /** The CMP API environment the consent is sent to. */
    @JvmField
    var environment: CmpEnvironment = PRODUCTION

    @JvmStatic
    fun isCmpSdkEnabled(): Boolean = isCmpMode

    @JvmStatic
    fun getCmpEnvironment(): CmpEnvironment = environment

    /** Status of the CMP data download/migration; -1 when never set. */
    @JvmStatic
    fun getCmpStatus(context: Context): Int = preferences(context).getInt("OT_CMP_MIGRATION_STATUS", -1)

    @JvmStatic
    fun setCmpStatus(status: Int, context: Context) {
        preferences(context).edit().putInt("OT_CMP_MIGRATION_STATUS", status).apply()
    }

    @JvmStatic
    fun getSchemaVersion(context: Context): Int = preferences(context).getInt("OT_CMP_SCHEMA_VERSION", -1)

    @JvmStatic
    fun setSchemaVersion(version: Int, context: Context) {
        preferences(context).edit().putInt("OT_CMP_SCHEMA_VERSION", version)
            .putBoolean("OT_CMP_SCHEMA_MIGRATED", true).apply()
    }

    @JvmStatic
    fun isSchemaMigrated(context: Context): Boolean = preferences(context).getBoolean("OT_CMP_SCHEMA_MIGRATED", false)

    /** True when the preference-center data must be fetched before the preference center is shown. */
    @JvmStatic
    fun isPcDataFetchRequired(context: Context): Boolean {
        val preferences = preferences(context)
        return preferences.getString("OT_CMP_PC_DATA", null).isNullOrEmpty() ||
            preferences.getBoolean("OT_CMP_PC_DATA_FETCH_REQUIRED", false)
    }

    private fun preferences(context: Context): SharedPreferences =
        DefaultUserPreferences(context, ".OT_CMP_DEFAULT_USER").getSharedPreferences()
}

/** A CMP API environment: its name and the value sent with the consent. */
class CmpEnvironment(private val name: String, private val value: String) {
    fun getName(): String = name

    fun getValue(): String = value

    override fun toString(): String = name
}
