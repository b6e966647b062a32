package com.ixlalia.table

import com.ixlalia.Result
import com.ixlalia.model.Table
import com.ixlalia.repository.Repository
import kotlinx.coroutines.flow.Flow

/**
 * Use case that returns the table of a competition.
 * It invokes the repository function "tableItem"
 */
class GetTableUseCase constructor(private val repository: Repository) {

    /**
     * The id is passed through unchanged. Nothing is fetched until the returned Flow is collected.
     */
    fun execute(dflCompetitionId: String): Flow<Result<Table>> =
        repository.tableItem(dflCompetitionId)
}
