/*
 * Models one broadcaster entry with four logo strings, a nested LinkResponse, a numeric id, a name
 * and a match id string; no field here is nullable.
 */
package com.ixlalia.http.responsemodel

import com.ixlalia.BaseResponseModel

data class BroadcasterResponse(
    val logo: String,
    val logoCategory: String,
    val logoDark: String,
    val logoCategoryDark: String,
    val link: LinkResponse,
    val broadcasterId: Int,
    val broadcasterName: String,
    val dflDatalibraryMatchId: String,
) : BaseResponseModel ()
