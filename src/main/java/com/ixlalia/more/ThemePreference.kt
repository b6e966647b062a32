/*
 * Lists the three theme choices: always dark, always light, or follow the system setting.
 */
package com.ixlalia.more

enum class ThemePreference {
    DARK_MODE_ALWAYS_ON,
    LIGHT_MODE_ALWAYS_ON,
    FOLLOW_SYSTEM
}
