package com.ixlalia.club.squad

import com.ixlalia.Result
import com.ixlalia.model.club.Squad
import com.ixlalia.repository.Repository

class GetSquadUseCase(
    private val repository: Repository
) {
    /**
     * get the squad of the provided DFL-DataLibrary Club Id
     *
     * @param dflDatalibraryClubId DFL-DataLibrary Club Id
     * @return Squad instance
     */
    suspend fun execute(dflDatalibraryClubId: String): Squad {
        // A failed Result is rethrown as its original throwable, so callers must catch exceptions
        // rather than inspect a Result.
        return when (val result = repository.getSquad(dflDatalibraryClubId)) {
            is Result.Success -> result.data
            is Result.Error -> throw result.throwable
        }
    }
}
