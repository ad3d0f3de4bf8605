package app.playercallbacks

import app.media.MediaItem
import app.player.viewmodel.PlayerViewModel

/**
 * A player callback bound to [target]; [kind] picks what it does. Kind 9: the player moved to
 * [track], and the view model shows the metadata of the queue that now starts with it.
 */
class PlayerCallback(@JvmField val target: Any?, @JvmField val kind: Int) : (MediaItem) -> Unit {
    override fun invoke(track: MediaItem) {
        when (kind) {
            else -> (target as PlayerViewModel).updateMetadata()
        }
    }
}
