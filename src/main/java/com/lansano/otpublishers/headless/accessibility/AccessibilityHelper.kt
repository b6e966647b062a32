/*
 * Sends spoken accessibility announcements and reports which accessibility modes apply, always
 * through the system AccessibilityManager. Most calls go through getEnabledAccessibilityManager,
 * which returns the manager only while accessibility is on, so every announce and interrupt helper
 * does nothing when it is off. The announce helpers post to the main looper and, after a 100 or
 * 500 ms delay, build and send a TYPE_ANNOUNCEMENT event. The remaining helpers build label
 * strings for assistive reading, and the object keeps no state besides its log tag.
 */
package com.lansano.otpublishers.headless.accessibility

import android.app.UiModeManager
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import androidx.fragment.app.FragmentActivity
import com.lansano.otpublishers.headless.Internal.Log.OTLogger

internal object AccessibilityHelper {

    private const val TAG = "otSDKAccessibilityLog"

    /**
     * Returns null while accessibility is off, so callers can chain ?.run and skip all work in
     * that case.
     */
    internal fun getEnabledAccessibilityManager(context: Context): AccessibilityManager? {
        val accessibilityManager =
            context.getSystemService(
                Context.ACCESSIBILITY_SERVICE
            ) as AccessibilityManager
        return if (accessibilityManager.isEnabled) {
            accessibilityManager
        } else {
            null
        }
    }

    /**
     * Puts the text only into the event's text list; announceTextWithDelay uses this form.
     */
    internal fun sendTextEvent(announcementText: String, accessibilityManager: AccessibilityManager) {
        // Announce the text using the AccessibilityEvent
        val event = AccessibilityEvent.obtain()
        event.eventType = AccessibilityEvent.TYPE_ANNOUNCEMENT
        event.text.add(announcementText)
        accessibilityManager.sendAccessibilityEvent(event)
    }

