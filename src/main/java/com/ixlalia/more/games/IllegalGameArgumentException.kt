/*
 * An argument exception whose message comes from the constructor and is null by default.
 */
package com.ixlalia.more.games

class IllegalGameArgumentException(override val message: String? = null) :
    IllegalArgumentException()
