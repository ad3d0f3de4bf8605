package downloads2

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler
import app.download.LessonDownloadRepository

import apierror.ErrorMapper

/**
 * Same two dependencies as LessonDownloadService, with no methods of its own.
 */
class LessonDownloadDeps(
    val lessonDownloadRepository: LessonDownloadRepository,
    val errorParser: ErrorMapper
)
{
    /** Where results are delivered: the main thread. */
    val schedulers: Scheduler = AndroidSchedulers.mainThread()
    /** The repository under the name its callers read it by. */
    val repository: LessonDownloadRepository get() = lessonDownloadRepository
}
