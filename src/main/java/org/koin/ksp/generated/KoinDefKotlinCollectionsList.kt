/*
 * Declares a memberless class and no other code or state.
 */
package org.koin.ksp.generated

class KoinDefKotlinCollectionsList
