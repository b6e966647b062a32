/*
 * An enabled or disabled status, each mapped to its lowercase string value.
 */
package com.ixlalia

enum class UserPropertiesStatus(val value: String) {
    ENABLED("enabled"),
    DISABLED("disabled")
}
