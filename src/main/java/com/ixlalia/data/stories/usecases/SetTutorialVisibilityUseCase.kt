/*
 * Stores false under the shared tutorial key, so the visibility Flow then reports false instead of
 * its true default.
 */
package com.ixlalia.data.stories.usecases

import com.ixlalia.persistence.Preferences
import org.koin.core.annotation.Provided
import org.koin.core.annotation.Single

@Single
class SetTutorialVisibilityUseCase(
    @Provided private val preferences: Preferences,
) {

    suspend fun execute() {
        preferences.setBooleanValue(SHOULD_SHOW_TUTORIAL_KEY, false)
    }
}
