/*
 * Builds a media filter string from an optional competition id plus club and player id lists,
 * skipping blank values. For example, competition C with clubs A and B gives
 * competitionId:C,scoreClubId:A,scoreClubId:B.
 */
package com.ixlalia.http

data class MediaFiltering(
    val competitionId: String = "",
    val scoreClubIds: List<String> = emptyList(),
    val playerIds: List<String> = emptyList()
) : JwPlayerQueryParams() {

    override fun toQuery(): String {
        val query = listOfNotNull(
            competitionId.ifBlank { null }?.let { "competitionId:$it" },
            filterAndJoin(scoreClubIds, "scoreClubId:", ",scoreClubId:"),
            filterAndJoin(playerIds, "scorePlayerId:", ",scorePlayerId:")
        )
        // If every field is empty or blank, the result is an empty string.
        return query
            .filterNot { it.isBlank() }
            .joinToString(",")
    }
}
