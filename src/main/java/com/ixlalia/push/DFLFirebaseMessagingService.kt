/*
 * Turns incoming Firebase Cloud Messaging messages into Android notifications and passes refreshed
 * tokens on to the push registration. For data messages, buildPayloadBundle copies selected
 * payload fields into a Bundle, assembleDeepLink picks a navigation destination from the keys
 * present, and createPendingIntent wraps that link as the tap action. Each data message posts a
 * group summary plus one child notification, unless the payload's match id equals the one held by
 * MatchIdHolder. Notification ids, summary ids and pending-intent request codes come from
 * companion counters that every message in the process shares.
 */
package com.ixlalia.push

import android.app.PendingIntent
import android.content.Context
import android.os.Build
import android.os.Bundle
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.navigation.NavDeepLinkBuilder
import com.ixlalia.AppLogger
import com.ixlalia.DFLApplication
import com.ixlalia.MainActivity
import com.ixlalia.MatchIdHolder
import com.ixlalia.ui.R
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import org.koin.android.ext.android.getKoinScope
import java.util.HashMap
import java.util.NoSuchElementException
import android.annotation.SuppressLint

class DFLFirebaseMessagingService : FirebaseMessagingService() {
    companion object {
        /**
         * The four id keys below also serve as Bundle keys for the deep link, and hasMatchKeys
         * checks for them under the same names.
         */
        const val PUSH_PAYLOAD_BODY_KEY = "body"
        const val PUSH_PAYLOAD_TITLE_KEY = "title"
        const val PUSH_PAYLOAD_GROUP_KEY = "group"
        const val PUSH_PAYLOAD_CHANNEL_ID_KEY = "channelId"
        const val PUSH_PAYLOAD_MATCH_ID_KEY = "matchId"
        const val PUSH_PAYLOAD_MATCHDAY_ID_KEY = "matchDayId"
        const val PUSH_PAYLOAD_SEASON_ID_KEY = "seasonId"
        const val PUSH_PAYLOAD_COMPETITION_ID_KEY = "competitionId"
        /**
         * Read from the payload under this name but stored in the Bundle as articleUrl, which is
         * the key hasArticleUrl looks for.
         */
        const val PUSH_PAYLOAD_CONTENT_URL = "contentUrl"
        const val PUSH_PAYLOAD_TRACKING_TYPE_KEY = "trackingType"
        const val PUSH_PAYLOAD_PRIORITY_KEY = "priority"
        const val PUSH_PAYLOAD_SCREEN_TARGET = "screenTarget"

        /**
         * Summary id for data messages without a group key, so all ungrouped messages post their
         * summary under this one id and replace each other.
         */
        const val DEFAULT_SUMMARY_ID = 0

        /**
         * Starts above DEFAULT_SUMMARY_ID and is pre-incremented before use, so the first group
         * gets id 2 and no group is ever given 0.
         */
        var summaryIdCounter = DEFAULT_SUMMARY_ID + 1
        /**
         * Pre-incremented per posted notification, so the first child id is 9001; summary ids
         * start at 2, so the two ranges stay apart until the summary counter reaches 9001.
         */
        var notificationIdCounter = 9000
        /**
         * Post-incremented for each PendingIntent on Android 12 and later, giving every intent its
         * own request code so FLAG_UPDATE_CURRENT does not overwrite the extras of an earlier
         * notification's intent.
         */
        private var pendingIntentRequestCode = 0
        /**
         * Maps a group name to its summary notification id while the process lives; this class
         * never removes entries, and the map is empty again after a restart.
         */
        var summaryIds = HashMap<String, Int>()

        const val STARTED_FROM_PUSH = "STARTED FROM PUSH"
        const val DEFAULT_CHANNEL_ID = "matchEvents"
        const val EDITORIAL_CHANNEL_ID = "editorialWeb"

        /**
         * Builds a deep link into MainActivity through the main navigation graph, with args passed
         * as the destination's arguments.
         */
        fun assembleDeepLink(
            context: Context,
            args: Bundle,
        ): NavDeepLinkBuilder {
            // The match center needs all four id keys and wins over an article URL; e.g. a bundle
            // with only matchId and articleUrl opens the article, and a bundle with neither opens
            // the home screen.
            val target =
                when {
                    hasMatchKeys(args) -> com.ixlalia.R.id.matchCenterFragment
                    hasArticleUrl(args) -> com.ixlalia.R.id.articleFragment
                    else -> com.ixlalia.R.id.rootHomeFragment
                }
            return NavDeepLinkBuilder(context)
                .setGraph(com.ixlalia.R.navigation.main_nav_graph)
                .setDestination(target)
                .setComponentName(MainActivity::class.java)
                .setArguments(args)
        }

        private fun hasMatchKeys(args: Bundle): Boolean =
            listOf(PUSH_PAYLOAD_MATCH_ID_KEY, PUSH_PAYLOAD_MATCHDAY_ID_KEY, PUSH_PAYLOAD_SEASON_ID_KEY, PUSH_PAYLOAD_COMPETITION_ID_KEY)
                .all(args::containsKey)

        private fun hasArticleUrl(args: Bundle): Boolean = args.containsKey("articleUrl")
    }

