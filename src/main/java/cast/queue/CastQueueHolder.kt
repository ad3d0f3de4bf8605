package cast.queue

import app.media.MediaQueue

/**
 * The Cast player's handle on the shared media queue, exposed as the given instance through
 * mediaItemQueueHolder.
 */
class CastQueueHolder(
    val mediaItemQueueHolder: MediaQueue,
)
