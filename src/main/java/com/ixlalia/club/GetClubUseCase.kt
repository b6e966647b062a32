/*
 * Unwraps the repository's club lookup: a success yields the club, and an error rethrows its
 * throwable, which loadClub turns into an error state.
 */
package com.ixlalia.club

import com.ixlalia.Result
import com.ixlalia.model.club.Club
import com.ixlalia.repository.Repository

class GetClubUseCase(
    private val repository: Repository
) {

    suspend fun execute(language: String, clubId: String): Club =
        when (val result = repository.getClubById(language, clubId)) {
            is Result.Success -> result.data
            is Result.Error -> throw result.throwable
        }
}
