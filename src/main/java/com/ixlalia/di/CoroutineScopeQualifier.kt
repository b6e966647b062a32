/*
 * Its values are passed to Koin's named() to tell CoroutineScope bindings apart.
 */
package com.ixlalia.di

enum class CoroutineScopeQualifier {
    IO,
}
