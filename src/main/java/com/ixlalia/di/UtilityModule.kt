/*
 * Supplies the JVM default Locale fresh on each injection, and the default TimeZone once for each
 * container.
 */
package com.ixlalia.di

import java.util.Locale
import java.util.TimeZone
import org.koin.dsl.module

val utilityModule = module {

  factory<Locale> {
    Locale.getDefault()
  }

  single<TimeZone> { TimeZone.getDefault() }
}
