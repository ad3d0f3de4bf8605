package prinenix

import app.media.MediaQueue

/**
 * Wraps a single MediaQueue, exposed as the given instance through mediaItemQueueHolder.
 */
class QueueHolderWrapperB(
    val mediaItemQueueHolder: MediaQueue,
) {
    /** The media queue, under the name the player's queue callers read it by. */
    val queue: MediaQueue get() = mediaItemQueueHolder
}
