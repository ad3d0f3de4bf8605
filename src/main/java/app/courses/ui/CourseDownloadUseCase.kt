package app.courses.ui

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler
import apierror.ErrorMapper
import app.download.ResourceDataSource

/**
 * Only holds the download data source and error mapper; no behaviour.
 */
class CourseDownloadUseCase(
    val downloadRepository: ResourceDataSource,
    val errorParser: ErrorMapper
)
{
    /** Where results are delivered: the main thread. */
    val scheduler: Scheduler = AndroidSchedulers.mainThread()
    /** The repository under the name its callers read it by. */
    val repository: ResourceDataSource get() = downloadRepository
}
