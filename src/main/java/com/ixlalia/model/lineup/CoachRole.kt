/*
 * Names coach roles: HEADCOACH, or UNKNOWN as the only other value.
 */
package com.ixlalia.model.lineup

enum class CoachRole { HEADCOACH, UNKNOWN }
