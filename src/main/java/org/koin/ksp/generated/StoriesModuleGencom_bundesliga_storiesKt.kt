/*
 * Defines a Koin module that includes the data-layer stories module and registers a
 * StoriesViewModel factory; the StoriesModule extension at the end returns it.
 */
package org.koin.ksp.generated

import app.stories.StoriesViewModel
import com.ixlalia.analytics.Analytics
import com.ixlalia.data.stories.DataStoriesModule
import com.ixlalia.data.stories.usecases.GetStoriesByIdsUseCase
import com.ixlalia.data.stories.usecases.GetTutorialVisibilityUseCase
import com.ixlalia.data.stories.usecases.SetTutorialVisibilityUseCase
import com.ixlalia.stories.StoriesModule
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The custom getter builds a new Module on every read rather than caching one.
 */
public val com_ixlalia_stories_StoriesModule: Module
    get() = module {
        includes(DataStoriesModule().module)
        // Both caller parameters are looked up by type and are null if not passed; the other four
        // dependencies are resolved from the container with no qualifier.
        viewModel { params -> StoriesViewModel(params.getOrNull<List<String>>(), params.getOrNull<String>(), get<Analytics>(null, null), get<GetStoriesByIdsUseCase>(null, null), get<GetTutorialVisibilityUseCase>(null, null), get<SetTutorialVisibilityUseCase>(null, null)) }
    }

public fun StoriesModule.getModule(): Module = com_ixlalia_stories_StoriesModule
