package app.courses.ui

import apierror.ErrorMapper
import app.download.ResourceDataSource
import app.livedata.MutableStateLiveData
import app.rx.Subscription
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
    var observer: Subscription? = null
}