    /**
     * Always marks the bundle as started from a push. Map.getValue throws NoSuchElementException
     * for an absent key, and each try block turns that into a warning so the remaining fields are
     * still copied.
     */
    private fun buildPayloadBundle(remoteMessage: RemoteMessage?): Bundle =
        Bundle().apply {
            putBoolean(STARTED_FROM_PUSH, true)
            try {
                remoteMessage?.data?.getValue(PUSH_PAYLOAD_MATCH_ID_KEY)?.let { putString(PUSH_PAYLOAD_MATCH_ID_KEY, it) }
            } catch (e: NoSuchElementException) {
                AppLogger.w("DFLFirebaseMessagingService", "Match Id was not set in Push Payload !")
            }

            try {
                remoteMessage?.data?.getValue(PUSH_PAYLOAD_MATCHDAY_ID_KEY)?.let { putString(PUSH_PAYLOAD_MATCHDAY_ID_KEY, it) }
            } catch (e: NoSuchElementException) {
                AppLogger.w("DFLFirebaseMessagingService", "Matchday Id was not set in Push Payload !")
            }

            try {
                remoteMessage?.data?.getValue(PUSH_PAYLOAD_SEASON_ID_KEY)?.let { putString(PUSH_PAYLOAD_SEASON_ID_KEY, it) }
            } catch (e: NoSuchElementException) {
                AppLogger.w("DFLFirebaseMessagingService", "Season Id was not set in Push Payload !")
            }

            try {
                remoteMessage?.data?.getValue(PUSH_PAYLOAD_COMPETITION_ID_KEY)?.let { putString(PUSH_PAYLOAD_COMPETITION_ID_KEY, it) }
            } catch (e: NoSuchElementException) {
                AppLogger.w("DFLFirebaseMessagingService", "Competition Id was not set in Push Payload !")
            }

            try {
                remoteMessage?.data?.getValue(PUSH_PAYLOAD_CONTENT_URL)?.let { putString("articleUrl", it) }
            } catch (e: NoSuchElementException) {
                AppLogger.w("DFLFirebaseMessagingService", "Content url was not set in Push Payload !")
            }

            // Uses get rather than getValue, so an absent screen target is skipped without a
            // warning.
            remoteMessage?.data?.get(PUSH_PAYLOAD_SCREEN_TARGET)?.let { putString(PUSH_PAYLOAD_SCREEN_TARGET, it) }

            if (remoteMessage != null) {
                try {
                    // The key is checked first, so an absent tracking type leaves it out of the
                    // bundle rather than storing undefined.
                    if (remoteMessage.data?.containsKey(PUSH_PAYLOAD_TRACKING_TYPE_KEY) == true) {
                        val trackingType = remoteMessage.data.getValue(PUSH_PAYLOAD_TRACKING_TYPE_KEY) ?: "undefined"
                        putString(PUSH_PAYLOAD_TRACKING_TYPE_KEY, trackingType)
                    }
                } catch (e: NoSuchElementException) {
                    AppLogger.w("DFLFirebaseMessagingService", "Tracking type was not set in Push Payload!")
                    putString(PUSH_PAYLOAD_TRACKING_TYPE_KEY, "undefined")
                }
            }
        }

