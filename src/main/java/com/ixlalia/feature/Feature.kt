/*
 * Lists the features whose availability isFeatureAvailable can check.
 */
package com.ixlalia.feature

enum class Feature {
    GOAL_CLIPS,
    MATCH_FACTS,
    RECOMMENDATIONS
}
