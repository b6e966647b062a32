/*
 * Exception subclass that carries only a message string, with no cause or fields of its own.
 */
package com.ixlalia

class InvalidViewModelTypeException(s: String) : Exception(s)
