/*
 * Starts file downloads through the DownloadManager-backed use case and publishes progress for
 * each file. Once a start succeeds, its download id is tied to its file id in fileIdsByDownloadId.
 * Progress events from downloadFile.progressSubject are then looked up by that id and stored as
 * fractions in progressByFileId, and the whole map is published after each change. loadDownloads
 * prunes both maps of downloads the manager no longer holds. The status subscription made in init
 * lives outside disposables, so release must dispose it.
 */
package app.courses.downloads

import android.app.DownloadManager
import androidx.lifecycle.MutableLiveData
import app.content3.Result
import app.courses.ui.CourseDownloadUseCase
import app.courses.ui.DownloadFileUseCase
import app.courses.ui.ModeValueMapper
import app.events4.FileEventBase
import app.events4.NeedUserPermissionEvent
import app.events4.ResourceContentViewState
import app.purchase2.MultiFunction
import app.storage4.WifiOnlyStore as WifiDownload
import Bq.DispatchingCallback
import connection.states.Unknown
import connectivity.NetworkMonitor as NetworkChanges
import download.state.DownloadFileResult
import download.state.DownloadManagerResult
import livedata.SingleLiveEvent
import rx.RxUtils
import settings.SettingsTracker
import tracking.SelvoLiaResourcesTracking
import viewmodel.DisposableViewModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.internal.functions.Functions

class CourseDownloadViewModel(
    val getSecureFileUrl: CourseDownloadUseCase,
    val downloadFile: DownloadFileUseCase,
    val wifiDownload: WifiDownload,
    val settingsTracker: SettingsTracker,
    val selvoLiaResourcesTracking: SelvoLiaResourcesTracking,
    networkChanges: NetworkChanges
) : DisposableViewModel(networkChanges) {

    val mutableProgress = MutableLiveData<ResourceContentViewState>()
    val progress = mutableProgress

    val mutableDownloads = SingleLiveEvent<FileEventBase>()
    val downloads = mutableDownloads

    /**
     * Holds the download ids whose start succeeded, each mapped to its file id; progress events
     * for ids missing here are dropped.
     */
    val fileIdsByDownloadId = hashMapOf<Long, Int>()
    /**
     * Stores the reported percentage divided by 100, so a percentage of 45 is kept as 0.45.
     */
    val progressByFileId = hashMapOf<Int, Float>()

    init {
        val downloadUpdates = downloadFile.downloadManager.observeDownloads()
        // only react to updates that differ from the previous one
        val distinctUpdates = downloadUpdates.distinctUntilChanged()
        // The subscription is kept on the use case rather than in disposables, which is why
        // release disposes it by hand.
        downloadFile.statusDisposable = distinctUpdates.subscribe(DispatchingCallback(downloadFile, 7), Functions.ON_ERROR_MISSING)
        val progressSubject = downloadFile.progressSubject
        disposables.add(RxUtils.observeOnMain(progressSubject.hide()).subscribe(DownloadProgressObserver(), Functions.ON_ERROR_MISSING))
    }

    override fun release() {
        val statusDisposable = downloadFile.statusDisposable
        if (statusDisposable != null) {
            statusDisposable.dispose()
        }
        super.release()
    }

    fun downloadFile(fileId: Int, fileUrl: String, fileName: String) {
        // The download starts unless the device is on a connection other than wifi with the
        // wifi-only setting on. For example, on mobile data with wifi-only enabled, a
        // NeedUserPermissionEvent carrying the id, url and name is sent instead.
        if (networkState.value is Unknown || isOnWifi() || !isConnected() || !wifiDownload.isOnlyWifiDownload()) {
            val useCase = downloadFile
            val fileRequest = useCase.downloadManager.fetchFile(fileId)
            val fileMapper = MultiFunction(useCase, 3, fileName)
            val download = fileRequest.flatMap { fileMapper.apply(it) as Single<*> }.map(ModeValueMapper(fileId, 0)) as Single<DownloadFileResult>
            disposables.add(
                RxUtils.subscribeOnScheduler(RxUtils.singleOnMain(download), useCase.scheduler)
                    .subscribe(DownloadResultObserver(), Functions.ON_ERROR_MISSING)
            )
            return
        }
        mutableDownloads.value = NeedUserPermissionEvent(fileId, fileUrl, fileName)
    }

    /** Downloads are removed through the same data source that gives the secure urls. */
    val removeDownload: CourseDownloadUseCase get() = getSecureFileUrl

    /**
     * Asks the DownloadManager which of the started downloads it still holds: the others are
     * forgotten with their progress, and the progress of the rest is published again.
     */
    fun loadDownloads() {
        val useCase = downloadFile
        // The keys are copied so that the callable, which runs on the use case scheduler, works on
        // a fixed list.
        val startedIds = fileIdsByDownloadId.keys.toList()
        val heldIds = Single.fromCallable {
            // A download counts as held when the size lookup by COLUMN_ID returns its own id, and
            // each lookup blocks the scheduler thread until it answers.
            startedIds.filter { useCase.downloadManager.getResourceSize(it.toString(), DownloadManager.COLUMN_ID).blockingGet() == it }
        }
        disposables.add(
            RxUtils.subscribeOnScheduler(RxUtils.singleOnMain(heldIds), useCase.scheduler)
                .subscribe(HeldDownloadsObserver(startedIds), Functions.ON_ERROR_MISSING)
        )
    }

    private inner class HeldDownloadsObserver(private val startedIds: List<Long>) : Consumer<Result<List<Long>>> {
        override fun accept(data: Result<List<Long>>) {
            if (data is Result.Success) {
                // For example, if ids 5 and 9 were started and only 9 is held, 5 and its file's
                // progress are dropped and the pruned map is published. A failure leaves both maps
                // as they were.
                startedIds.filterNot { it in data.value }.forEach { downloadId ->
                    fileIdsByDownloadId.remove(downloadId)?.let { progressByFileId.remove(it) }
                }
                mutableProgress.value = ResourceContentViewState(progressByFileId)
            }
        }
    }

    private inner class DownloadProgressObserver : Consumer<DownloadManagerResult> {
        override fun accept(data: DownloadManagerResult) {
            val percent = (data.percentage / 100f)
            fileIdsByDownloadId[data.downloadId]?.let {
                progressByFileId[it] = percent
                mutableProgress.value = ResourceContentViewState(progressByFileId)
            }
        }
    }

    private inner class DownloadResultObserver : Consumer<Result<DownloadFileResult>> {
        override fun accept(data: Result<DownloadFileResult>) {
            if (data is Result.Success) {
                // The mapping is recorded before progress starts at 0, so later progress events
                // for this download id can be matched to the file.
                fileIdsByDownloadId[data.value.downloadId] = data.value.fileId
                downloadFile.downloadManager.clearStatuses(data.value.downloadId)
                progressByFileId[data.value.fileId] = 0f
                mutableProgress.value = ResourceContentViewState(progressByFileId)
            } else if (data is Result.Failure) {
                // a failed download leaves the progress untouched
            }
        }
    }
}
