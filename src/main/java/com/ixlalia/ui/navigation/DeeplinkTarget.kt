package com.ixlalia.ui.navigation

import android.net.Uri
import android.os.Bundle
import androidx.navigation.NavDeepLinkRequest

sealed class DeeplinkTarget(private val path: String) {

    internal fun buildDeeplinkRequest(
        builder: Uri.Builder.() -> Unit = {}
    ): NavDeepLinkRequest {
        return NavDeepLinkRequest.Builder.fromUri(
            Uri.Builder()
                .scheme("bundesliga")
                .authority("app")
                .path(path)
                .apply(builder)
                .build()
        ).build()
    }

    /**
     * This is a getter in every subclass shown, so each access builds a fresh request from the
     * current arguments rather than returning a cached one.
     */
    abstract val deeplink: NavDeepLinkRequest

    class Article(private val arguments: ArticleArguments) : DeeplinkTarget(PATH) {
        override val deeplink: NavDeepLinkRequest
            get() = buildDeeplinkRequest {
                // Uri.Builder.appendPath encodes the whole value as one segment, so slashes in the
                // article URL do not split it into several path parts.
                appendPath(arguments.articleUrl)

                // Each optional field adds its query parameter only when it is non-null; a null
                // field leaves its key out of the URI entirely.
                arguments.mediaId?.also {
                    appendQueryParameter(MEDIA_ID_QUERY_PARAM_KEY, it)
                }

                arguments.mediaTitle?.also {
                    appendQueryParameter(MEDIA_TITLE_QUERY_PARAM_KEY, it)
                }

                arguments.mediaType?.also {
                    appendQueryParameter(MEDIA_TYPE_QUERY_PARAM_KEY, it)
                }

                arguments.triggerSource?.also {
                    appendQueryParameter(TRIGGER_SOURCE_PARAM_KEY, it)
                }
            }

        data class ArticleArguments(
            val articleUrl: String,
            val mediaId: String? = null,
            val mediaTitle: String? = null,
            val mediaType: String? = null,
            val triggerSource: String? = null
        ) : DeeplinkArguments

        companion object {
            const val PATH = "article"
            const val TRIGGER_SOURCE_PARAM_KEY = "triggerSource"
            const val MEDIA_TITLE_QUERY_PARAM_KEY = "mediaTitle"
            const val MEDIA_TYPE_QUERY_PARAM_KEY = "mediaType"
            const val MEDIA_ID_QUERY_PARAM_KEY = "mediaId"
        }
    }

    class MatchDay(private val arguments: MatchDayArguments) : DeeplinkTarget(PATH) {
        override val deeplink: NavDeepLinkRequest
            get() = buildDeeplinkRequest {
                // All three ids are required, so these keys are always present, and
                // windowMode=MODAL is appended to every match-day link.
                appendQueryParameter(COMPETITION_ID_PARAM_KEY, arguments.competitionId)
                appendQueryParameter(MATCH_DAY_ID_PARAM_KEY, arguments.matchDayId)
                appendQueryParameter(SEASON_ID_PARAM_KEY, arguments.seasonId)
                appendQueryParameter("windowMode", "MODAL")
            }

        data class MatchDayArguments(
            val competitionId: String,
            val matchDayId: String,
            val seasonId: String
        ) : DeeplinkArguments

        companion object {
            const val PATH = "matchday"

            const val MATCH_DAY_ID_PARAM_KEY = "matchDayId"
            const val COMPETITION_ID_PARAM_KEY = "competitionId"
            const val SEASON_ID_PARAM_KEY = "seasonId"
        }
    }

    class Table : DeeplinkTarget(PATH) {

        override val deeplink: NavDeepLinkRequest
            get() = buildDeeplinkRequest()

        companion object {
            const val PATH = "table"
        }
    }

    class VideoHub : DeeplinkTarget(PATH) {

