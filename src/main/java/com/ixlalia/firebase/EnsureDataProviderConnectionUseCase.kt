/*
 * Exposes one execute call that delegates to FirebaseService's database connection check.
 */
package com.ixlalia.firebase

class EnsureDataProviderConnectionUseCase(
    private val firebaseService: FirebaseService
) {

    fun execute() {
        firebaseService.ensureFirebaseDatabaseConnection()
    }
}
