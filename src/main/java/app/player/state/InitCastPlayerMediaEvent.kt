/*
 * PlayerEvent that gives the cast player its media items and an autoplay flag.
 */
package app.player.state

import app.media.MediaItem

data class InitCastPlayerMediaEvent(
    val mediaItems: List<MediaItem>,
    val shouldAutoplay: Boolean
) : PlayerEvent()
