/*
 * Exception subclass that carries only a message string.
 */
package com.ixlalia.util

class UnknownJwtTokenSizeException(msg: String) : Exception(msg)
