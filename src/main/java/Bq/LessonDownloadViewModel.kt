/*
 * Turns lesson download activity into DownloadState values on mutableState and into one-shot
 * wrong-network events on wifiRequiredEvents. A subscription opened at construction watches all
 * lesson downloads in the repository and posts progress, finished and error states as they change.
 * startDownload first runs checkDownloadAllowed, then fetches the lesson download, calls
 * removeLesson and passes the lesson to peldeRo, which prepares the download and posts
 * DownloadInitState. cancelDownload and reportDownloadStart post LessonDeletedSuccess or error
 * states from their own results. Every Rx subscription made here is added to disposables.
 */
package Bq

import io.reactivex.rxjava3.core.Observable
import kotlin.Pair
import analytics.AnalyticsEvents
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import connectivity.NetworkMonitor
import app.lesson.download.DownloadErrorState
import app.lesson.download.DownloadEvent
import app.lesson.download.DownloadFinishedState
import app.lesson.download.DownloadInitState
import app.lesson.download.DownloadProgressState
import app.lesson.download.DownloadState
import app.lesson.download.LessonDeletedError
import app.lesson.download.LessonDeletedSuccess
import app.lesson.download.WrongNetworkToDownloadEvent
import download.state.CompletedDownloadState
import download.state.ErrorDownload
import download.state.UnknownErrorState
import download.state.LessonDownloadResult
import download.state.DownloadingProgressState
import app.util.orZero
import formatting.PriceConverter
import functions.DownloadFunctions
import app.lessons.list.LessonRow
import livedata.SingleLiveEvent
import app.logging2.Logger2
import downloads3.DownloadMapper
import downloads3.DownloadStateResources
import app.course4.CourseLabelHolder
import downloads.LessonDownloadParams
import connection.states.Unknown
import org.dalririx.downloadmanager.data.entities.LessonDownload
import app.storage4.WifiOnlyStore
import app.content3.Result
import rx.applyObservableSchedulers
import rx.applySchedulers
import rx.toResult
import settings.SettingsTracker
import app.downloads.LessonParamsMapper
import app.downloads.LessonRemovedTracker
import trackingevents.LessonDownloadTrackingData
import downloads2.DownloadIdMapper
import downloads2.LessonDownloadDeps
import downloads2.LessonDownloadFlow
import downloads2.LessonDownloadObservables
import usecases.LessonDownloadResultMapper
import downloads2.LessonDownloadService
import usecases.ReturnLessonId
import viewmodel.DisposableViewModel
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.internal.functions.Functions

/**
 * getLessonDownloadProgress.repository serves both the observed download stream and
 * prepareDownload, while removeLesson is called with a lesson id to get the Rx source it returns.
 */
