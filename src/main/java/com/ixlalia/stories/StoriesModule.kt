/*
 * Koin module that scans this package and includes DataStoriesModule's definitions.
 */
package com.ixlalia.stories

import com.ixlalia.data.stories.DataStoriesModule
import org.koin.core.annotation.ComponentScan
import org.koin.core.annotation.Module

@Module(includes = [DataStoriesModule::class])
@ComponentScan
class StoriesModule
