/*
 * Formation name paired with an added name part, both strings.
 */
package com.ixlalia.match.lineup

data class TacticalFormationName(val name: String, val nameAddition: String)
