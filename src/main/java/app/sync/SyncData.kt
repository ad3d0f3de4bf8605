package app.sync

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * Carries the playback progress of a video between the players (on the device or on a cast
 * receiver) and the course screens, which follow it through [updates].
 */
class SyncData {

    /** A progress point: three values whose meaning each sender keeps, in the order it sends. */
    data class SyncProgress(val first: Int, val second: Int, val third: Int)

    private val progress = PublishSubject.create<SyncProgress>()

    val updates: Observable<SyncProgress> get() = progress

    fun sync(syncProgress: SyncProgress) {
        progress.onNext(syncProgress)
    }
}
