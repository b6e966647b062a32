/*
 * Koin module that gathers the annotated definitions found by scanning this package.
 */
package com.ixlalia.common

import org.koin.core.annotation.ComponentScan

@ComponentScan
@org.koin.core.annotation.Module
class NetworkModule
