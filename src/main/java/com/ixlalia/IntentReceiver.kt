/*
 * Turns an incoming Android Intent into at most one PendingIntent, which is held until a caller
 * takes it. parse sends launcher intents (ACTION_MAIN) to extras handling and view intents
 * (ACTION_VIEW) to URI path matching, and each handler overwrites the single pendingIntent field.
 * consume hands the stored value to a callback and clears it, so each parsed target is delivered
 * once. close discards it without delivery, and a second parse before consume replaces the earlier
 * target.
 */
package com.ixlalia

import android.content.Intent
import android.os.Bundle
import com.ixlalia.PendingIntent.Activation
import com.ixlalia.PendingIntent.Article
import com.ixlalia.PendingIntent.Login
import com.ixlalia.PendingIntent.MatchCenter
import com.ixlalia.PendingIntent.Evrato
import com.ixlalia.PendingIntent.ProfileCompletion
import com.ixlalia.PendingIntent.SSO
import com.ixlalia.PendingIntent.SignUp
import com.ixlalia.PendingIntent.Video

class IntentReceiver {

    /**
     * Holds the latest parsed target; null means nothing is waiting.
     */
    private var pendingIntent: PendingIntent? = null

    private fun hasContentUrl(bundle: Bundle) =
        !bundle.getString("contentUrl").isNullOrEmpty()

    private fun hasScreenTarget(bundle: Bundle) =
        !bundle.getString("screenTarget").isNullOrEmpty()

    private fun handleAppLink(intent: Intent) {
        AppLogger.d("IntentReceiver", "Received App Link intent: $intent")
        with(intent.data) {
            when {
                this == null -> Unit
                // Branches are tested top to bottom and the first match wins. A path containing
                // both bundesliga/videos and news is treated as a video. A video link without a
                // vid parameter leaves the field unchanged.
                this.path?.contains(PATH_BUNDESLIGA_VIDEOS) == true -> {
                    val videoId = getQueryParameter(QUERY_KEY_VIDEO_ID)
                    if (videoId != null) {
                        AppLogger.d(
                            "HomeFragment",
                            "Received App Link videoId: $videoId, data: $this"
                        )
                        pendingIntent = Video(this.path ?: "", videoId)
                    }
                }

                this.path?.contains(PATH_BUNDESLIGA_ACCOUNT_ACTIVATION) == true -> {
                    AppLogger.d("IntentReceiver", "Received activation app link: ${this.lastPathSegment}")
                    // The code is the second-to-last path segment: segments [bundesliga, account,
                    // activate, abc123, x] give abc123.
                    val code = pathSegments[pathSegments.size - 2].toString()
                    pendingIntent = Activation(code)
                }

                this.path?.startsWith(PATH_BUNDESLIGA_ACCOUNT_SIGNUP) == true -> {
                    AppLogger.d("IntentReceiver", "Received signup app link: $this")
                    val code = getQueryParameter("code")
                    pendingIntent = SignUp(code ?: "")
                }

                this.path?.startsWith(PATH_BUNDESLIGA_ACCOUNT_LOGIN) == true -> {
                    AppLogger.d("IntentReceiver", "Received login app link: $this")
                    val code = getQueryParameter("code")
                    pendingIntent = Login(code ?: "")
                }

                this.path?.startsWith(PATH_BUNDESLIGA_ACCOUNT_SSO) == true -> {
                    AppLogger.d("IntentReceiver", "Received sso app link: $this")
                    // The SSO code is read from the URI fragment rather than the query: fragment
                    // state=1&code=abc&x=2 gives abc.
                    val code =
                        fragment?.substringAfter("code=")?.substringBefore("&")
                    pendingIntent = SSO(code ?: "")
                }
                this.path?.startsWith(PATH_BUNDESLIGA_ACCOUNT_PROFILE_COMPLETION) == true -> {
                    AppLogger.d("IntentReceiver", "Received profile completion app link: $this")
                    pendingIntent = ProfileCompletion
                }

                this.path?.contains("news") == true || this.path?.contains("noticias") == true -> {
                    AppLogger.d("IntentReceiver", "Received shared article link: $this")
                    pendingIntent = Article(contentUrl = this.toString())
                }
                this.path?.contains("fanengage") == true -> {
                    AppLogger.d("IntentReceiver", "Received fan engage link: $this")
                    val eventId = getQueryParameter("eventID")
                    // When eventID is missing this assigns null, dropping any target stored
                    // earlier.
                    pendingIntent =
                        eventId?.let { Evrato(it) }
                }
            }
        }
    }

    private fun handleLaunchExtras(intent: Intent) {
        intent.extras?.let {
            when {
                // A screenTarget takes precedence over contentUrl when both extras are present.
                hasScreenTarget(it) -> handleMatchCenter(it)
                hasContentUrl(it) -> handleContentUrl(it)
                else -> Unit
            }
        }
    }

    private fun handleContentUrl(bundle: Bundle) {
        val contentUrl = bundle.getString("contentUrl", "")
        // The two-argument getString returns the default instead of null, so the assertion does
        // not throw, and a missing key yields an Article with an empty URL.
        pendingIntent = Article(contentUrl = contentUrl!!)
    }

    private fun handleMatchCenter(bundle: Bundle) {
        val dayId = bundle.getString("matchDayId", "")
        val matchId = bundle.getString("matchId", "")

        pendingIntent = MatchCenter(dayId = dayId!!, matchId = matchId!!)
    }

    fun close() {
        pendingIntent = null
    }

    fun consume(process: (PendingIntent?) -> Unit) {
        val iTmp = pendingIntent
        // Clearing before invoking the callback means that a parse made from inside process keeps
        // its new target instead of having it wiped afterwards.
        close()
        process(iTmp)
    }

    fun parse(intent: Intent?) {
        if (intent == null) return

        // Other actions are ignored and leave any stored target in place.
        when (intent.action) {
            Intent.ACTION_MAIN -> handleLaunchExtras(intent)
            Intent.ACTION_VIEW -> handleAppLink(intent)
        }
    }

    companion object {
        const val HOST_ADJUST = "bundesliga.go.link"

        // <hostname>/bundesliga/videos?vid=<videoId>
        const val PATH_BUNDESLIGA_VIDEOS = "bundesliga/videos"
        const val PATH_BUNDESLIGA_ACCOUNT_ACTIVATION = "bundesliga/account/activate"
        /**
         * These callback paths start with a slash because they are matched with startsWith against
         * Uri.path, while the two above are matched with contains.
         */
        const val PATH_BUNDESLIGA_ACCOUNT_SIGNUP = "/signup/callback"
        const val PATH_BUNDESLIGA_ACCOUNT_LOGIN = "/login/callback"
        const val PATH_BUNDESLIGA_ACCOUNT_SSO = "/social_sso/callback"
        const val PATH_BUNDESLIGA_ACCOUNT_PROFILE_COMPLETION = "/completion/callback"

        const val QUERY_KEY_VIDEO_ID = "vid"
    }
}
