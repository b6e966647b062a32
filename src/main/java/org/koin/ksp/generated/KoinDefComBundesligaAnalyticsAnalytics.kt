/*
 * Defines an empty class and nothing else: no fields, no methods.
 */
package org.koin.ksp.generated

class KoinDefComBundesligaAnalyticsAnalytics
