package com.ixlalia.util

import android.os.Bundle

/**
 * The value of [key] (a Parcelable or Serializable argument) as a [T], or null when it is absent.
 */
@Suppress("DEPRECATION")
fun <T> Bundle.getConverted(key: String, type: Class<T>): T? = get(key)?.let { type.cast(it) }

inline fun <reified T> Bundle.getConverted(key: String): T? = getConverted(key, T::class.java)
