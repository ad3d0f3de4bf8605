/*
 * PlayerEvent naming the media item that is currently playing.
 */
package app.player.state

import app.media.MediaItem

data class VideoIsPlaying(val currentMediaItem: MediaItem) : PlayerEvent()
