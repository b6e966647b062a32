/*
 * Item type that names a club table by reference, with a window number and the club's id.
 */
package com.ixlalia.http.responsemodel.club

import com.ixlalia.http.responsemodel.home.BaseItemResponse

data class ClubTableItemResponse(val reference: String, val window: Int, val dflDatalibraryClubId: String) : BaseItemResponse()
