/*
 * Koin module that includes NetworkModule and scans this package for annotated components such as
 * StoriesApiImpl.
 */
package com.ixlalia.data.stories

import com.ixlalia.common.NetworkModule
import org.koin.core.annotation.ComponentScan
import org.koin.core.annotation.Module

@Module(includes = [NetworkModule::class])
@ComponentScan
class DataStoriesModule
