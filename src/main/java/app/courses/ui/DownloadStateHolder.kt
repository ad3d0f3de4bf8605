package app.courses.ui

import apierror.ErrorMapper
import app.download.ResourceDataSource
import app.livedata.MutableStateLiveData
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import download.state.DownloadManagerResult

class DownloadStateHolder(
    val downloadRepository: ResourceDataSource,
    val errorParser: ErrorMapper
) {
    /**
     * Progress results are published through this live data holder.
     */
    val progressSubject = ProgressSubject<DownloadManagerResult>()

    /**
     * Null until a subscription is assigned.
     */
    var observer: Disposable? = null

    /** The data source under the name the resource view model reads it by. */
    val downloadManager: ResourceDataSource get() = downloadRepository

    /** The subscription to the download updates: [observer]. */
    var statusDisposable: Disposable?
        get() = observer
        set(value) { observer = value }

    /** Where the file requests run. */
    val scheduler: Scheduler = Schedulers.io()
}
