package course.progress

import apierror.ErrorMapper
import app.courses.api.CourseRepository
import app.download.LessonDownloadRepository
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import org.dalririx.courses_core.domain.entities.CourseProgress
import rx.mapErrors

class CourseProgressUseCase(
    private val coursesRepository: CourseRepository,
    private val lessonDownloadRepository: LessonDownloadRepository,
    private val errorParser: ErrorMapper
) {
    companion object {
        private const val UNSET_ID = 0
    }

    /**
     * The course's progress: the remote one merged with the progress of its downloaded lessons
     * (the entry tracked last wins), lessons watched to their last seconds marked completed; delivered on the main
     * thread, after the list its caller has just posted there, into which the caller merges it.
     */
    fun execute(params: Params): Single<CourseProgress> =
        Single.zip(
            coursesRepository.getCourseProgress(params.courseId),
            lessonDownloadRepository.getDownloadsForCourse(params.courseId).map(LessonDownloadsToProgressMapper(params)),
            CourseProgressMerger(this, params)
        ).map(MarkCompletedLessons(this)).mapErrors(errorParser).observeOn(AndroidSchedulers.mainThread())

    /**
     * Course id that the mapper and merger stamp onto every CourseProgress they build.
     */
    data class Params(val courseId: Int)
}
