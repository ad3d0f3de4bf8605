package app.persistence.sync

import app.support.observeChanges
import app.support.observeFlagged
import data.ItemAccessor
import org.dalririx.persistence.persistence.entities.VideoItemRealm

class VideoItemMapper : ItemAccessor<VideoItemRealm> {
    /**
     * Saved with the flag set to true, as every store in this package does.
     */
    override fun save(value: VideoItemRealm) =
        observeFlagged(value, true)

    /**
     * Matches the stored video item whose id is [id].
     */
    override fun get(id: Int) =
        observeChanges(VideoItemRealm()) { equalTo("id", id) }
}
