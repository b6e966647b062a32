/*
 * Media kinds, each paired with the fixed label string held in value.
 */
package com.ixlalia

public enum class MediaType(
	public val `value`: String,
) {
	ARTICLE("Article"),
	GOAL_CLIP("Goal Clip"),
	HORIZONTAL("Horizontal"),
	SHORT("Short"),
	TEASER("Teaser"),
	EVRATO("Evrato"),
}
