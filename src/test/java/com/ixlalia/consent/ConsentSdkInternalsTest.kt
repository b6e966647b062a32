/*
 * Robolectric tests that drive the consent SDK's storage jobs and then check the SharedPreferences
 * they leave behind. ConsentDataStore.saveBannerData spreads a banner JSON over the CMP file, the
 * default preferences and the SDK's own file. ConsentDataMigrator.migrateConsentData reads that
 * SDK file back and returns a Base64 JSON request, which the tests decode. UtahStringComputer
 * writes a GPP string into the default preferences only when the SDK file enables GPP. The tests
 * share state only through preference files, so each one seeds its keys with commit() before
 * calling the code under test.
 */
package com.ixlalia.consent

import android.content.Context
import android.os.Looper
import android.util.Base64
import androidx.test.core.app.ApplicationProvider
import com.lansano.otpublishers.headless.Internal.d_2
import com.lansano.otpublishers.headless.Public.DataModel.OTSdkParams
import com.lansano.otpublishers.headless.cmp.CmpConfig
import com.lansano.otpublishers.headless.cmp.ConsentDataMigrator
import com.lansano.otpublishers.headless.cmp.ConsentDataStore
import com.lansano.otpublishers.headless.gpp.templates.UtahStringComputer
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The consent SDK's CMP-flow storage and GPP string jobs (com/lansano/otpublishers/headless). */
@RunWith(RobolectricTestRunner::class)
class ConsentSdkInternalsTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * The file name is the fixed prefix plus the suffix as given: ".OT_CMP_DEFAULT_USER" gives
     * "…preference.OT_CMP_DEFAULT_USER", while "OTT_DEFAULT_USER" gives
     * "…preferenceOTT_DEFAULT_USER" with no dot.
     */
    private fun prefs(name: String) = context.getSharedPreferences("com.lansano.otpublishers.headless.preference$name", 0)

    @Test
    fun bannerDataIsStoredAndMigratedAsConsentString() {
        // The banner carries group consents, a TC string and a list of always-active groups, so
        // one save exercises three targets.
        val banner = JSONObject()
            .put("otConsentString", "abc")
            .put("storageKeys", JSONObject()
                .put("OT_GroupConsents", JSONObject().put("C0002", 1).put("C0004", 0))
                .put("IABTCF_TCString", "TCSTRING")
                .put("OT_AlwaysActiveIds", JSONObject().put("groups", org.json.JSONArray().put("C0001"))))
        ConsentDataStore(context).saveBannerData(banner.toString())
        // Idling the main looper runs whatever the save queued there, so the assertions below read
        // settled preferences.
        shadowOf(Looper.getMainLooper()).idle()

        val cmp = prefs(".OT_CMP_DEFAULT_USER")
        assertEquals(1, JSONObject(cmp.getString("OT_CMP_CONSENT_STATUS_MAP", "{}")!!).getInt("C0002"))
        // The always-active list ["C0001"] is expected back as a map from group to 2, not as the
        // list it arrived as.
        assertEquals("{\"C0001\":2}", cmp.getString("OT_CMP_ALWAYS_ACTIVE_GROUPS", null))
        // The TC string lands in the default preferences, not in the CMP file.
        assertEquals("TCSTRING", defaultPrefs().getString("IABTCF_TCString", null))

        // the group consents were handed on to the SDK's own keys, which the migrator reads
        val sdkPrefs = prefs("OTT_DEFAULT_USER")
        // The last argument reappears as lastConsentDate in the decoded request, which is why 42
        // is checked below.
        val encoded = ConsentDataMigrator.migrateConsentData(
            context, sdkPrefs, "domain", "cdn", "app", null, OTSdkParams(), 42L
        )
        // The migrator's result is JSON encoded as Base64 with NO_WRAP, so it is decoded the same
        // way before parsing.
        val request = JSONObject(String(Base64.decode(encoded, Base64.NO_WRAP)))
        assertEquals(0, request.getJSONObject("groupConsents").getInt("C0004"))
        assertEquals(1, request.getInt("isAnonymous"))
        assertEquals(42L, request.getLong("lastConsentDate"))
    }

    @Test
    fun theIdentifierTypeOfTheAppConfigReachesTheProfileSync() {
        val banner = JSONObject().put("appConfig", JSONObject().put("identifierType", "email"))
        ConsentDataStore(context).saveBannerData(banner.toString())
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("email", d_2.getSDKParams(context).getOtProfileSyncParams()?.getIdentifierType())
    }

    @Test
    fun unreadableConsentIsNotMigrated() {
        // A stored consent status that is not JSON is the failing input for this case.
        prefs("OTT_DEFAULT_USER").edit().putString("OTT_CONSENT_STATUS", "not json").commit()

        val encoded = ConsentDataMigrator.migrateConsentData(
            context, prefs("OTT_DEFAULT_USER"), "domain", "cdn", "app", null, OTSdkParams(), 0L
        )

        // The unparsable status gives an empty result instead of an exception, and the CMP status
        // is expected to read 3 afterwards.
        assertEquals("", encoded)
        assertEquals(3, CmpConfig.getCmpStatus(context))
    }

    @Test
    fun aLastLaunchWithoutDateStillMigratesTheConsent() {
        prefs("OTT_DEFAULT_USER").edit().putString("OTT_CONSENT_STATUS", "{\"C0002\":1}").commit()

        // The lastLaunch object has a version but no date; the test checks only that
        // lastLaunchDate is present, not its value.
        val encoded = ConsentDataMigrator.migrateConsentData(
            context, prefs("OTT_DEFAULT_USER"), "domain", "cdn", "app", "{\"info\":{\"lastLaunch\":{\"version\":\"1\"}}}", OTSdkParams(), 0L
        )

        val request = JSONObject(String(Base64.decode(encoded, Base64.NO_WRAP)))
        assertEquals(1, request.getJSONObject("groupConsents").getInt("C0002"))
        assertTrue(request.has("lastLaunchDate"))
    }

    @Test
    fun utahGppStringFollowsTheGroupConsent() {
        // All three keys are seeded: GPP enabled, the UCPA template, and server data that maps
        // salePI and targetedAd to group C0004.
        prefs("OTT_DEFAULT_USER").edit()
            .putBoolean("OT_GPP_IS_ENABLED", true)
            .putString("OT_TEMPLATE_TYPE", "UCPA")
            .putString("OT_GPP_SERVER_DATA", JSONObject()
                .put("categoryIds", JSONObject().put("salePI", "C0004").put("targetedAd", "C0004"))
                .toString())
            .commit()
        // The consent for C0004 is read from the CMP file's status map, not from the SDK file.
        prefs(".OT_CMP_DEFAULT_USER").edit().putString("OT_CMP_CONSENT_STATUS_MAP", "{\"C0004\":1}").commit()

        UtahStringComputer(context).computeUtahString()

        // version 1, notices given, not opted out of sale and targeted ads, no sensitive data, no MSPA
        assertEquals("BVKAAAA", defaultPrefs().getString("IABGPP_11_String", null))
    }

    @Test
    fun utahGppStringNeedsGppEnabled() {
        // The template alone is set and OT_GPP_IS_ENABLED is absent, so no string may be written.
        prefs("OTT_DEFAULT_USER").edit().putString("OT_TEMPLATE_TYPE", "UCPA").commit()

        UtahStringComputer(context).computeUtahString()

        assertNull(defaultPrefs().getString("IABGPP_11_String", null))
    }

    /**
     * getDefaultSharedPreferences is deprecated in the framework, yet it is where the IAB keys are
     * read.
     */
    @Suppress("DEPRECATION")
    private fun defaultPrefs() = android.preference.PreferenceManager.getDefaultSharedPreferences(context)
}
