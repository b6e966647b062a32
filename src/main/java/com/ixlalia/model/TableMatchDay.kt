/*
 * Holds only a matchday's id and name as two plain strings.
 */
package com.ixlalia.model

data class TableMatchDay(val id: String, val name: String) : BaseModel()
