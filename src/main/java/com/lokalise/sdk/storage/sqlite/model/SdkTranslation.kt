/*
 * Mutable translation record where every field has a default (empty strings, type 0), allowing a
 * no-argument constructor.
 */
package com.lokalise.sdk.storage.sqlite.model

internal data class SdkTranslation(
    var key: String = "",
    var value: String = "",
    var type: Int = 0,
    var langId: String = ""
)
