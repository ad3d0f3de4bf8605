/*
 * Turns each timer tick into a VideoProgress snapshot of the holder's player, ignoring the tick's
 * value; PlayerStateHolder calls it on the main thread.
 */
package app.credits.player

import app.video.VideoProgress
import io.reactivex.rxjava3.functions.Function

class PlayerStateMapper<T, R>(private val holder: PlayerStateHolder) : Function<Long, VideoProgress> {

    override fun apply(aLong: Long): VideoProgress {
        val player = holder.player
        return VideoProgress(
            player.isPlaying,
            player.currentPosition,
            player.duration,
            player.currentWindowIndex
        )
    }
}
