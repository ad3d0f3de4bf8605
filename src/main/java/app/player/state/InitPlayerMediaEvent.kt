/*
 * PlayerEvent carrying media items to load. Unlike the cast event, it has no autoplay flag.
 */
package app.player.state

import app.media.MediaItem

data class InitPlayerMediaEvent(
    val mediaItems: List<MediaItem>,
) : PlayerEvent()
