package com.ixlalia

/**
 * Base of the cells that the adapters' delegates show.
 */
abstract class Cell
