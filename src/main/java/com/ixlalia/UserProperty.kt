/*
 * Holds the string keys for user properties as compile-time constants, which the compiler inlines
 * at each use site.
 */
package com.ixlalia

object UserProperty {
    /**
     * The keys mix camelCase and snake_case; each string is used exactly as written.
     */
    const val USER_ID = "userid"
    const val USER_TIMEZONE = "timeZone"
    const val USER_LANGUAGE = "language"
    const val USER_YEAR_OF_BIRTH = "user_year_of_birth"
    const val USER_PRIVACY_POLICY = "privacyPolicy"
    const val USER_PUSH_NOTIFICATIONS = "pushNotifications"
    const val USER_PUSH_STATUS = "pushStatus"
    const val USER_NEWSLETTER = "user_newsletter"
    const val USER_FAVORITE_CLUB = "user_favorite_club"
    const val USER_PARTNER_OPT_IN = "user_partner_opt_in"
    const val USER_FOLLOW_ADDITIONAL_CLUBS = "user_follow_additional_clubs"
    const val USER_PUSH_NOTIFICATION_STATUS = "user_push_notification_status"
    const val USER_LOGIN_PROVIDER = "user_login_provider"
}
