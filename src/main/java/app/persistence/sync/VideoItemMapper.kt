package app.persistence.sync

import app.content2.RenderableIdPredicate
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
     * Matches by id through RenderableIdPredicate; the second argument, 1 shl 0, equals 1.
     */
    override fun get(id: Int) =
        observeChanges(VideoItemRealm(), RenderableIdPredicate(id, 1 shl 0))
}
