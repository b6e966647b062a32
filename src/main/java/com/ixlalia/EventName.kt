/*
 * String constants naming user interactions: playback, navigation, sharing, club selection, login,
 * signup, onboarding and legal-page views. Each member is a const val, so its value is inlined
 * wherever it is referenced. Changing a string therefore changes every event emitted under it,
 * while renaming a constant leaves the emitted values unchanged.
 */
package com.ixlalia

object EventName {

    const val VIDEO_PLAY = "video_play"

    const val NAVIGATE_BACK = "navigate_back"

    const val SCREEN_VIEW = "screen_view"

    const val ARTICLE_VIEW = "article_view"

    const val SOCIAL_SHARE = "social_share"

    const val GAME_CLICK = "game_click"

    const val LIVESTREAM_START = "livestream_start"

    const val GAME_START = "game_start"

    const val GAME_SHARE = "game_share"

    const val FAVORITE_CLUB_SELECT = "favorite_club_select"

    const val ADDITIONAL_CLUB_SELECT = "additional_club_select"

    const val PROFILE_DELETE = "profile_delete"

    const val PUSH_NOTIFICATION_ACTIVATE = "push_notification_activate"

    const val OUTBOUND_CLICK = "outbound_click"

    const val TEASER_CLICK = "teaser_click"

    const val HORIZONTAL_TABLE_CLUB_CLICK = "horizontal_table_club_click"

    const val HORIZONTAL_TABLE_FULL_CLICK = "horizontal_table_full_click"

    const val LOGIN_START = "login_start"

    const val LOGIN_SUCCESS = "login_success"

    const val LOGIN_OPTION_SELECT = "login_option_select"

    const val SIGNUP_START = "signup_start"

    const val SIGNUP_OPTION_SELECT = "signup_option_select"

    const val SIGNUP_SUCCESS = "signup_success"

    const val ONBOARDING_START = "onboarding_start"

    const val ONBOARDING_SKIP = "onboarding_skip"

    /**
     * Unlike the other multi-word values, this one has no underscore between event and promotion,
     * so it must be matched exactly as written.
     */
    const val EVENTPROMOTION_CLICK = "eventpromotion_click"

    const val PRIVACY_POLICY = "privacy_policy"

    const val TERMS_OF_SERVICE = "terms_of_service"

    const val COMPETITION_SWITCH = "competition_switch"

}
