/*
 * Trigger sources, each paired with its lowercase string value.
 */
package com.ixlalia

enum class TriggerSource(val value: String) {
    HOME("home"),
    PUSH("push")
}
