/*
 * Turns the repository's profile resource stream into a plain stream of profile bodies, mapping
 * errors to null.
 */
package com.ixlalia.onboarding.favoriteclub

import com.ixlalia.Resource
import com.ixlalia.account.model.ProfileResponseBody
import com.ixlalia.repository.Repository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetOktaProfileUseCase(
    private val repository: Repository,
) {
    fun execute(): Flow<ProfileResponseBody?> = flow {
        repository.getOktaProfile().collect { result ->
            when (result.status) {
                // Loading updates are dropped, so collectors only see final outcomes.
                Resource.Status.LOADING -> {}
                // A success without data emits nothing.
                Resource.Status.SUCCESS -> result.data?.let { emit(it) }
                Resource.Status.ERROR -> emit(null)
            }
        }
    }
}
