/*
 * An exception type with no fields or message of its own.
 */
package com.ixlalia

class HadToReinitializeWhenReturningToAppException : Exception()
