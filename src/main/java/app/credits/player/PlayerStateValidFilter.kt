/*
 * Lets a progress sample through only when both its position and total duration are at least
 * MIN_POSITION_MS (0); a duration of -1, for example, is dropped.
 */
package app.credits.player

import app.video.VideoProgress
import io.reactivex.rxjava3.functions.Predicate

class PlayerStateValidFilter<T>(private val holder: PlayerStateHolder) : Predicate<VideoProgress> {

    override fun test(videoProgress: VideoProgress): Boolean =
        videoProgress.currentPosition >= PlayerStateHolder.MIN_POSITION_MS
                && videoProgress.totalDuration >= PlayerStateHolder.MIN_POSITION_MS

}
