package com.ixlalia.viewcomponents

/** Representing one cell of timeline */
open class ItemCell
