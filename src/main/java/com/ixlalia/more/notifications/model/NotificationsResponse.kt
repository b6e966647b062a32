/*
 * Maps the server's notification JSON, reading its clubNews and matches lists into clubIds and
 * matchEvents.
 */
package com.ixlalia.more.notifications.model

import com.google.gson.annotations.SerializedName

data class NotificationsResponse(
	@SerializedName("breakingNews")
	val breakingNews: List<String>,
	@SerializedName("clubNews")
	val clubIds: List<String>,
	@SerializedName("matches")
	val matchEvents: List<String>
)
