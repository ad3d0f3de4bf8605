/*
 * Wraps a MediaQueue as its only property, with no added behaviour.
 */
package prinenix

import app.media.MediaQueue

class QueueHolderWrapperC(
    val mediaItemQueueHolder: MediaQueue,
)
