/*
 * Contract for reporting a video pause, with the result returned as an untyped Single.
 */
package network.pause

import io.reactivex.rxjava3.core.Single

interface PauseRepository {
    fun pause(videoItemId: Int, progress: Int, trackedAt: Int): Single<*>
}
