/*
 * Holds the preview's view state as LiveData and turns player progress into a countdown value from
 * 0 to 1. At construction, the player's state stream is mapped through ProgressPercentMapper and
 * fed into a subject exposed as progressPercent, so values flow as soon as the view model exists.
 * Main state starts idle and progress starts at zero. Both are exposed through
 * distinctUntilChanged, so observers are notified only when a value differs from the last one.
 * Clearing the view model also clears the tracker's analytics.
 */
package app.obmevex

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.obravel.ObmeVexData
import app.obmevex.mapper.ObmeVexInfoUseCase
import app.dalsaza.ObmeVexIdleState
import app.dalsaza.ObmeVexProgressViewState
import app.dalsaza.ObmeVexState
import app.credits.player.PlayerStateProvider
import app.logging.Logger
import app.timing.BingeInfoMapper
import app.timing.Timing
import app.video.VideoProgress
import base.BaseViewModel
import kotlin.math.ceil
import tracking.ObmeVexTracker
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.disposables.Disposable

internal class ObmeVexViewModel(
    private val videoProgressChanges: PlayerStateProvider,
    private val getObmeVexInfo: ObmeVexInfoUseCase,
    obmeVexProgressToProgressPercentMapper: Timing,
    private val obmeVexInfoToMainViewStateMapper: BingeInfoMapper,
    val tracker: ObmeVexTracker,
    val logger: Logger,
) : BaseViewModel() {

    /** The preview tracker, under the name the next-lesson preview tracks by. */
    val obmeVexTracker: ObmeVexTracker get() = tracker

    /**
     * Starts idle; obmeVexState exposes this same writable instance, so other code can set it
     * directly and bypass the read-only view.
     */
    private val mainViewState = MutableLiveData<ObmeVexState>(ObmeVexIdleState)
    private val progressState = MutableLiveData(ObmeVexProgressViewState(progressPercent = 0f))

    /**
     * Setting a value equal to the current one does not notify observers of this view.
     */
    val mainViewStateLiveData: LiveData<ObmeVexState> = mainViewState.distinctUntilChanged()

    /** The preview's state, under the name the player's actions set it by (e.g. hidden). */
    val obmeVexState: MutableLiveData<ObmeVexState> get() = mainViewState
    val progressLiveData: LiveData<ObmeVexProgressViewState> = progressState.distinctUntilChanged()

    val progressSubject = PublishSubject.create<Float>()
    /**
     * Assigned once in init and emits each mapped progress value from the player.
     */
    internal val progressPercent: PublishSubject<Float>
    private var player: Disposable? = null

    init {
        val resultLieData = PublishSubject.create<Float>()
        // Subscribing the subject as the observer forwards every mapped value, and any error or
        // completion, straight to it.
        videoProgressChanges.getPlayerState().map(ProgressPercentMapper(obmeVexProgressToProgressPercentMapper)).subscribe(resultLieData)
        progressPercent = resultLieData
    }

    override fun onCleared() {
        super.onCleared()
        // Tracker analytics are cleared when the view model's owner goes away, after the base
        // cleanup runs.
        tracker.analytics.clear()
    }

    /**
     * Maps a player position to a countdown fraction that is 0 until the last Timing.timeoutMillis
     * of the video and then rises toward 1.
     */
    class ProgressPercentMapper(private val timing: Timing) :
        Function<VideoProgress, Float> {
        override fun apply(videoProgress: VideoProgress): Float {
            with(timing) {
                val duration: Long = videoProgress.duration
                val currentPosition: Long = videoProgress.currentPosition
                // Progress grows from 0 to 1 during the last Timing.timeoutMillis of the video,
                // rounded up to two decimals.
                return if (duration - currentPosition <= Timing.timeoutMillis) {
                    val progress =
                        (currentPosition - (duration - Timing.timeoutMillis)).toFloat() / Timing.timeoutMillis
                    // After the loop, multiplier is 100, so the rounding below keeps two decimals.
                    var multiplier = 1.0
                    repeat(2) { multiplier *= 10 }
                    // Rounds up, not to nearest. With duration 60000, timeout 10000 and position
                    // 55001, progress is 0.5001, which becomes ceil(50.01) / 100 = 0.51.
                    val roundedProgress = ceil(progress * multiplier) / multiplier
                    // A position past the duration makes the raw progress exceed 1; the clamp caps
                    // it at 1.
                    roundedProgress.toFloat().coerceIn(0f, 1f)
                } else {
                    // More time left than the timeout, for example 20000 ms left with a 10000 ms
                    // timeout, yields 0.
                    0f
                }
            }
        }
    }

    companion object
}
