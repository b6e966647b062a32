/*
 * Builds the one preferences DataStore that Koin injects, stored in a file with a fixed name in
 * the app's preferences directory.
 */
@file:JvmName("PersistenceModuleKt")

package com.ixlalia.persistenceImpl

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStoreFile
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import org.koin.core.annotation.Single

private fun dataStoreFile(context: Context): File {
    return context.preferencesDataStoreFile(
        "dfl_preferences"
    )
}

/**
 * DataStore allows only one active instance per file, and marking this as a single Koin definition
 * keeps every injection on the same instance.
 */
@Single
fun provideDataStore(context: Context): DataStore<Preferences> =
    PreferenceDataStoreFactory.create(
        scope = CoroutineScope(Dispatchers.IO + SupervisorJob()),
        produceFile = { dataStoreFile(context) }
    )
