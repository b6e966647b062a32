/*
 * Carries one table response: the entry and qualification lists are never null, while competition,
 * matchday, season, creation time and table type may be null.
 */
package com.ixlalia.firebase.responsemodel

import com.ixlalia.BaseResponseModel
import com.ixlalia.firebase.responsemodel.match.TableMatchDayResponse

data class TableResponse(
    val competition: CompetitionResponse?,
    val creationDateTime: String?,
    val entries: ArrayList<EntryResponse>,
    val qualifications: ArrayList<QualificationResponse>,
    val matchday: TableMatchDayResponse?,
    val season: TableSeasonResponse?,
    val tableType: String?
) : BaseResponseModel()
