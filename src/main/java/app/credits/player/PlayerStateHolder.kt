/*
 * Exposes an ExoPlayer's playback progress as one shared stream: a timer drives PlayerStateMapper,
 * which reads the player on the main thread, then PlayerStateValidFilter drops samples with a
 * negative position or duration.
 */
package app.credits.player

import com.google.android.exoplayer2.ExoPlayer
import app.video.VideoProgress
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class PlayerStateHolder(val player: ExoPlayer) : PlayerStateProvider {

    // Samples the player every 100 ms; the player itself is read on the main thread.
    @get:JvmName("getPlayerStateValue")
    private val playerState: Observable<VideoProgress> by lazy {
        Observable.interval(100, TimeUnit.MILLISECONDS, Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .map(PlayerStateMapper<Any, Any>(this))
            .observeOn(Schedulers.io())
            .filter(PlayerStateValidFilter<Any>(this))
            .share()
    }

    /**
     * Every caller gets the same lazily built stream, and share() keeps one timer running while at
     * least one subscriber remains.
     */
    override fun getPlayerState(): Observable<VideoProgress> = playerState

    companion object {
        /**
         * Lower bound for position and duration, so a sample below zero is dropped.
         */
        const val MIN_POSITION_MS = 0
    }
}
