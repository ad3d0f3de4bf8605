/*
 * PlayerEvent recording which media item was current when the player crashed.
 */
package app.player.state

import app.media.MediaItem

data class PlayerCrashed(val currentMediaItem: MediaItem) : PlayerEvent()
