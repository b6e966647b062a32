/*
 * Exception subclass with no constructor arguments, so it carries no message or cause.
 */
package com.ixlalia.util

class InvalidViewTypeException : Exception()
