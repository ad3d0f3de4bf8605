/*
 * PlayerEvent carrying the current media item when playback moves between videos.
 */
package app.player.state

import app.media.MediaItem

data class VideoTransition(val currentMediaItem: MediaItem) : PlayerEvent()
