/*
 * Holds only an empty class that has no members or logic.
 */
package org.koin.ksp.generated

class KoinDefComAmplitudeAndroidAmplitude
