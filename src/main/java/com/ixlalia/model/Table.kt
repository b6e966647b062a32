/*
 * Pairs a list of TableRow entries with a list of Qualification entries.
 */
package com.ixlalia.model

data class Table(val entries: List<TableRow>, val qualifications: List<Qualification>) :
    BaseModel()
