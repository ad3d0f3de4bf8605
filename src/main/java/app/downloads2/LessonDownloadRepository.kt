/*
 * Tracks lesson stacks, each a video download plus optional audio and vtt downloads, in a
 * concurrent map keyed by the video's DownloadManager id. Their progress goes out as
 * LessonDownloadResult values through one PublishSubject. updateStack enqueues a stack's files and
 * stores it, saveQueue adds stacks, and findLessons reads many rows in one query. reconcileStates
 * emits one result per tracked video row and drops a stack once all its rows have completed. It
 * then calls scheduleUpdates, whose 2-second timer calls reconcileStates again, so the loop runs
 * while a subscriber exists and stacks remain. The isUpdating flag, checked under @Synchronized,
 * keeps passes and timers from overlapping.
 */
package app.downloads2

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import app.downloads3.AppStorageDirs
import app.storage4.PublicStore
import app.storage4.WifiOnlyStore
import cursors.totalSize
import download.state.DownloadManagerResult
import download.state.DownloadState
import download.state.ErrorDownload
import download.state.NotFoundErrorState
import download.state.PausedDownloadState
import download.state.CompletedDownloadState
import download.state.DownloadingProgressState
import download.state.StartingDownloadState
import download.state.UnknownErrorState
import download.state.LicenseErrorState
import download.state.FileErrorState
import download.state.QueryErrorState
import download.state.StorageFullErrorState
import download.state.CancelledErrorState
import download.state.LessonDownloadResult
import android.app.DownloadManager
import android.database.Cursor
import android.net.Uri
import java.io.File
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import org.dalririx.downloadmanager.data.entities.LessonStack
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.observers.EmptyCompletableObserver
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

