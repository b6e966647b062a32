/*
 * Lets a stats chart take a Dye and apply its left and right colours.
 */
package com.ixlalia.match.stats.viewcomponents

import com.ixlalia.match.stats.Dye

interface Dyeable {
  fun setDye(dye: Dye)
}
