/*
 * Lists four call-to-action kinds, with UNKNOWN as its own value.
 */
package com.ixlalia.model.home

enum class CtaType {
    WEBVIEW, EVRATO, EXTERNAL, UNKNOWN
}
