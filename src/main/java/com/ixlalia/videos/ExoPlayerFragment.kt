package com.ixlalia.videos

import android.net.Uri
import android.view.View
import androidx.core.view.isVisible
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.MimeTypes
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.analytics.PlaybackStatsListener
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import com.ixlalia.DFLApplication
import com.ixlalia.DFLFragment
import com.ixlalia.EventName
import com.ixlalia.MediaType
import com.ixlalia.Property
import com.ixlalia.R
import com.ixlalia.TriggerName
import com.ixlalia.home.VideoClip
import com.ixlalia.videos.livestream.LiveStreamErrorPolicy

/**
 * A screen that plays videos with media3's ExoPlayer: the clips of a playlist ([loadPlaylist],
 * [playMediaItem]) or one DRM-protected stream ([playDrmMediaItem]). The subclass puts [exoPlayer]
 * into its PlayerView and releases it when the screen goes.
 */
abstract class ExoPlayerFragment : DFLFragment() {

    /**
     * Built on first use, which must come after the fragment is attached, since requireContext()
     * throws before that.
     */
    protected val exoPlayer: ExoPlayer by lazy { ExoPlayer.Builder(requireContext()).build() }

    /** Collects how long the clips were watched; the subclass adds it to [exoPlayer]. */
    protected val playbackStatsListener = PlaybackStatsListener(false, null)

    protected var playerMuted = false
    protected var volumeBeforeMute = 1f

    /** The item the player is on; kept while the playlist is loaded anew. */
    protected var currentMediaItem: MediaItem? = null
        private set

    private var playerUi: PlayerUi? = null

    // The item the player was on when the playlist was last loaded anew (null the first time)
    private var resumeMediaId: String? = null

    fun setPlayerUi(playerUi: PlayerUi) {
        this.playerUi = playerUi
    }

    /** Shows or hides the app's toolbar (the back button) over the player. */
    protected fun showModalToolBar(show: Boolean) {
        requireActivity().findViewById<View>(R.id.toolbar)?.isVisible = show
    }

    /** Gives the player one media item per clip, in playlist order. */
    protected fun loadPlaylist(clips: List<VideoClip>) {
        // Recorded before the new items replace the old ones, so playMediaItem can go back to the
        // same clip.
        resumeMediaId = currentMediaItem?.mediaId
        val items = clips.map { it.toMediaItem() }
        // -1 when the old clip is not in the new list, so that case starts at the first item's
        // default position.
        val resumeIndex = items.indexOfFirst { it.mediaId == resumeMediaId }
        if (resumeMediaId != null && resumeIndex >= 0) {
            // The clip is still there, so the playlist keeps both the clip and the playback
            // position.
            exoPlayer.setMediaItems(items, resumeIndex, exoPlayer.currentPosition)
        } else {
            exoPlayer.setMediaItems(items)
        }
    }

    /**
     * Starts playing the playlist given to [loadPlaylist] at the clip the player was on before (when
     * the playlist was loaded anew), else at the clip [mediaId], else at the first clip.
     */
    protected fun playMediaItem(clips: List<VideoClip>, mediaId: String) {
        if (clips.isEmpty()) return
        val startId = resumeMediaId?.takeIf { id -> clips.any { it.mediaId == id } } ?: mediaId
        // An id that matches no clip gives -1, which becomes 0, the first clip.
        val index = clips.indexOfFirst { it.mediaId == startId }.coerceAtLeast(0)
        // Seeking with C.TIME_UNSET goes to the default position, so the seek is skipped when
        // resuming the clip already current, keeping the position from loadPlaylist.
        if (startId != resumeMediaId || exoPlayer.currentMediaItemIndex != index) {
            exoPlayer.seekTo(index, C.TIME_UNSET)
        }
        exoPlayer.prepare()
        exoPlayer.playWhenReady = true
        updateCurrentMediaItem(exoPlayer.getMediaItemAt(index))
    }

    /** Plays the DASH stream at [url], its Widevine licence asked for at [licenseServerUrl] with [drmToken]. */
    protected fun playDrmMediaItem(url: String, drmToken: String, licenseServerUrl: String) {
        val mediaItem = MediaItem.Builder()
            .setMediaId(url)
            .setUri(url)
            .setMimeType(MimeTypes.APPLICATION_MPD)
            .setDrmConfiguration(
                MediaItem.DrmConfiguration.Builder(C.WIDEVINE_UUID)
                    .setLicenseUri(licenseServerUrl)
                    .setLicenseRequestHeaders(mapOf(DRM_TOKEN_HEADER to drmToken))
                    .build()
            )
            .build()
        val mediaSource = DefaultMediaSourceFactory(requireContext())
            .setLoadErrorHandlingPolicy(LiveStreamErrorPolicy())
            .createMediaSource(mediaItem)
        // The single source replaces whatever playlist the player had.
        exoPlayer.setMediaSource(mediaSource)
        exoPlayer.prepare()
        exoPlayer.playWhenReady = true
        updateCurrentMediaItem(mediaItem)
    }

    /** The player has moved on to [mediaItem]: remembers it and tells the controls its index. */
    protected fun updateCurrentMediaItem(mediaItem: MediaItem) {
        currentMediaItem = mediaItem
        playerUi?.onVideoIndexIdAvailable(exoPlayer.currentMediaItemIndex)
    }

    /** Sends the video-play event of the item the player is on (nothing when it never got one). */
    protected fun trackCurrentVideoPlayFinish(
        durationMillis: Int?,
        mediaType: MediaType,
        playlistUrl: String?,
        screenName: String,
        triggerName: TriggerName,
        mediaPosition: Int,
        sharedLinkUrl: String?,
    ) {
        val item = currentMediaItem ?: return
        // The "null" string counts as no shared link, so playlistUrl is used instead.
        val source = sharedLinkUrl?.takeUnless { it == NULL_ARGUMENT } ?: playlistUrl
        val properties = buildMap {
            put(Property.SCREEN_NAME, screenName)
            put(Property.MEDIA_ID, item.mediaId)
            // An item with no title sends an empty title rather than leaving the property out.
            put(Property.MEDIA_TITLE, item.mediaMetadata.title?.toString().orEmpty())
            put(Property.MEDIA_TYPE, mediaType.value)
            put(Property.MEDIA_POSITION, mediaPosition.toString())
            put(Property.TRIGGER_NAME, triggerName.value)
            // Whole seconds, rounded down: 95500 ms is sent as "95".
            durationMillis?.let { put(Property.MEDIA_LENGTH, (it / 1000).toString()) }
            source?.let { put(Property.MEDIA_SOURCE, it) }
        }
        DFLApplication.instance.trackingManager?.logWebEvent(EventName.VIDEO_PLAY, properties)
    }

    private fun VideoClip.toMediaItem(): MediaItem = MediaItem.Builder()
        .setMediaId(mediaId)
        .setUri(getHlsUrl() ?: getVideoUrl().ifEmpty { sources.firstOrNull()?.fileUrl.orEmpty() })
        .setMediaMetadata(
            MediaMetadata.Builder()
                .setTitle(title)
                .setArtworkUri(Uri.parse(thumbNailUrl))
                .build()
        )
        .build()

    private companion object {
        const val DRM_TOKEN_HEADER = "x-drm-token"

        // Safe Args' default of the nullable string arguments
        const val NULL_ARGUMENT = "null"
    }
}
