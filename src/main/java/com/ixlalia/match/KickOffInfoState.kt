/*
 * Pairs a kickoff display type with its label text, which is empty by default.
 */
package com.ixlalia.match

data class KickOffInfoState(val type: KickOffType, val label: String = "")
