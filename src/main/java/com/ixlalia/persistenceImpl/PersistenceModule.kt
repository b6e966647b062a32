/*
 * Declares a Koin module whose component scan collects the annotated definitions in this package
 * and below.
 */
package com.ixlalia.persistenceImpl

import org.koin.core.annotation.ComponentScan
import org.koin.core.annotation.Module

@Module
@ComponentScan
class PersistenceModule
