/*
 * Exposes whether the tutorial should show as a Flow read from preferences, which is true while
 * nothing is stored.
 */
package com.ixlalia.data.stories.usecases

import com.ixlalia.persistence.Preferences
import kotlinx.coroutines.flow.Flow
import org.koin.core.annotation.Provided
import org.koin.core.annotation.Single

@Single
class GetTutorialVisibilityUseCase(
    @Provided private val preferences: Preferences,
) {

    fun execute(): Flow<Boolean> = preferences.getBooleanValue(SHOULD_SHOW_TUTORIAL_KEY, true)
}
