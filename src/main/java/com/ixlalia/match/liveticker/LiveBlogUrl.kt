/*
 * Gives a live blog URL string its own type; JvmInline avoids a wrapper allocation where possible.
 */
package com.ixlalia.match.liveticker

@JvmInline
value class LiveBlogUrl(val value: String)
