/*
 * Holds a table's season as a non-null id and name.
 */
package com.ixlalia.firebase.responsemodel

import com.ixlalia.BaseResponseModel

data class TableSeasonResponse(
    val id: String,
    val name: String
) : BaseResponseModel()