        override val deeplink: NavDeepLinkRequest
            get() = buildDeeplinkRequest {
                // VideoHub has no arguments; its link differs from a bare one only by the fixed
                // windowMode=MODAL parameter.
                appendQueryParameter("windowMode", "MODAL")
            }

        companion object {
            const val PATH = "videohub"
        }
    }

    class Games(private val arguments: GamesArguments) : DeeplinkTarget(PATH) {

        override val deeplink: NavDeepLinkRequest
            get() = buildDeeplinkRequest {
                appendQueryParameter(OKTA_ACCESS_TOKEN_PARAM_KEY, arguments.oktaAccessToken)
            }

        data class GamesArguments(
            val oktaAccessToken: String?,
        ) : DeeplinkArguments

        companion object {
            const val PATH = "games"
            const val OKTA_ACCESS_TOKEN_PARAM_KEY = "oktaAccessToken"
        }
    }

    class Match(private val arguments: MatchArguments) : DeeplinkTarget(PATH) {

        override val deeplink: NavDeepLinkRequest
            get() = buildDeeplinkRequest {
                // Parameters are appended in this fixed order, which differs from the field order
                // of MatchArguments.
                appendQueryParameter(MATCH_ID_QUERY_PARAM_KEY, arguments.matchId)
                appendQueryParameter(SEASON_ID_QUERY_PARAM_KEY, arguments.seasonId)
                appendQueryParameter(
                    COMPETITION_ID_QUERY_PARAM_KEY,
                    arguments.competitionId
                )
                appendQueryParameter(
                    MATCH_DAY_ID_QUERY_PARAM_KEY,
                    arguments.matchDayId
                )
            }

        data class MatchArguments(
            val seasonId: String,
            val competitionId: String,
            val matchDayId: String,
            val matchId: String
        ) : DeeplinkArguments

        companion object {
            const val PATH = "match"
            const val MATCH_ID_QUERY_PARAM_KEY = "matchId"
            const val SEASON_ID_QUERY_PARAM_KEY = "seasonId"
            const val COMPETITION_ID_QUERY_PARAM_KEY = "competitionId"
            const val MATCH_DAY_ID_QUERY_PARAM_KEY = "matchDayId"
        }
    }

    class Evrato(private val arguments: EvratoArguments) : DeeplinkTarget(PATH) {

        override val deeplink: NavDeepLinkRequest
            get() = buildDeeplinkRequest {
                // The single eventId is the only query parameter this target adds.
                appendQueryParameter(EVENT_ID_QUERY_PARAM_KEY, arguments.eventId)
            }

        data class EvratoArguments(
            val eventId: String
        ) : DeeplinkArguments

        companion object {
            const val PATH = "evrato"
            const val EVENT_ID_QUERY_PARAM_KEY = "eventId"
        }
    }

    class Stories(private val arguments: StoriesArguments) : DeeplinkTarget("home/stories") {

        override val deeplink: NavDeepLinkRequest
            get() = buildDeeplinkRequest {
                appendPath(arguments.activeStoryId)
                appendQueryParameter(
                    "storyIds",
                    arguments.storyIds.joinToString(",")
                )
                appendQueryParameter("oktaAccessToken", arguments.oktaAccessToken)
            }

        data class StoriesArguments(
            val activeStoryId: String,
            val storyIds: List<String>,
            val oktaAccessToken: String
        ) : DeeplinkArguments

        companion object {
            /**
             * Returns null when the bundle is null or when either activeStoryId or storyIds is
             * missing. A missing token does not cause null; it falls back to an empty string.
             */
            fun getArguments(args: Bundle?): StoriesArguments? {
                val activeStoryId = args?.getString("activeStoryId")
                val storyIds = args?.getString("storyIds")?.split(",")
                val oktaAccessToken = args?.getString("oktaAccessToken") ?: ""

                return if (activeStoryId != null && storyIds != null) {
                    StoriesArguments(activeStoryId, storyIds, oktaAccessToken)
                } else {
                    null
                }
            }
        }
    }

    companion object

}
