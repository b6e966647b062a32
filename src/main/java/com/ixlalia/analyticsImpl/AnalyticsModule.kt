/*
 * Koin module that registers the annotated components found by scanning its package.
 */
package com.ixlalia.analyticsImpl

import org.koin.core.annotation.ComponentScan
import org.koin.core.annotation.Module

@Module
@ComponentScan
class AnalyticsModule
