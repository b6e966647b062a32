package com.ixlalia.util

import java.util.Date

/** True while the season has not begun: [now] lies before this first-matchday start. */
fun Date.isInPreSeasonState(now: Date = Date()): Boolean = now.before(this)