    /**
     * Android 12 and later require a PendingIntent to declare mutability, so the intent is built
     * from the task stack with FLAG_IMMUTABLE and a fresh request code. requireNotNull throws if
     * getPendingIntent returns null. Older versions use NavDeepLinkBuilder's own
     * createPendingIntent.
     */
    private fun createPendingIntent(builder: NavDeepLinkBuilder): PendingIntent =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            requireNotNull(
                builder.createTaskStackBuilder().getPendingIntent(
                    pendingIntentRequestCode++,
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
                )
            )
        } else {
            builder.createPendingIntent()
        }

    /**
     * Only high raises the priority; normal, unknown or missing values all give the default.
     */
    private fun toNotificationPriority(fcmPriority: String?): Int =
        when (fcmPriority) {
            "high" -> NotificationCompat.PRIORITY_HIGH
            "normal" -> NotificationCompat.PRIORITY_DEFAULT
            else -> NotificationCompat.PRIORITY_DEFAULT
        }

    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
     */
    @SuppressLint("MissingPermission")
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        AppLogger.i("DFLFirebaseMessagingService", "Message received: $remoteMessage")

        AppLogger.d("DFLFirebaseMessagingService", "From: ${remoteMessage.from}")

        // Check if message contains a data payload.
        if (remoteMessage.data.isNotEmpty()) {
            AppLogger.d("DFLFirebaseMessagingService", "Message data payload: ${remoteMessage.data}")

            // The same bundle feeds the deep links of both the summary and the child, so tapping
            // either opens the same destination.
            val pushDataBundle = buildPayloadBundle(remoteMessage)

            // define color for notification
            val notificationColor = ContextCompat.getColor(applicationContext, R.color.fredRed)

            // The group summary is posted under a per-group id, so later messages of the same
            // group replace it instead of stacking summaries; the channel falls back to
            // matchEvents when the payload names none.
            val summaryBuilder =
                NotificationCompat.Builder(this, remoteMessage.data[PUSH_PAYLOAD_CHANNEL_ID_KEY] ?: DEFAULT_CHANNEL_ID)
                    .setSmallIcon(R.drawable.ic_notification)
                    .setColor(notificationColor)
                    .setContentTitle(remoteMessage.data[PUSH_PAYLOAD_TITLE_KEY])
                    .setContentText(remoteMessage.data[PUSH_PAYLOAD_BODY_KEY])
                    .setChannelId(remoteMessage.data[PUSH_PAYLOAD_CHANNEL_ID_KEY] ?: DEFAULT_CHANNEL_ID)
                    .setGroupSummary(true)
                    .setStyle(
                        NotificationCompat.InboxStyle().setSummaryText(
                            remoteMessage.data[PUSH_PAYLOAD_CHANNEL_ID_KEY].let {
                                // The editorial channel gets its own summary header, while
                                // matchEvents and any other or missing channel share the push
                                // header.
                                when (it) {
                                    DEFAULT_CHANNEL_ID -> resources.getString(R.string.push_group_header)
                                    EDITORIAL_CHANNEL_ID -> resources.getString(R.string.editorial_group_header)
                                    else -> resources.getString(R.string.push_group_header)
                                }
                            },
                        ),
                    )
                    .setAutoCancel(true)
                    .setGroup(remoteMessage.data[PUSH_PAYLOAD_GROUP_KEY])
                    .setContentIntent(createPendingIntent(assembleDeepLink(this, pushDataBundle)))

            /**
             *  Create a new Notification Object that will tied to the Summary
             */
            val notificationBuilder =
                NotificationCompat.Builder(this, remoteMessage.data[PUSH_PAYLOAD_CHANNEL_ID_KEY] ?: DEFAULT_CHANNEL_ID)
                    .setSmallIcon(R.drawable.ic_notification)
                    .setColor(notificationColor)
                    .setContentTitle(remoteMessage.data[PUSH_PAYLOAD_TITLE_KEY])
                    .setContentText(remoteMessage.data[PUSH_PAYLOAD_BODY_KEY])
                    .setChannelId(remoteMessage.data[PUSH_PAYLOAD_CHANNEL_ID_KEY] ?: DEFAULT_CHANNEL_ID)
                    .setGroup(remoteMessage.data[PUSH_PAYLOAD_GROUP_KEY])
                    .setPriority(toNotificationPriority(remoteMessage.data[PUSH_PAYLOAD_PRIORITY_KEY]))
                    .setContentIntent(createPendingIntent(assembleDeepLink(this, pushDataBundle)))
                    .setAutoCancel(true)

            // The match id currently held by the Koin-provided MatchIdHolder, compared below
            // against the payload's match id.
            val matchId = getKoinScope().get<MatchIdHolder>().matchId

            // Each new group name takes the next counter value and keeps it; e.g. groups A then B
            // get 2 and 3, and a later message of group A reuses 2. Messages without a group fall
            // back to DEFAULT_SUMMARY_ID.
            val summaryNotificationId =
                remoteMessage.data[PUSH_PAYLOAD_GROUP_KEY]?.let { groupName ->
                    if (summaryIds.containsKey(groupName).not()) {
                        // Group Summary ID und Gruppe gerade neu zugewiesen
                        summaryIds[groupName] = ++summaryIdCounter
                    }
                    summaryIds[groupName]
                } ?: DEFAULT_SUMMARY_ID

            val notificationManager = NotificationManagerCompat.from(this)
            // check if push should be shown for the triggering match id or not
            if (matchId != remoteMessage.data[PUSH_PAYLOAD_MATCH_ID_KEY]) {
                // Both notifications are posted only when the payload's match id differs from the
                // held one; a payload without a match id compares as null.
                notificationManager.notify(summaryNotificationId, summaryBuilder.build())
                // The counter is pre-incremented here and read again on the next line, so the id
                // recorded in openNotificationIds is the one just posted.
                notificationManager.notify(++notificationIdCounter, notificationBuilder.build())
                DFLApplication.instance.openNotificationIds.add(notificationIdCounter)
            }
        } else {
            // A notification-only message gets one ungrouped notification on the default channel.
            // Its bundle carries only the push marker, so assembleDeepLink sends it to the home
            // destination. Unlike data messages, its id is not added to openNotificationIds.
            if (remoteMessage.notification != null) {
                AppLogger.i("DFLFirebaseMessagingService", "Created one time push")

                val notificationColor = ContextCompat.getColor(applicationContext, R.color.fredRed)
                val notificationBuilder =
                    NotificationCompat.Builder(this, DEFAULT_CHANNEL_ID)
                        .setSmallIcon(R.drawable.ic_notification)
                        .setColor(notificationColor)
                        .setContentTitle(remoteMessage.notification?.title)
                        .setContentText(remoteMessage.notification?.body)
                        .setChannelId(DEFAULT_CHANNEL_ID)
                        .setPriority(NotificationCompat.PRIORITY_DEFAULT)

                val pushDataBundle =
                    Bundle().apply {
                        putBoolean(STARTED_FROM_PUSH, true)
                    }

                val notification =
                    notificationBuilder
                        .setContentIntent(createPendingIntent(assembleDeepLink(this, pushDataBundle)))
                        .setAutoCancel(true)
                        .build()

                val notificationManager = NotificationManagerCompat.from(this)

                notificationManager.notify(++notificationIdCounter, notification)
            }
        }
        super.onMessageReceived(remoteMessage)
    }

    /**
     * Called when a new FCM token is issued; re-registers the device with it.
     */
    override fun onNewToken(token: String) {
        AppLogger.d("DFLFirebaseMessagingService", "Refreshed token: $token")
        // HTTP is prepared before the token is registered; if pushManager is null the new token is
        // not registered here.
        DFLApplication.instance.prepareHttp()
        DFLApplication.instance.pushManager?.registerDevice(token)
    }
}