    /**
     * Sets both the text list and contentDescription to the same string; announceText uses this
     * form.
     */
    internal fun sendAnnouncementWithDescription(
        text: String,
        accessibilityManager: AccessibilityManager,
    ) {
        val accessEvent = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_ANNOUNCEMENT).apply {
            this.text.add(text)
            contentDescription = text
        }
        accessibilityManager.sendAccessibilityEvent(accessEvent)
    }
    /**
     * Builds the same event as sendAnnouncementWithDescription; announceTextShortDelay calls it
     * after its 100 ms delay.
     */
    @Suppress("kotlin:S1172")
    internal fun sendAnnouncementWithDescriptionDelayed(
        text: String,
        accessibilityManager: AccessibilityManager,
    ) {
        val accessEvent = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_ANNOUNCEMENT).apply {
            this.text.add(text)
            contentDescription = text
        }
        accessibilityManager.sendAccessibilityEvent(accessEvent)

    }

    /**
     * Cuts off the feedback currently being spoken; does nothing when accessibility is off.
     */
    internal fun interruptAccessibility(context: FragmentActivity) {
        getEnabledAccessibilityManager(context)?.run {
            if (isEnabled) {
                interrupt()
            }
        }
    }

    /**
     * The manager is captured when the task is posted, and the event is sent on the main thread
     * 100 ms later, so this can be called from any thread.
     */
    internal fun announceTextShortDelay(context: Context, text: String) {
            getEnabledAccessibilityManager(context)?.run {
                if (isEnabled) {
                    Handler(Looper.getMainLooper()).postDelayed({
                        sendAnnouncementWithDescriptionDelayed(text, this)
                    }, 100)
                }
        }
    }

    /**
     * Sends a text-only event 500 ms after the call, on the main thread.
     */
    internal fun announceTextWithDelay(context: FragmentActivity, text: String) {
        getEnabledAccessibilityManager(context)?.run {
            if (isEnabled) {
                Handler(Looper.getMainLooper()).postDelayed({
                    sendTextEvent(text, this)
                }, 500)
            }
        }
    }

    /**
     * Sends a text-plus-description event 500 ms after the call, on the main thread.
     */
    internal fun announceText(context: Context, text: String) {
        getEnabledAccessibilityManager(context)?.run {
            if (isEnabled) {
                Handler(Looper.getMainLooper()).postDelayed({
                    sendAnnouncementWithDescription(text, this)
                }, 500)
            }
        }
    }

    /**
     * True only when accessibility is on and the device fails the TV-manufacturer check below; a
     * phone with a screen reader gives true, the matching TV gives false, and accessibility off
     * gives false; the result is logged.
     */
    internal fun isOtAccessibilityEnabled(context: Context): Boolean =
        (getEnabledAccessibilityManager(context)?.run { !isAmazonTvDevice(context) } ?: false).also {
            OTLogger.logDebug(TAG, "Accessibility enabled = $it")
        }

    /**
     * The TV counterpart of isOtAccessibilityEnabled; for a given device the two never both return
     * true.
     */
    internal fun isTvAccessibilityEnabled(context: Context): Boolean =
        getEnabledAccessibilityManager(context)?.run { isAmazonTvDevice(context) } ?: false

    /**
     * Needs both television UI mode and a case-insensitive match on the manufacturer string, so a
     * TV from any other maker returns false.
     */
    internal fun isAmazonTvDevice(context: Context): Boolean {
        val uiModeManager =
            context.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager
        return (uiModeManager.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION
                && Build.MANUFACTURER.equals("Amazon", ignoreCase = true))
    }

    /**
     * This function is used to check if the device is in touch exploration mode.
     */
    internal fun isTouchExplorationActive(context: Context): Boolean {
        // Get the Accessibility Manager from the system services
        val accessibilityManager =
            context.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager
        // The as? cast gives null instead of throwing when the service is not an
        // AccessibilityManager, which makes the result false.
        return accessibilityManager?.let { it.isEnabled && it.isTouchExplorationEnabled } ?: false
    }

    /**
     * Same result as getEnabledAccessibilityManager.
     */
    internal fun getEnabledManager(context: Context): AccessibilityManager? = getEnabledAccessibilityManager(context)

    /** Whether a screen reader (touch exploration) is on. */
    internal fun isScreenReaderOn(context: Context): Boolean = isTouchExplorationActive(context)

    /** Whether a switch-access service is among the enabled accessibility services. */
    internal fun isSwitchAccessOn(context: Context): Boolean =
        getEnabledAccessibilityManager(context)
            ?.getEnabledAccessibilityServiceList(android.accessibilityservice.AccessibilityServiceInfo.FEEDBACK_ALL_MASK)
            ?.any { it.id.contains("switchaccess", ignoreCase = true) } ?: false

    /** Whether focus leaving the TV screens' content is sent back by focus redirectors (accessibility on). */
    internal fun isFocusRedirectEnabled(context: Context): Boolean = isOtAccessibilityEnabled(context)

    /**
     * Fills <X> with the first character of buttonLabel and <Y> with its last, so buttonLabel must
     * be non-empty or first() throws; e.g. template "Filter <X> to <Y>" with label "A-E" gives
     * "Filter A to E", and "Selected. Filter A to E" only when all three flags are true.
     */
    internal fun buildAlphabetAriaLabel(alphabetFilterAriaLabel:String,buttonLabel:String,isButtonSelected:Boolean,isLabelShown:Boolean,isAlphabet:Boolean,selectedText:String):String{
        return if (isButtonSelected && isLabelShown && isAlphabet) {
            "$selectedText. " + alphabetFilterAriaLabel.replace(
                "<X>",
                buttonLabel.first().toString()
            )
                .replace("<Y>", buttonLabel.last().toString())
        } else {
            alphabetFilterAriaLabel.replace("<X>", buttonLabel.first().toString())
                .replace("<Y>", buttonLabel.last().toString())
        }
    }

    /**
     * Adds the selected-text prefix only when all three flags are true, otherwise returns
     * ariaLabel unchanged.
     */
    internal fun buildAriaLabel(ariaLabel:String,isCookieDeviceLabel:Boolean,isLabelShown:Boolean,isAllowAllButton:Boolean, selectedText:String):String{
        return if (isCookieDeviceLabel && isLabelShown && isAllowAllButton) "$selectedText. $ariaLabel" else ariaLabel
    }

    /**
     * Null counts as empty; the dot-plus-three-spaces separator appears only when both parts are
     * non-empty, e.g. ("A","B") gives "A.   B" and (null,"B") gives "B".
     */
    internal fun joinWithSeparator(first: String?, second: String?): String {
        val string1 = first.orEmpty()
        val string2 = second.orEmpty()
        return if (string1.isNotEmpty() && string2.isNotEmpty()) {
            "$string1.   $string2"
        } else {
            "$string1$string2"
        }
    }
}
