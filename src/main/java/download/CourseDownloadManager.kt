/*
 * Implements CourseDownloadRepository on top of two stores: cacheDataSource holds the saved
 * LessonDownload records, and lessonDownloadManager holds the per-file download records and their
 * status stream. Most queries hand back the repository's Single directly. The rest chain RxJava
 * steps whose work is done by separate function objects, each given this manager and a number that
 * picks its branch. Building the manager starts a background flow over all saved downloads.
 * processedLessons is shared with CourseDownloadMapper, which uses it to complete each lesson at
 * most once per manager. The companion helpers look up the download ids stored on a lesson for its
 * video, audio and subtitle files.
 */
package download

import app.callbacks.CourseHandler
import app.callbacks.DispatchingCallback2
import app.callbacks.MultiplexCallback
import app.callbacks2.MultiCallback
import app.domain.downloads.CourseDownloadRepository
import downloads4.LessonDownloadRepository
import app.downloads2.DownloadStore
import app.course.handlers.CrossProcessLock
import app.mappers.LessonStateMapper
import app.session.reset.MultiCallbackAdapter
import app.storage4.ToggleStore
import app.tasks.DownloadQueueCallback
import app.uri.UriDeleter
import app.util.unboxOrZero
import vtt.VttUriProvider
import org.dalririx.courses_core.domain.entities.AudioAsset
import org.dalririx.courses_core.domain.entities.VideoSubtitle
import org.dalririx.downloadmanager.data.entities.LessonDownload
import java.util.ArrayList
import java.util.concurrent.ConcurrentHashMap
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

