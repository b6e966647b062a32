/*
 * Registers preference storage with Koin. DataStorePreferences is a singleton that is also exposed
 * as Preferences, and the DataStore comes from provideDataStore.
 */
@file:JvmName("PersistenceModuleGencom_bundesliga_persistenceimplKt")

package org.koin.ksp.generated

import androidx.datastore.core.DataStore
import com.ixlalia.persistence.Preferences
import com.ixlalia.persistenceImpl.DataStorePreferences
import com.ixlalia.persistenceImpl.PersistenceModule
import com.ixlalia.persistenceImpl.provideDataStore
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module

val PersistenceModule.module: Module
  get() = com_ixlalia_persistenceimpl_PersistenceModule

val com_ixlalia_persistenceimpl_PersistenceModule: Module
  get() = module {
    single<DataStorePreferences> { DataStorePreferences(get()) } bind Preferences::class
    // Without a type argument, the definition takes its type from provideDataStore's return type,
    // and bind also makes it resolvable by the DataStore class.
    single { provideDataStore(get()) } bind DataStore::class
  }
