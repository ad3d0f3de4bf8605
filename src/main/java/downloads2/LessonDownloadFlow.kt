package downloads2

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler
import app.callbacks.ActionHandler
import app.callbacks.CallbackAdapter
import app.courses.api.CourseRepository
import app.download.LessonDownloadRepository
import apierror.ErrorMapper
import rxutils.RxUtils
import io.reactivex.rxjava3.core.Single
import org.dalririx.downloadmanager.data.entities.LessonDownload
import rx.toResult

class LessonDownloadFlow(
    val lessonDownloadRepository: LessonDownloadRepository,
    val coursesRepository: CourseRepository,
    val errorParser: ErrorMapper
) {
    /** Where results are delivered: the main thread. */
    val schedulers: Scheduler = AndroidSchedulers.mainThread()
    /** Where the reads run: a background thread. */
    val scheduler: Scheduler get() = io.reactivex.rxjava3.schedulers.Schedulers.io()
    /** The repository under the name its callers read it by. */
    val repository: LessonDownloadRepository get() = lessonDownloadRepository
    /** The repository under the name the downloaded-lessons step reads it by. */
    val downloadRepository: LessonDownloadRepository get() = lessonDownloadRepository

    /** The course's downloaded lessons with their total size, as a result. */
    fun execute(courseId: Int, isFreeCourse: Boolean) = peldeRo(courseId, isFreeCourse).toResult()
    fun peldeRo(lessonId: Int, isFreeCourse: Boolean) = run {
        // Free courses pass both the course fetch (second argument false) and the downloads to
        // Single.zip; others request downloads only.
        val downloadRequest = when {
            isFreeCourse -> {
                Single.zip(
                    coursesRepository.fetchCourse(lessonId, false),
                    lessonDownloadRepository.getDownloadsForCourse(lessonId),
                    ActionHandler(this, 26)
                )
            }

            else -> {
                lessonDownloadRepository.getDownloadsForCourse(lessonId)
            }
        }
        // The error parser wraps the j-built request first, then schedulers are applied on top.
        RxUtils.applySchedulers(
            RxUtils.withErrorParser(downloadRequest.flatMap { CallbackAdapter(this, 19).apply(it) as Single<Pair<Int, List<LessonDownload>>> }, errorParser)
        )
    }

    /** The course with its downloaded lessons, as a result delivered on the main thread. */
    fun getDownloads(courseId: Int, forceRefresh: Boolean): Single<app.content3.Result<Pair<org.dalririx.courses_core.domain.entities.Course, List<LessonDownload>>>> =
        Single.zip(
            coursesRepository.fetchCourse(courseId, forceRefresh),
            lessonDownloadRepository.getDownloadsForCourse(courseId)
        ) { course, downloads -> course to downloads }
            .subscribeOn(scheduler)
            .observeOn(schedulers)
            .toResult()
}
