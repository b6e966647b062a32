/*
 * Configures the app's Coil image loader. The Android context comes lazily from Koin. It sets a
 * memory cache of a quarter of available memory, a 50 MB disk cache in the app cache directory, no
 * crossfade and no logger.
 */
package com.ixlalia.ui

import android.content.Context
import coil.ImageLoader
import coil.ImageLoaderFactory
import coil.disk.DiskCache
import coil.memory.MemoryCache
import coil.request.CachePolicy
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ImageLoaderFactoryImpl : ImageLoaderFactory, KoinComponent {

    /**
     * The Koin lookup is deferred until the first builder asks for the context, so Koin must be
     * started before newImageLoader runs.
     */
    private val contextLazy = inject<Context>()

    private val context
        get() = contextLazy.value

    /**
     * The 0.25 fraction is applied by Coil to the memory it considers available to the app, not to
     * a fixed byte count.
     */
    private fun buildMemoryCache(): MemoryCache =
        MemoryCache.Builder(context)
            .maxSizePercent(0.25)
            .build()

    private fun buildDiskCache(): DiskCache =
        DiskCache.Builder()
            .directory(context.cacheDir.resolve("image_cache"))
            .maxSizeBytes(50 * 1024 * 1024) // 50MB
            .build()

    /**
     * Both caches are passed as function references, so Coil builds them when it first needs them
     * rather than here.
     */
    override fun newImageLoader(): ImageLoader =
        ImageLoader.Builder(context)
            .crossfade(false)
            .memoryCachePolicy(CachePolicy.ENABLED)
            .diskCachePolicy(CachePolicy.DISABLED)
            .networkCachePolicy(CachePolicy.ENABLED)
            .memoryCache(::buildMemoryCache)
            .diskCache(::buildDiskCache)
            .logger(null)
            .build()

}
