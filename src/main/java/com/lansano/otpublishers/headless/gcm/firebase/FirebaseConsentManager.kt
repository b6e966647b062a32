/*
 * Passes consent choices to Firebase Analytics entirely through reflection, so this code compiles
 * and runs whether or not the Firebase SDK is linked. initialize must succeed before updateConsent
 * does anything: it loads the analytics class, obtains its singleton, and stores both, plus the
 * two nested consent classes, in the public fields. updateConsent turns a map keyed by
 * consent-type field names into Firebase constants with mapConsentValues and hands the result to
 * setConsent. Each caught reflection exception is logged and returned as a ConsentResult.Failure.
 * The companion probe only checks whether the class can be loaded and stores nothing.
 */
package com.lansano.otpublishers.headless.gcm.firebase

import android.content.Context
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import com.lansano.otpublishers.headless.gcm.consent.OTGCMConsentStatus
import java.lang.reflect.InvocationTargetException

class FirebaseConsentManager {

    /**
     * These fields are null until initialize fills them in order. A failure partway through can
     * leave earlier fields set and later ones null, so updateConsent checks both the class and the
     * instance.
     */
    @JvmField
    var firebaseAnalyticsClass: Class<*>? = null
    @JvmField
    var firebaseAnalyticsInstance: Any? = null
    @JvmField
    var consentTypeClass: Class<*>? = null
    @JvmField
    var consentStatusClass: Class<*>? = null

    fun initialize(context: Context): ConsentResult {
        return try {
            val firebaseAnalyticsClazz =
                Class.forName("com.google.firebase.analytics.FirebaseAnalytics")
            firebaseAnalyticsClass = firebaseAnalyticsClazz

            val getInstanceMethod =
                firebaseAnalyticsClazz.getDeclaredMethod("getInstance", Context::class.java)
            // getInstance is static, so the receiver passed to invoke is null. The application
            // context is passed instead of the caller's context.
            val instance = getInstanceMethod.invoke(null, context.applicationContext)
            firebaseAnalyticsInstance = instance

            // A return inside the try block leaves initialize immediately with this Failure,
            // skipping the lookup of the nested classes.
            if (instance == null) {
                OTLogger.error("Firebase Analytics instance is null")
                return ConsentResult.Failure("Firebase Analytics instance is null")
            }

            consentTypeClass =
                Class.forName("com.google.firebase.analytics.FirebaseAnalytics\$ConsentType")
            consentStatusClass =
                Class.forName("com.google.firebase.analytics.FirebaseAnalytics\$ConsentStatus")

            OTLogger.debug("OneTrust", "Firebase Analytics initialized successfully")
            ConsentResult.Success
        } catch (e: ClassNotFoundException) {
            OTLogger.error("FirebaseAnalytics SDK is not linked: $e")
            ConsentResult.Failure("FirebaseAnalytics SDK is not linked", e)
        } catch (e: NoSuchMethodException) {
            OTLogger.error("Unable to find Firebase Analytics getInstance method: $e")
            ConsentResult.Failure("Unable to find Firebase Analytics getInstance method", e)
        } catch (e: IllegalAccessException) {
            OTLogger.error("Unable to access Firebase Analytics getInstance method: $e")
            ConsentResult.Failure("Unable to access Firebase Analytics getInstance method", e)
        } catch (e: InvocationTargetException) {
            OTLogger.error("Error invoking Firebase Analytics getInstance method: $e")
            ConsentResult.Failure("Error invoking Firebase Analytics getInstance method", e)
        }
    }

    fun updateConsent(consentMap: Map<String, OTGCMConsentStatus>): ConsentResult {
        // Guards against calls made before initialize, or after it failed, and reports that as a
        // Failure rather than attempting reflection.
        if (firebaseAnalyticsClass == null || firebaseAnalyticsInstance == null) {
            OTLogger.error("Firebase Analytics not initialized")
            return ConsentResult.Failure("Firebase Analytics not initialized")
        }

        return try {
            val mappedConsent = mapConsentValues(consentMap)
            // The lookup matches only a declared setConsent whose single parameter type is exactly
            // Map. Otherwise it throws NoSuchMethodException, which is caught below.
            val setConsentMethod = firebaseAnalyticsClass?.getDeclaredMethod(
                "setConsent",
                Map::class.java
            )
            setConsentMethod?.invoke(firebaseAnalyticsInstance, mappedConsent)
            OTLogger.debug(
                "OneTrust",
                "Set consent values: " + mappedConsent.entries
            )
            OTLogger.info("OneTrust", "Set consent values to Firebase successfully")
            ConsentResult.Success
        } catch (e: NoSuchMethodException) {
            OTLogger.error("Firebase Analytics SDK does not support setConsent API: $e")
            ConsentResult.Failure("Firebase Analytics SDK does not support setConsent API", e)
        } catch (e: IllegalAccessException) {
            OTLogger.error("Unable to invoke Firebase Analytics setConsent method: $e")
            ConsentResult.Failure("Unable to invoke Firebase Analytics setConsent method", e)
        } catch (e: InvocationTargetException) {
            OTLogger.error("Error invoking Firebase Analytics setConsent method: $e")
            ConsentResult.Failure("Error invoking Firebase Analytics setConsent method", e)
        } catch (e: NoSuchFieldException) {
            OTLogger.error("Firebase Analytics SDK consent fields not found: $e")
            ConsentResult.Failure("Firebase Analytics SDK consent fields not found", e)
        }
    }

    /**
     * Each key must be the exact name of a static field on the consent-type class. A key that
     * matches no field throws NoSuchFieldException, which is propagated to updateConsent and
     * turned into a Failure there. An empty input map yields an empty result.
     */
    @Throws(IllegalAccessException::class, NoSuchFieldException::class)
    fun mapConsentValues(consentMap: Map<String, OTGCMConsentStatus>): HashMap<Any?, Any?> {
        val mappedConsent = HashMap<Any?, Any?>()

        // Get the constant values using reflection
        val consentGranted = consentStatusClass?.getDeclaredField("GRANTED")?.get(null)
        // Both status constants are read once, before the loop, and reused for every entry.
        val consentDenied = consentStatusClass?.getDeclaredField("DENIED")?.get(null)

        // Map each consent type
        consentMap.forEach { (firebaseType, status) ->
            // Get the consent type constant
            val consentTypeConstant =
                consentTypeClass?.getDeclaredField(firebaseType)?.get(null)

            // Map the status
            val consentStatus = when (status) {
                // Only GRANTED maps to the granted constant; any other status becomes denied. For
                // example, {A: GRANTED, B: any other value} becomes {A's constant: granted, B's
                // constant: denied}.
                OTGCMConsentStatus.GRANTED -> consentGranted
                else -> consentDenied
            }

            mappedConsent[consentTypeConstant] = consentStatus
        }

        return mappedConsent
    }

    /**
     * Success carries no data. Failure keeps a readable reason and, when one was caught, the
     * exception.
     */
    sealed class ConsentResult {
        object Success : ConsentResult()
        data class Failure @JvmOverloads constructor(
            val reason: String,
            val exception: Exception? = null
        ) : ConsentResult()
    }

    companion object {

        /**
         * Loading the class is enough to report presence; no instance or field of this class is
         * set.
         */
        @JvmStatic
        fun isFirebaseAnalyticsPresent(): Boolean {
            return try {
                Class.forName("com.google.firebase.analytics.FirebaseAnalytics")
                true
            } catch (e: ClassNotFoundException) {
                OTLogger.warn("OneTrust", "Unable to find the class Firebase Analytics: $e")
                false
            }
        }
    }
}
