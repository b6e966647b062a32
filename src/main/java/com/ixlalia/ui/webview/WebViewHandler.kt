/*
 * Carries events from JavaScript in a web page into Kotlin. The page calls logEvent with an event
 * name and an optional JSON string, and the handling runs in a coroutine on the given scope. Names
 * matching a WebViewEvent value are re-emitted on a shared flow, and other names are ignored. The
 * SIGN_IN and SIGN_UP events also parse the JSON and may store a match or article target in the
 * shared deferred deeplink holder.
 */
package com.ixlalia.ui.webview

import android.webkit.JavascriptInterface
import com.ixlalia.ui.navigation.DeeplinkTarget
import com.ixlalia.ui.navigation.DeferredDeeplinkHolder
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

const val WEB_VIEW_EVENT = "dflWebviewEvent"

class WebViewHandler(
    private val scope: CoroutineScope,
    private val deferredDeeplinkHolder: DeferredDeeplinkHolder,
) {

    /**
     * With no replay, emit returns at once and the event is lost if nothing is collecting; with
     * collectors, it suspends until every collector has received it.
     */
    private val eventFlow: MutableSharedFlow<WebViewEvent> = MutableSharedFlow()
    val webViewEventType: SharedFlow<WebViewEvent> = eventFlow

    private fun dispatchEvent(event: String, data: String?) {
        // emit is suspending, so the work runs in a coroutine and logEvent returns without waiting
        // for it.
        scope.launch {
            when {
                event == WebViewEvent.FINISHED_LOADING.value -> {
                    eventFlow.emit(WebViewEvent.FINISHED_LOADING)
                }
                event == WebViewEvent.SIGN_IN.value -> {
                    eventFlow.emit(WebViewEvent.SIGN_IN)
                    data?.handlePayload()
                }
                event == WebViewEvent.SIGN_UP.value -> {
                    eventFlow.emit(WebViewEvent.SIGN_UP)
                    data?.handlePayload()
                }
            }
        }
    }

    private fun String.handlePayload() {
        // Malformed JSON, or JSON that parses to null, ends here and leaves the holder untouched.
        val payloadMap = runCatching { Gson().fromJson(this, Map::class.java) }.getOrNull() ?: return
        when {
            // liveticker is checked first, so a payload with both keys never reaches news, even
            // when the liveticker value is not an object.
            payloadMap.containsKey("liveticker") -> (payloadMap["liveticker"] as? Map<*, *>)?.let { handleMatchDeeplink(it) }
            payloadMap.containsKey("news") -> {
                val newsArguments = payloadMap["news"] as? Map<*, *>
                handleArticleDeeplink(newsArguments?.get("url") as? String)
            }
        }
    }

    private fun handleMatchDeeplink(arguments: Map<*, *>) {
        // Gson parses JSON numbers as Double, so IDs must arrive as JSON strings. For example,
        // matchId 5 becomes 5.0, the cast yields null and no target is stored.
        val competitionId = arguments["competitionId"] as? String
        val seasonId = arguments["seasonId"] as? String
        val matchDayId = arguments["matchdayId"] as? String
        val matchId = arguments["matchId"] as? String

        // A missing or non-string field keeps any earlier deferred target.
        if (competitionId != null && seasonId != null && matchDayId != null && matchId != null) {
            deferredDeeplinkHolder.deferredTarget =
                DeeplinkTarget.Match(
                    arguments = DeeplinkTarget.Match.MatchArguments(
                        seasonId = seasonId,
                        competitionId = competitionId,
                        matchDayId = matchDayId,
                        matchId = matchId,
                    )
                )
        }
    }

    private fun handleArticleDeeplink(url: String?) {
        if (url != null) {
            deferredDeeplinkHolder.deferredTarget =
                DeeplinkTarget.Article(
                    DeeplinkTarget.Article.ArticleArguments(
                        articleUrl = url,
                    )
                )
        }
    }

    @JavascriptInterface
    fun logEvent(event: String, data: String?) {
        dispatchEvent(event, data)
    }
}
