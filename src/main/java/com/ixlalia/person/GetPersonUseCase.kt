/*
 * Looks up one person by id and language in the repository. It returns the person on success and
 * throws the error's throwable otherwise.
 */
package com.ixlalia.person

import com.ixlalia.Result
import com.ixlalia.model.person.Person
import com.ixlalia.repository.Repository

class GetPersonUseCase(private val repository: Repository) {

    suspend fun execute(language: String, personId: String): Person = when (val result = repository.getPersonById(language, personId)) {
        is Result.Success -> result.data
        is Result.Error -> throw result.throwable
    }
}