class CourseDownloadManager(
    val cacheDataSource: LessonDownloadRepository,
    val lessonDownloadManager: DownloadStore,
    val deleteFile: UriDeleter,
    val downloadMediumQuality: ToggleStore,
    val vttUriProvider: VttUriProvider
) : CourseDownloadRepository {

    /** Takes the dependencies under the names the download module passes them by. */
    constructor(
        vttUriProvider: VttUriProvider,
        lessonDownloadRepository: LessonDownloadRepository,
        downloadStore: DownloadStore,
        uriDeleter: UriDeleter,
        toggleStore: ToggleStore
    ) : this(lessonDownloadRepository, downloadStore, uriDeleter, toggleStore, vttUriProvider)

    /**
     * Keyed by lesson id. CourseDownloadMapper writes true the first time it marks a lesson
     * completed and skips any lesson already present. The concurrent map lets whichever thread
     * runs the mapper read and write it.
     */
    val processedLessons = ConcurrentHashMap<Int, Boolean>()
    /**
     * Holds the Disposable of the flow started in init; it is assigned there, before any other
     * member can be called.
     */
    var subscription: Disposable

    init {
        // Runs on construction, so each new manager subscribes once, on the IO scheduler, to
        // createInitialFlow. Emitted lessons go to LessonDownloadConsumer and errors to
        // ThrowableConsumer2, which discard them, so a failure just ends this flow.
        subscription = createInitialFlow().doOnTerminate(
            MultiCallbackAdapter(this, 4)
        ).subscribeOn(Schedulers.io()).subscribe(
            LessonDownloadConsumer,
            ThrowableConsumer2
        )
    }

    override fun getDownloadState(): Observable<*> {
        // Each status emission from the DownloadStore is flatMapped through DownloadManagerAction
        // with selector 1. removeDownload uses the same action with selector 0.
        return lessonDownloadManager.status.flatMap(
            DownloadManagerAction(this, 1)
        ).subscribeOn(Schedulers.io())
    }

    override fun isDownloading(): Single<Boolean> {
        return cacheDataSource.isDownloading
    }

    override fun isLessonDownloaded(lessonId: Int): Single<Boolean> {
        return cacheDataSource.isLessonDownloaded(lessonId)
    }

    override fun getLessonDownload(lessonId: Int): Single<LessonDownload> {
        return cacheDataSource.getLessonDownload(lessonId)
    }

    /**
     * Loads the lesson record and runs CourseDownloadMapper kind 0 on it, which may mark the
     * lesson completed and save it. LessonProgressHandler then runs when the chain succeeds or
     * fails.
     */
    override fun getDownloadProgress(lessonId: Int) =
        cacheDataSource.getLessonDownload(lessonId).flatMap(
                CourseDownloadMapper(this, lessonId, 0)
            ).doOnTerminate(
            LessonProgressHandler(this, lessonId)
        )

    /**
     * Loads the record and passes it through three map steps before LessonDownloadHandler with
     * selector 1. enqueueDownload ends in the same handler with selector 0.
     */
    override fun cancelDownload(lessonId: Int) =
        cacheDataSource.getLessonDownload(
                lessonId
            ).map(
                LessonStateMapper(
                    this,
                    8
                )
            ).map(
                CourseHandler(
                    this,
                    9
                )
            ).map(
                DispatchingCallback2(
                    this,
                    9
                )
            ).flatMap(
            LessonDownloadHandler(this, 1)
        )

    override fun getDownloadsForCourse(courseId: Int): Single<List<LessonDownload>> {
        return cacheDataSource.getDownloadsForCourse(courseId)
    }

    /**
     * Emits the course's lessons with Completed ones removed, in a new list.
     */
    override fun getDownloadStatus(courseId: Int) =
        cacheDataSource.getDownloadsForCourse(
            courseId
        ).map(IncompleteLessonFilter)

    /**
     * The lesson's downloaded flag is looked up first. CrossProcessLock receives that boolean
     * together with lessonItem.
     */
    override fun enqueueDownload(lessonItem: LessonDownload) =
        cacheDataSource.isLessonDownloaded(
                    lessonItem.lessonId
                ).flatMap(
                CrossProcessLock(lessonItem, this)
            ).flatMap(
            LessonDownloadHandler(this, 0)
        )

    override fun removeDownload(lessonId: Int) = run {
        // Runs as soon as removeDownload is called, not when the Single is subscribed. Wrapping
        // the rest in Single.just(Unit).flatMap delays those steps until subscription.
        lessonDownloadManager.setProgress(lessonId)
        Single.just(Unit).flatMap(
                CloudEventSource2(this, lessonId, 0)
            ).flatMap(
            DownloadManagerAction(this, 0)
        )
    }

    override fun clearDownloads() =
        cacheDataSource.clearAllDownloads.flatMap(
            MultiCallback(
                this,
                12
            )
        )

    /**
     * fromAction runs MultiTaskHandler once per subscription, not when the Completable is created.
     */
    override fun getDownloadQueue(lessonsList: List<LessonDownload>): Completable {
        return Completable.fromAction(MultiTaskHandler(this, 0, lessonsList))
    }

    override fun getAllDownloads(): Single<List<LessonDownload>> {
        return cacheDataSource.allDownloads
    }

    /** Removes each of [lessons] as removeDownload does, one after another. */
    fun removeLessons(lessons: List<LessonDownload>): Completable =
        Completable.concat(lessons.map { removeDownload(it.lessonId).ignoreElement() })

    /**
     * Feeds the list of all saved downloads through MultiplexCallback (selector 14) and then
     * DownloadQueueCallback (selector 12). init subscribes to the result.
     */
    fun createInitialFlow() =
        (cacheDataSource.allDownloads
                .map(MultiplexCallback(this, 14))).flatMap(
            DownloadQueueCallback(this, 12)
        )

    companion object {

        @JvmStatic
        fun getAudioStackId(lessonItem: LessonDownload, asset: AudioAsset): Long {

            // Takes the first audio stack entry whose locale equals the asset's locale. If several
            // entries share a locale, only the first counts. The possibly null id goes through
            // unboxOrZero.
            return unboxOrZero(lessonItem.audioStackList.firstOrNull {
                it.locale == asset.locale
            }?.downloadId)
        }

        @JvmStatic
        fun getSelectedAudioAssets(lessonItem: LessonDownload): ArrayList<AudioAsset>? {

            // Returns null when videoItem or its audioAsset list is null. Otherwise it keeps only
            // assets whose id equals audioSelectedId and whose url is set. For example, assets 1
            // and 2 with selected id 2 and a url on asset 2 give a one-item list.
            return lessonItem.videoItem?.audioAsset?.filterTo(ArrayList()) {
                it.id == lessonItem.videoItem?.audioSelectedId
                        && it.url != null
            }
        }

        @JvmStatic
        fun getVideoStackId(lessonItem: LessonDownload): Long =
            unboxOrZero(lessonItem.videoDownloadStack?.downloadId)

        @JvmStatic
        fun getVttStackId(lessonItem: LessonDownload, selectedVtt: VideoSubtitle): Long {

            // Matches by locale like getAudioStackId, taking the first vttStackList entry for the
            // subtitle's locale.
            return unboxOrZero(lessonItem.vttStackList.firstOrNull {
                it.locale == selectedVtt.locale
            }?.downloadId)
        }
    }
}
