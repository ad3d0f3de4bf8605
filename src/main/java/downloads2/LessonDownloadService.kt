package downloads2

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import app.download.LessonDownloadRepository

import apierror.ErrorMapper

/**
 * Holds the repository and error mapper; cancels running lesson downloads.
 */
class LessonDownloadService(
    val lessonDownloadRepository: LessonDownloadRepository,
    val errorParser: ErrorMapper
)
{
    /** Where results are delivered: the main thread. */
    val schedulers: Scheduler = AndroidSchedulers.mainThread()
    /** The repository under the name its callers read it by. */
    val repository: LessonDownloadRepository get() = lessonDownloadRepository

    /** Cancels the running download of the lesson, delivering the result on [schedulers]. */
    fun cancel(lessonId: Int): Single<*> = repository.cancelDownload(lessonId).subscribeOn(Schedulers.io()).observeOn(schedulers)
}
