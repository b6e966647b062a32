/*
 * Mutable locale record whose defaults allow a no-argument constructor before fields are set.
 */
package com.lokalise.sdk.storage.sqlite.model

internal data class SdkLocale(
    var langId: String = "",
    var isDefault: Boolean = false
)
