/*
 * Names the integer consent codes OneTrust returns: 1 given, 0 refused, -1 not collected.
 */
package com.ixlalia.privacy.provider

enum class ConsentStatus(val value: Int) {
    GIVEN(1),
    NOT_GIVEN(0),
    NOT_COLLECTED(-1)
}
