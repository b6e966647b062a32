/*
 * An Exception subclass that only carries a message about an unrecognised cell type.
 */
package com.ixlalia

class UnknownCellTypeException(message: String) : Exception(message)
