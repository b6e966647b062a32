/*
 * Builds plain-text ACTION_SEND intents for articles, games, Evrato events and video clips, each
 * wrapped in a system chooser with no title, and rewrites article URLs between app deep-link and
 * web forms. formatArticleUrl turns a deep link into a webview URL. createArticleShareIntent turns
 * such a URL into a www link, using a JSON string resource that maps the first path segment to a
 * title. Video clip links are assembled from the clip's language, competition, type and mediaId,
 * plus UTM parameters whose language comes from the application instance.
 */
package com.ixlalia.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.annotation.StringRes
import com.ixlalia.DFLApplication
import com.ixlalia.home.VideoClip
import com.ixlalia.ui.R
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject

object ShareUtils {

    fun createArticleShareIntent(context: Context, articleUrl: String?): Intent? {
        articleUrl ?: return null

        val articlesApiJsonObject = Json.parseToJsonElement(
            string = context.getString(R.string.article_url_parameter)
        ).jsonObject
        // Takes the first path segment as the lookup key, so the URL must have at least one
        // segment.
        val editorialId = Uri.parse(articleUrl).pathSegments[0]
        val editorialTitle =
            articlesApiJsonObject[editorialId].toString().replace("\"", "")
        // Formatted url ready for sharing
        val wwwShareUrl = articleUrl.replace("webview", "www")
        val articleShareUrlForLive = wwwShareUrl.replaceFirst(
            "editorial", editorialTitle
        )
        val intentData = "${context.getString(R.string.sharingMessage_articles)} $articleShareUrlForLive"

        val intent = Intent()
        intent.apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, intentData)
            type = "text/plain"
        }

        return Intent.createChooser(intent, null)
    }

    /**
     * Creates an intent for sharing a game.
     *
     * @param context context from which the intent is created
     * @param shareText string resource id containing the text to share
     * @param shareUrl string resource id containing the url to get to the game information
     * @return share intent
     */
    fun createGameShareIntent(
        context: Context,
        @StringRes shareText: Int,
        @StringRes shareUrl: Int
    ): Intent? {
        val text = context.getString(shareText)
        val url = context.getString(shareUrl)

        val intentData = "$text $url"
        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        intent.putExtra(Intent.EXTRA_TEXT, intentData)
        intent.type = "text/plain"

        return Intent.createChooser(intent, null)
    }

    fun createEvratoShareIntent(url: String?, message: String?): Intent? {
        url ?: return null

        // The message comes first and the URL goes on the next line. A null URL yields no intent.
        val shareMessage = "$message\n$url"
        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        intent.putExtra(Intent.EXTRA_TEXT, shareMessage)
        intent.type = "text/plain"
        return Intent.createChooser(intent, null)
    }

    /**
     * Creates an Intent for a [VideoClip]
     */
    fun createVideoClipShareIntent(context: Context, videoClip: VideoClip): Intent? {
        // A null or empty URL means nothing can be shared, so no intent is returned.
        val videoClipShareUrl = videoClip.buildVideoClipUrl() ?: return null
        if (videoClipShareUrl.isEmpty()) return null

        // Goal clips put the player names into the format string, while the other clips use a
        // fixed message.
        val message = when (videoClip) {
            is VideoClip.DefaultClip, is VideoClip.RecommendedClip ->
                context.getString(R.string.sharingMessage_defaultVideos) + " $videoClipShareUrl"
            is VideoClip.GoalClip -> context.getString(
                R.string.sharingMessage_goalClips,
                videoClip.playerNames
            ) + " $videoClipShareUrl"
        }

        val intent = Intent()
        intent.apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, message)
            type = "text/plain"
        }
        return Intent.createChooser(intent, null)
    }

    /**
     * Format an article url from an app deep link to a valid Web URL
     */
    fun formatArticleUrl(url: String): String {
        val uri = Uri.parse(url)
        val host = uri.host
            ?.replaceFirst(oldValue = "www", newValue = "webview")
            ?.replaceFirst("amp", "webview")
            ?.replaceFirst("league.go.example", Uri.parse("https://webview.league.example/").host ?: "operator.example")
        val path = uri.path?.replaceFirst(
            /* oldValue = */ "/${uri.pathSegments[1]}/",
            /* newValue = */ "/editorial/"
        )?.replaceFirst(
            /* oldValue = */"${uri.pathSegments[2]}/",
            /* newValue =*/ ""
        )
        return "${uri.scheme?.replaceFirst(oldValue = "bundesligapp", newValue = "https")}://$host$path"
    }

    /**
     * Formats a [VideoClip] url for sharing
     */
    private fun VideoClip.buildVideoClipUrl(): String? {
        // Avoid building a url without the vid query param
        if (mediaId.isEmpty()) return null

        return StringBuilder().apply {
            append("https://www.league.example/")
            // A null or empty language falls back to "en".
            append(language?.takeIf { it.isNotEmpty() } ?: "en")

            // A null or blank competitionId falls back to BUNDESLIGA.
            when (
                competitionId?.takeIf { it.isNotBlank() }?.let {
                    DFLApplication.Companion.Competitions.fromCompetitionId(it)
                } ?: DFLApplication.Companion.Competitions.BUNDESLIGA
            ) {
                DFLApplication.Companion.Competitions.BUNDESLIGA -> {
                    append("/bundesliga")
                }
                DFLApplication.Companion.Competitions.BUNDESLIGA2 -> {
                    append("/2bundesliga")
                }
            }

            when (this@buildVideoClipUrl) {
                is VideoClip.DefaultClip, is VideoClip.RecommendedClip -> {
                    append("/videos")
                    append("?vid=$mediaId")
                }
                is VideoClip.GoalClip -> {
                    append("/videos")
                    append("/goals?vid=$mediaId")
                }
            }
            append("&utm_source=link")
            append("&utm_medium=referral")
            append("&utm_term=${getUtmLanguageParam()}")
            append("&utm_content=video")
        }.toString()
    }

    /**
     * Maps app supported languages with utm_term language param
     */
    private fun getUtmLanguageParam(): String {
        // Reads the application's detected language instead of the clip's, so utm_term can differ
        // from the language in the path. Languages not listed map to english.
        return when (DFLApplication.getInstance().detectedLanguage) {
            "es" -> "spanish"
            "de" -> "german"
            else -> "english"
        }
    }
}
