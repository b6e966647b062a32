package com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common

// The system events the default-event trackers report.
internal enum class SystemEvent {
    /**
     * Declaration order fixes the ordinals: APP_LAUNCH 0, APP_EXIT 1, APP_CRASH 2.
     */
    APP_LAUNCH,
    APP_EXIT,
    APP_CRASH,
}
