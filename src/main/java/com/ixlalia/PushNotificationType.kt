/*
 * Lists push notification categories, each paired with a string value; GENERAL is capitalised
 * while every other value is snake_case.
 */
package com.ixlalia

enum class PushNotificationType(val value: String) {

    GENERAL("General"),
    BREAKING_NEWS("breaking_news"),
    CLUB_NEWS("club_news"),
    MATCH_PUSHES("match_pushes"),
    GOALS("goals"),
    RED_CARDS("red_cards"),
    YELLOW_CARDS("yellow_cards"),
    LINE_UP("line_up"),
    HALFTIME_START_AND_ENDS("halftime_start_and_ends"),
    TUNE_IN_REMINDERS("tune_in_reminders"),
    MATCH_NEWS("match_news");
}
