/*
 * Builds the Koin module for the stories data layer. It first pulls in the network module's
 * definitions, then registers the stories API, repository and three use cases as singletons. Each
 * definition gets its one constructor argument from get().
 */
@file:JvmName("DataStoriesModuleGencom_bundesliga_data_storiesKt")

package org.koin.ksp.generated

import com.ixlalia.common.NetworkModule
import com.ixlalia.data.stories.DataStoriesModule
import com.ixlalia.data.stories.api.StoriesApi
import com.ixlalia.data.stories.api.StoriesApiImpl
import com.ixlalia.data.stories.repository.StoriesRepository
import com.ixlalia.data.stories.usecases.GetStoriesByIdsUseCase
import com.ixlalia.data.stories.usecases.GetTutorialVisibilityUseCase
import com.ixlalia.data.stories.usecases.SetTutorialVisibilityUseCase
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module

val DataStoriesModule.module: Module
  get() = com_ixlalia_data_stories_DataStoriesModule

/**
 * A custom getter, so every read builds a new Module object.
 */
val com_ixlalia_data_stories_DataStoriesModule: Module
  get() = module {
    includes(NetworkModule().module)
    // bind lets a request for StoriesApi return this same singleton.
    single<StoriesApiImpl> { StoriesApiImpl(get()) } bind StoriesApi::class
    single<StoriesRepository> { StoriesRepository(get()) }
    single<GetStoriesByIdsUseCase> { GetStoriesByIdsUseCase(get()) }
    single<GetTutorialVisibilityUseCase> { GetTutorialVisibilityUseCase(get()) }
    single<SetTutorialVisibilityUseCase> { SetTutorialVisibilityUseCase(get()) }
  }
