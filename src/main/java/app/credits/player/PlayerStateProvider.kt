/*
 * Source of periodic playback progress samples, implemented by PlayerStateHolder.
 */
package app.credits.player

import app.video.VideoProgress
import io.reactivex.rxjava3.core.Observable

interface PlayerStateProvider {
    fun getPlayerState(): Observable<VideoProgress>
}
