/*
 * Reads one DownloadManager row by id and turns its status, reason, byte counts and local URI into
 * a DownloadManagerResult. queryDownload does the single read. poll repeats it through an RxJava
 * timer. Each pending, running or paused result goes to the given subject, and PollTask re-arms
 * the poll one second later. Polling stops once the row is completed, which is emitted once, or
 * reaches any other state, which is not emitted.
 */
package app.downloads2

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
import android.app.DownloadManager
import android.database.Cursor
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject

class DownloadStatusReader(private val downloadManager: DownloadManager?) {
    companion object {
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

    fun queryDownload(downloadId: Long): DownloadManagerResult {
        val cursor: Cursor? = downloadManager?.query(DownloadManager.Query().setFilterById(downloadId))
        try {
            // Only an empty result set returns early. A null cursor compares as null, not false,
            // so it continues and every field below takes its fallback: zero sizes, an empty path
            // and the not-found state.
            if (cursor?.moveToFirst() == false) {
                return DownloadManagerResult()
            }

            // Scales downloaded bytes by totalSize to a percentage, e.g. 512 of 2,048 bytes gives
            // 25.0.
            val percentage = cursor?.let {
                it.getInt(it.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR)) /
                    it.totalSize() * 100f
            } ?: 0f

            return DownloadManagerResult(
                downloadId = downloadId,
                percentage = percentage,
                totalSize = cursor?.totalSize() ?: 0f,
                downLoadState = cursor.toDownloadState(),
                downloadUriPath = cursor?.let {
                    val index = it.getColumnIndexOrThrow(DownloadManager.COLUMN_LOCAL_URI)
                    if (!it.isNull(index)) it.getString(index) else null
                } ?: ""
            )
        } catch (ex: Exception) {
            // Any read failure, such as a missing column thrown by getColumnIndexOrThrow, becomes
            // a QueryErrorState result instead of propagating.
            ex.printStackTrace()
            return DownloadManagerResult(
                downLoadState = ErrorDownload(QueryErrorState)
            )
        } finally {
            // Runs on every exit, including the early empty return, so each query closes its
            // cursor.
            cursor?.close()
        }
    }

    fun poll(
        downloadId: Long,
        publishSubject: PublishSubject<DownloadManagerResult>,
    ) {
        val result = queryDownload(downloadId)
        // Pending, running and paused rows are still changing, so they are emitted and polled
        // again. A completed row is emitted once and polling stops. An error state is neither
        // emitted nor polled.
        if (result.downLoadState == DownloadingProgressState ||
            result.downLoadState == PausedDownloadState ||
            result.downLoadState == StartingDownloadState
        ) {
            publishSubject.onNext(result)
            // Holds the timer's observer so PollTask can dispose it when the timer fires. It is
            // filled right after subscribe, which the one-second delay leaves time for.
            val delayDisposable = Ref.ObjectRef<Disposable?>()
            // onErrorComplete turns a timer error into completion, so the next poll still runs.
            val delayed = Completable.timer(1000L, TimeUnit.MILLISECONDS, Schedulers.io()).onErrorComplete()
            val observer = CallbackCompletableObserver(Functions.ON_ERROR_MISSING,
                PollTask(delayDisposable, this, downloadId, publishSubject)
            )
            delayed.subscribe(observer)
            delayDisposable.element = observer
        } else if (result.downLoadState == CompletedDownloadState) {
            publishSubject.onNext(result)
        }
    }

    /** The download manager's row for [downloadId], under the name the download completion reads it by. */
    fun query(downloadId: Long): DownloadManagerResult = queryDownload(downloadId)
}
