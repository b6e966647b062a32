/*
 * Exception for when the hub returns no playlist links.
 */
package com.ixlalia.videos.hub

class EmptyPlaylistUrlException : Exception("Playlist url cannot be empty or null")
