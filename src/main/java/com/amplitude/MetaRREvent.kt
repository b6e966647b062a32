/*
 * Meta replay event whose data map carries href, width and height, stamped with the given
 * timestamp and time offset.
 */
package com.amplitude

internal class MetaRREvent(
    width: Int,
    height: Int,
    timestamp: Long,
    href: String,
    timeOffset: Long
) : RREvent(
    type = RRWebEventType.Meta.value,
    timestamp = timestamp,
    data = mapOf(
        "href" to href,
        "width" to width,
        "height" to height
    ),
    timeOffset = timeOffset
)
