/*
 * An exception type with no message, no cause and no fields.
 */
package com.ixlalia.feature

class FeatureNotAvailableException : Exception()