class LessonDownloadRepository(
    private val downloadManager: DownloadManager?,
    private val publicStorage: PublicStore,
    private val wifiDownload: WifiOnlyStore,
    private val copyFileHelper: AppStorageDirs,
) : DownloadStore {
    /**
     * Keyed by each stack's video download id. The key 0L holds a stack only briefly, while
     * updateStack enqueues it.
     */
    private val stacksById: ConcurrentHashMap<Long, LessonStack> = ConcurrentHashMap()
    private val publishSubject: PublishSubject<LessonDownloadResult> =
        PublishSubject.create()
    /**
     * True while a reconcile pass runs or a scheduleUpdates timer is pending. Both methods return
     * at once while it is set, so no second timer starts meanwhile.
     */
    var isUpdating: Boolean = false

    /**
     * Every new subscription triggers a reconcile pass. hide keeps callers from casting back to
     * the subject.
     */
    override fun getStatus(): Observable<LessonDownloadResult>
        = publishSubject.hide().doOnSubscribe({ reconcileStates() })

    override fun removeLesson(lessonId: Long?) {
        // A null lessonId throws NullPointerException here, since ConcurrentHashMap rejects null
        // keys.
        val stack = stacksById.get(lessonId)
        stack?.audioDownloads?.forEach { removeDownload(it.downloadId) }
        stack?.vttDownloads?.forEach { removeDownload(it.downloadId) }
        stacksById.remove(lessonId)
        removeDownload(lessonId!!)
    }

    @Synchronized
    override fun saveQueue(stacks: ArrayList<LessonStack>) {
        // A stack whose video id is already tracked is skipped, so the first stack stored under a
        // key wins.
        for (stack in stacks) {
            if (!stacksById.containsKey(stack.videoDownloadId)) {
                stacksById[stack.videoDownloadId] = stack
            }
        }

        // Without a subscriber nothing is queried or emitted, and scheduleUpdates below also
        // returns early.
        if (publishSubject.hasObservers()) {
            val activeDownloads = findLessons(stacksById.keys.toList())
            for (activeDownload in activeDownloads) {
                // A completed video row counts as done, and its stack is dropped, only when every
                // video, vtt and audio row of the stack has completed. If any of them failed, it
                // is re-emitted as CancelledErrorState. Otherwise it is emitted unchanged and the
                // stack stays tracked.
                if (activeDownload.result.downLoadState == CompletedDownloadState) {
                    val downloadId = activeDownload.result.downloadId
                    val stack = stacksById.get(downloadId)

                    if (isAllCompleted(stack)) {
                        stacksById.remove(downloadId)
                        publishSubject.onNext(activeDownload)
                    } else if (hasFailed(stack)) {
                        publishSubject.onNext(activeDownload.copy(
                            result = activeDownload.result.copy(
                                downLoadState = ErrorDownload(CancelledErrorState)
                            )
                        ))
                    } else {
                        publishSubject.onNext(activeDownload)
                    }
                } else {
                    publishSubject.onNext(activeDownload)
                }
            }
        }

        scheduleUpdates()
    }

    override fun clearQueue() {
        // Companion downloads go first, then each video download by its key, before the map is
        // emptied.
        stacksById.values.forEach { stack ->
            stack.audioDownloads?.forEach { removeDownload(it.downloadId) }
            stack.vttDownloads?.forEach { removeDownload(it.downloadId) }
        }
        stacksById.keys.forEach {
            removeDownload(it)
        }
        stacksById.clear()
    }

    override fun findLessons(downloadIdQueue: List<Long>): List<LessonDownloadResult> {
        if (downloadIdQueue.isEmpty()) return emptyList()

        val downloadedLessons = arrayListOf<LessonDownloadResult>()
        val cursor: Cursor? =
            downloadManager?.query(DownloadManager.Query().setFilterById(*downloadIdQueue.toLongArray()))
        try {
            // An empty result set returns an empty list. A null cursor is not false, so the loop
            // body runs once with fallbacks (id 0, not-found state), and moveToNext then ends it.
            if (cursor?.moveToFirst() == false) return emptyList()
            do {
                // A row gets a lessonId only when its id is a stored key. Rows for audio or vtt
                // ids get null.
                val lessonId = stacksById[cursor?.let {
                    it.getLong(it.getColumnIndexOrThrow(DownloadManager.COLUMN_ID))
                } ?: 0L]?.lessonId
                val lessonResult = DownloadManagerResult(
                    downloadId = cursor?.let {
                        it.getLong(it.getColumnIndexOrThrow(DownloadManager.COLUMN_ID))
                    } ?: 0L,
                    percentage = cursor?.let {
                        // Long bytes divided by a Float size gives float division. For example,
                        // 5,000,000 of 20,000,000 bytes gives 25.0.
                        it.getLong(it.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR)) /
                            it.totalSize() * 100f
                    } ?: 0f,
                    totalSize = cursor?.totalSize() ?: 0f,
                    downLoadState = cursor.toDownloadState(),
                    downloadUriPath = cursor?.let {
                        val index = it.getColumnIndexOrThrow(DownloadManager.COLUMN_LOCAL_URI)
                        if (!it.isNull(index)) it.getString(index) else null
                    } ?: ""
                )
                downloadedLessons.add(LessonDownloadResult(lessonId, lessonResult))
            } while (cursor?.moveToNext() == true)
            return downloadedLessons
        } catch (ex: Exception) {
            ex.printStackTrace()
            // One QueryErrorState entry with a null lessonId stands for any read failure. It makes
            // hasFailed true and isAllCompleted false.
            return listOf(LessonDownloadResult(lessonId = null,
                DownloadManagerResult(
                    downLoadState = ErrorDownload(
                        QueryErrorState
                    )
                )
            ))
        } finally {
            cursor?.close()
        }
    }

    override fun updateStack(stack: LessonStack): LessonStack? {
        // A stack whose lessonId is already tracked is not enqueued again. The call only refreshes
        // states and returns null.
        val anyAdded = stacksById.values.any { it.lessonId == stack.lessonId }
        if (anyAdded) {
            reconcileStates()
            return null
        } else {
            // Parked under 0L while its downloads are enqueued, so another updateStack with the
            // same lessonId already finds it.
            stacksById[0L] = stack
            // A null id from enqueueDownload, when there is no DownloadManager, is stored as 0L.
            stack.videoDownloadId =
                enqueueDownload(Uri.parse(stack.videoDownloadPath)) ?: 0L

            stack.audioDownloads?.forEach {
                it.downloadId = enqueueDownload(Uri.parse(it.downloadPath)) ?: 0L
            }

            stack.vttDownloads?.forEach {
                it.downloadId = enqueueDownload(Uri.parse(it.downloadPath)) ?: 0L
            }

            // Moves the stack from the placeholder to its real video id. If that id is itself 0L,
            // the removal below drops the entry just written, and the stack is not tracked.
            stacksById[stack.videoDownloadId] = stack
            stacksById.remove(0L)

            reconcileStates()
            return stack
        }
    }

    override fun setProgress(lessonId: Int?) {
        // Finds the stack by lessonId, then removes its downloads and its map entry. The lambda
        // runs per stored stack, so a null id throws only when the map is not empty.
        val videoDownloadId = stacksById.values.firstOrNull { it.lessonId == lessonId!! }?.videoDownloadId
        if (videoDownloadId != null) {
            val stack = stacksById[videoDownloadId]
            stack?.audioDownloads?.forEach { removeDownload(it.downloadId) }
            stack?.vttDownloads?.forEach { removeDownload(it.downloadId) }

            stacksById.remove(videoDownloadId)
            removeDownload(videoDownloadId)
        }
    }

    fun removeDownload(downloadId: Long) {
        // A null DownloadManager makes this a no-op.
        downloadManager?.remove(downloadId)
    }

    fun hasFailed(stack: LessonStack?): Boolean {
        // Orders the ids as video, then vtt, then audio. A null stack gives just [0L].
        val queue = listOf(stack?.videoDownloadId ?: 0L) + (stack?.vttDownloads?.map { it.downloadId } ?: emptyList<Long>())
        val pendingDownloads = queue + (stack?.audioDownloads?.map { it.downloadId } ?: emptyList<Long>())
        val results = findLessons(pendingDownloads)
        // Any error state counts as failure, including a QueryErrorState from a failed read.
        return results.any { it.result.downLoadState is ErrorDownload }
    }

    fun isAllCompleted(stack: LessonStack?): Boolean {
        val queue = listOf(stack?.videoDownloadId ?: 0L) + (stack?.vttDownloads?.map { it.downloadId } ?: emptyList<Long>())
        val pendingDownloads = queue + (stack?.audioDownloads?.map { it.downloadId } ?: emptyList<Long>())
        val results = findLessons(pendingDownloads)
        // all() is true on an empty list, so a stack with no rows left for any of its ids counts
        // as completed.
        return results.all { it.result.downLoadState is CompletedDownloadState }
    }

    @Synchronized
    fun reconcileStates() {
        // Without a subscriber, or while a pass or timer is in progress, the call is dropped
        // rather than deferred.
        if (!publishSubject.hasObservers() || isUpdating) return

        isUpdating = true
        // Only video ids are keys, so each result emitted here is a video row. Companion rows are
        // read inside isAllCompleted and hasFailed.
        val downloads = findLessons(stacksById.keys.toList())
        for (download in downloads) {
            // Same rule as saveQueue. For example, a completed video with one failed audio row is
            // emitted as CancelledErrorState and its stack stays tracked.
            if (download.result.downLoadState == CompletedDownloadState) {
                val downloadId = download.result.downloadId
                val stack = stacksById.get(downloadId)

                if (isAllCompleted(stack)) {
                    stacksById.remove(downloadId)
                    publishSubject.onNext(download)
                } else if (hasFailed(stack)) {
                    publishSubject.onNext(download.copy(
                        result = download.result.copy(
                            downLoadState = ErrorDownload(CancelledErrorState)
                        )
                    ))
                } else {
                    publishSubject.onNext(download)
                }
            } else {
                publishSubject.onNext(download)
            }
        }
        // Cleared first so the guard in scheduleUpdates lets the next timer start.
        isUpdating = false

        // Keeps the loop going while any stack remains. Once all are removed, it stops until a
        // later save or subscription.
        if (stacksById.isNotEmpty()) scheduleUpdates()
    }

    fun enqueueDownload(uri: Uri): Long? {
        if (downloadManager == null) return null
        val request = DownloadManager.Request(uri)
        // Wi-Fi-only mode restricts the request to NETWORK_WIFI. Otherwise Wi-Fi and mobile are
        // both allowed.
        val isOnlyWifi = wifiDownload.isOnlyWifiDownload()

        if (isOnlyWifi) {
            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI)
        } else {
            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE)
        }

        // Public storage is used only when the PUBLIC_STORAGE flag, false by default, is set and
        // copyFileHelper reports it available. Otherwise the private directory is used.
        val usePublicStorage = publicStorage.storage.getBoolean("PUBLIC_STORAGE", false)
        val filePath = if (usePublicStorage && copyFileHelper.isPublicStorageAvailable()) {
            copyFileHelper.getPublicDir()
        } else {
            copyFileHelper.getPrivateDir()
        }
        // A random UUID name keeps files enqueued into the same directory from overwriting each
        // other.
        val fullFilePath = File(filePath, UUID.randomUUID().toString())
        request.setDestinationUri(Uri.fromFile(fullFilePath))
        // Hidden visibility needs the DOWNLOAD_WITHOUT_NOTIFICATION permission on Android.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_HIDDEN)

        return downloadManager.enqueue(request)
    }

    @Synchronized
    fun scheduleUpdates() {
        if (!publishSubject.hasObservers() || isUpdating) return

        isUpdating = true
        val delayDisposable = Ref.ObjectRef<Disposable?>()
        // After DELAY_TIME ms on the io scheduler, the callback disposes the stored observer,
        // clears isUpdating and runs reconcileStates, which schedules the next timer.
        // onErrorComplete turns timer errors into completion, so they don't end the loop.
        val delayed = Completable.timer(DELAY_TIME, TimeUnit.MILLISECONDS, Schedulers.io()).onErrorComplete()
            .doOnComplete({
                delayDisposable.element?.dispose()
                isUpdating = false
                reconcileStates()
            })
        val observer = EmptyCompletableObserver()
        delayed.subscribe(observer)
        // Stored after subscribe. The 2-second delay leaves time before the callback reads it.
        delayDisposable.element = observer
    }

    companion object {
        /**
         * Interval between reconcile passes, in milliseconds.
         */
        private const val DELAY_TIME: Long = 2000
        const val NO_ID = 0

        @JvmStatic
        fun Cursor?.toDownloadState(): DownloadState {
            val status = this?.let { it.getInt(it.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS)) }
            return when (status) {
                DownloadManager.STATUS_FAILED -> {
                    val reason = this?.let { it.getInt(it.getColumnIndexOrThrow(DownloadManager.COLUMN_REASON)) } ?: 0
                    when (reason) {
                        DownloadManager.ERROR_FILE_ERROR -> ErrorDownload(FileErrorState)
                        DownloadManager.ERROR_INSUFFICIENT_SPACE -> ErrorDownload(StorageFullErrorState)
                        DownloadManager.ERROR_FILE_ALREADY_EXISTS -> ErrorDownload(LicenseErrorState)
                        else -> ErrorDownload(UnknownErrorState)
                    }
                }

                DownloadManager.STATUS_PAUSED -> PausedDownloadState
                DownloadManager.STATUS_PENDING -> StartingDownloadState
                DownloadManager.STATUS_RUNNING -> DownloadingProgressState
                DownloadManager.STATUS_SUCCESSFUL -> CompletedDownloadState
                else -> ErrorDownload(NotFoundErrorState)
            }
        }
    }
}