open class LessonDownloadViewModel(
    val getLessonDownload: LessonDownloadFlow,
    val getLessonDownloadProgress: LessonDownloadDeps,
    val removeLesson: LessonDownloadObservables,
    val cancelInRunningLessonDownload: LessonDownloadService,
    val wifiDownload: WifiOnlyStore,
    val logger: Logger2,
    val downloadsTracking: LessonRemovedTracker,
    val mapper: DownloadMapper,
    val settingsTracker: SettingsTracker,
    val errorMapper: DownloadStateResources,
    networkChanges: NetworkMonitor
) : DisposableViewModel(networkChanges) {

    init {
        val lessonDownloads = getLessonDownloadProgress.repository.observeAllLessonDownloads()
        // Each repository emission is mapped to a LessonDownloadResult, and a result equal to the
        // one before it is dropped, so an unchanged download does not repost its state.
        val d =
            lessonDownloads.map(LessonDownloadResultMapper.INSTANCE).distinctUntilChanged().hide().applyObservableSchedulers()
                .subscribe({ lessonDownloadResult: LessonDownloadResult ->
                    when {
                        // Progress and completion are matched by equality and errors by type, so
                        // any ErrorDownload lands in the third branch; all other states fall to
                        // the empty else and leave the posted state unchanged.
                        lessonDownloadResult.result.downLoadState == DownloadingProgressState -> {
                            logger.log(
                                message = "=> DownloadId: ${lessonDownloadResult.result.downloadId} - InProgress: ${lessonDownloadResult.result.percentage}"
                            )
                            showDownloadProgress(lessonDownloadResult)
                        }

                        lessonDownloadResult.result.downLoadState == CompletedDownloadState -> {
                            logger.log(
                                message = "=> DownloadId: ${lessonDownloadResult.result.downloadId} - Finished: ${lessonDownloadResult.result.percentage}"
                            )
                            showDownloadFinished(lessonDownloadResult)
                        }

                        lessonDownloadResult.result.downLoadState is ErrorDownload -> {
                            logger.log(
                                message = "=> DownloadId: ${lessonDownloadResult.result.downloadId} - Error: ${
                                    (lessonDownloadResult.result.downLoadState as ErrorDownload).errorState
                                }"
                            )
                            // getStateResources returns a pair that this branch reads as icon
                            // first and error text second; a null lessonId is posted as 0 through
                            // orZero.
                            val error = errorMapper.getStateResources(
                                (lessonDownloadResult.result.downLoadState as ErrorDownload).errorState
                            )
                            mutableState.setValue(
                                DownloadErrorState(
                                    lessonId = lessonDownloadResult.lessonId.orZero(),
                                    iconId = error.first,
                                    errorId = error.second
                                )
                            )
                        }

                        else -> {}
                    }
                }, Functions.ON_ERROR_MISSING)
        // This stream has no toResult, so a repository error ends the subscription and goes
        // through ON_ERROR_MISSING to RxJava's global error handler, after which no more download
        // states are posted from it.
        disposables.add(d)
    }

    /**
     * Single writable holder for every DownloadState this class posts; downloadEvents returns this
     * same instance.
     */
    val mutableState = MutableLiveData<DownloadState>()
    /**
     * Observers of state skip a value equal to the previous one, so posting the same DownloadState
     * twice in a row notifies them once.
     */
    val state: LiveData<DownloadState> = mutableState.distinctUntilChanged()

    /** The downloads' tracking, under the name the download callbacks read it by. */
    val tracker: LessonRemovedTracker get() = downloadsTracking

    /** The download states, under the name the download-size refresh posts them by. */
    val downloadEvents: MutableLiveData<DownloadState> get() = mutableState

    /**
     * Receives the WrongNetworkToDownloadEvent from checkDownloadAllowed;
     * exposedWifiRequiredEvents refers to this same object.
     */
    val wifiRequiredEvents = SingleLiveEvent<DownloadEvent>()
    val exposedWifiRequiredEvents: SingleLiveEvent<DownloadEvent> = wifiRequiredEvents

    /**
     * Success posts the first value of the pair as the lesson id and ignores the second; a failure
     * without a localized message posts an empty error text.
     */
    fun handleDownloadResult(result: Result<Pair<Int, Int>>) {
        when (result) {
            is Result.Success -> mutableState.setValue(
                LessonDeletedSuccess(result.value.first)
            )

            is Result.Failure -> mutableState.setValue(LessonDeletedError(errorMessage = result.error.localizedMessage.orEmpty()))
        }
    }

    /**
     * Called by the init stream for every progress emission; for example, a null lessonId with
     * percentage 40 posts DownloadProgressState with lessonId 0 and percentage 40.
     */
    open fun showDownloadProgress(lessonDownloadResult: LessonDownloadResult) {
        mutableState.setValue(
            DownloadProgressState(
                lessonId = lessonDownloadResult.lessonId.orZero(),
                percentage = lessonDownloadResult.result.percentage
            )
        )
    }

    /**
     * The cancel uses the id from b, or 0 when it is absent. The analytics event is tracked at
     * once, before the cancel result arrives and whether or not the cancel succeeds.
     */
    fun cancelDownload(b: LessonDownloadParams) {
        val lessonId = b.lessonId.orZero()
        val cancel = cancelInRunningLessonDownload
        // The posted Success value is whatever ReturnLessonId(lessonId) maps the cancel result to;
        // toResult turns an error into Result.Failure, which is only logged, so a failed cancel
        // posts no state.
        val i =
            cancel.repository.cancelDownload(lessonId).map(ReturnLessonId(lessonId))
                .toResult()
                .applySchedulers(cancel.schedulers)
                .subscribe({ result ->
                    when (result) {
                        is Result.Success -> mutableState.setValue(
                            LessonDeletedSuccess(
                                lessonId = result.value
                            )
                        )
                        is Result.Failure -> logger.log(message = "=> Error Cancelation")

                    }
                }, Functions.ON_ERROR_MISSING)
        disposables.add(i)
        downloadsTracking.tracker.track(
            AnalyticsEvents.DEFAULT,
            "lesson_download_cancelled",
            *LessonParamsMapper.toParams(b)
        )
    }

    /**
     * The size reaches the state as PriceConverter's conversion of totalSize taken as a Double,
     * not as the raw totalSize.
     */
    open fun showDownloadFinished(lessonDownloadResult: LessonDownloadResult) {
        mutableState.setValue(
            DownloadFinishedState(
                lessonId = lessonDownloadResult.lessonId.orZero(),
                size = PriceConverter.convert(lessonDownloadResult.result.totalSize.toDouble())
            )
        )
    }

    // Returns true when the download may start; otherwise emits a wrong-network event.
    fun checkDownloadAllowed(
        lesson: LessonRow?,
        audioSelectedId: Int?,
        lessonId: Int?
    ): Boolean = if (networkMonitor.connectionState() is Unknown || isOffline() || !isConnected() ||
        !wifiDownload.isOnlyWifiDownload()
    ) {

        // Allowed when the connection state is Unknown, the device is offline, it is not
        // connected, or wifi-only downloads are off; for example, with wifi-only off the result is
        // true whatever the network.
        true
    } else {

        // Reached only when the state is known, the device is online and connected, and wifi-only
        // is on; lesson, lessonId and audioSelectedId go into the event unchanged, nulls included.
        wifiRequiredEvents.setValue(
            WrongNetworkToDownloadEvent(
                lesson = lesson,
                lessonId = lessonId,
                audioSelectedId = audioSelectedId
            )
        )
        false
    }


    fun reportDownloadStart(
        courseId: Int,
        lessonId: Int,
        categoryId: Int,
        isOnlineCourse: Boolean,
        origin: String?
    ) {
        // The label comes from CourseLabelHolder.labelFunction, where only isOnlineCourse varies;
        // the tracking runs before removeLesson is called.
        downloadsTracking.trackLessonRemoved(
            lessonDownloadParams = LessonDownloadTrackingData(
                courseId,
                lessonId,
                categoryId,
                CourseLabelHolder.labelFunction(isOnlineCourse, false, false),
                origin
            )
        )

        // handleDownloadResult turns the outcome into LessonDeletedSuccess or LessonDeletedError
        // on mutableState.
        val i = removeLesson(lessonId)
            .subscribe({ result -> handleDownloadResult(result) }, Functions.ON_ERROR_MISSING)
        disposables.add(i)
    }

    open fun startDownload(p: Int) {
        val e = checkDownloadAllowed(
            lesson = null,
            audioSelectedId = null,
            lessonId = p
        )
        // When the check fails, nothing else happens here beyond the event checkDownloadAllowed
        // already emitted.
        if (e) {
            val lessonDownloadResult =
                getLessonDownload.repository.getLessonDownload(p)
                    .applySchedulers(getLessonDownload.schedulers)
                    .toResult()
            // removeLesson(p) runs after the fetch for either Result, and its output goes through
            // ReturnLessonDownload together with the fetched result. The subscriber casts a
            // Success value to LessonDownload before calling peldeRo, and a Failure posts
            // LessonDeletedError.
            val i =
                lessonDownloadResult.flatMap { lessonDownload: Result<*> ->
                    removeLesson(p).flatMap(ReturnLessonDownload(lessonDownload))
                }.subscribe({ result: Result<*> ->
                    when (result) {
                        is Result.Success -> peldeRo(p = result.value as LessonDownload)
                        is Result.Failure -> mutableState.setValue(
                            LessonDeletedError(result.error.localizedMessage.orEmpty())
                        )
                    }
                }, Functions.ON_ERROR_MISSING)

            disposables.add(i)
        }
    }

    /**
     * Prepares the download for p.lessonId and runs the DownloadFunctions step on it. The id from
     * DownloadIdMapper is not kept: only success or failure decides the posted state. Any later
     * states for this download are posted only by the init subscription.
     */
    fun peldeRo(p: LessonDownload) {
        logger.log(
            message = "=> Start download lesson"
        )
        val progress = getLessonDownloadProgress
        val request = progress.repository.prepareDownload(p.lessonId)
        val i = request.flatMap(DownloadFunctions(progress, 5, p))
            .map(DownloadIdMapper)
            .toResult()
            .applySchedulers(progress.schedulers)
            .subscribe({ downloadId: Result<*> ->
                val lessonId = p.lessonId
                // Success publishes DownloadInitState and a failure DownloadErrorState: no result leaves the state
                // untouched.
                when (downloadId) {
                    is Result.Success -> mutableState.setValue(DownloadInitState(lessonId))
                    is Result.Failure -> {
                        // A failure always maps UnknownErrorState, whatever the actual error; in
                        // this branch the pair's second value becomes iconId and its first becomes
                        // errorId.
                        val error = errorMapper.getStateResources(UnknownErrorState)
                        mutableState.setValue(DownloadErrorState(lessonId = lessonId, iconId = error.second, errorId = error.first))
                    }

                }
            }, Functions.ON_ERROR_MISSING)
        disposables.add(i)
    }
}
