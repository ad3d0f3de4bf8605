package app.courses.ui

import apierror.ErrorMapper
import app.download.ResourceDataSource
import app.livedata.MutableStateLiveData
import io.reactivex.rxjava3.disposables.Disposable
import download.state.DownloadManagerResult

class DownloadStateHolder(
    val downloadRepository: ResourceDataSource,
    val errorParser: ErrorMapper
) {
    /**
     * Progress results are published through this live data holder.
     */
    val progressSubject = MutableStateLiveData<DownloadManagerResult>()

    /**
     * Null until a subscription is assigned.
     */
    var observer: Disposable? = null
}
