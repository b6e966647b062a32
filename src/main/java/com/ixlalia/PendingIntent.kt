/*
 * Closed set of actions to run later, each variant carrying only the codes or identifiers its
 * action needs, so a when over them can be exhaustive.
 */
package com.ixlalia

sealed class PendingIntent {
    data class Activation(val recoveryToken: String) : PendingIntent()

    data class Evrato(val eventId: String) : PendingIntent()

    data class Login(val code: String) : PendingIntent()

    data class SignUp(val code: String) : PendingIntent()

    /**
     * Carries no data, so one object serves every occurrence.
     */
    data object ProfileCompletion : PendingIntent()

    data class Video(
        val url: String,
        val mediaId: String // ID of the video
    ) : PendingIntent()

    data class Article(val contentUrl: String) : PendingIntent()

    data class SSO(val code: String) : PendingIntent()

    data class MatchCenter(val dayId: String, val matchId: String) : PendingIntent()
}
