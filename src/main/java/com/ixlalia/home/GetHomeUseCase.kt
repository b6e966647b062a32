/*
 * Loads home screen items from the repository and unwraps the Resource. It returns the data on
 * success and throws for every other status.
 */
package com.ixlalia.home

import com.ixlalia.DFLApplication
import com.ixlalia.Resource
import com.ixlalia.model.home.HomeItems
import com.ixlalia.repository.Repository

class GetHomeUseCase(
    private val repository: Repository
) {
    suspend fun execute(language: String, competition: DFLApplication.Companion.Competitions, refreshCache: Boolean): HomeItems {
        val resource = repository.getHomeItems(language, competition, refreshCache)
        return when (resource.status) {
            // If the error or the data is null, requireNotNull throws IllegalArgumentException
            // instead; a LOADING status counts as invalid here.
            Resource.Status.ERROR -> throw requireNotNull(resource.error)
            Resource.Status.SUCCESS -> requireNotNull(resource.data)
            Resource.Status.LOADING -> throw IllegalStateException()
        }
    }
}
