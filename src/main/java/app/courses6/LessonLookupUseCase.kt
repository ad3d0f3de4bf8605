package app.courses6

import apierror.ErrorMapper
import app.content3.Result
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import rx.RxUtils
import app.rx.withErrorHandling
import app.util.unboxOrZero
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import org.dalririx.courses_core.domain.entities.Course
import org.dalririx.courses_core.domain.entities.FinalProject
import org.dalririx.courses_core.domain.entities.Lesson

/**
 * Resolves a video id to the id of the lesson that plays it. It searches the course's lessons, its
 * child courses' lessons and all their final projects.
 */
class LessonLookupUseCase(private val errorParser: ErrorMapper) {

    data class Params(val parentCourse: Course?, val videoId: Int)

    /** The course and video to look up, as the course player's view model passes them. */
    data class LookupParams(val course: Course?, val videoId: Int)

    /** The same lookup, with its outcome delivered as a Result on the main thread. */
    fun findLesson(params: LookupParams): Observable<Result<Int>> =
        RxUtils.toObservableResult(findLesson(Params(params.course, params.videoId)))
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * Wraps a final project as a Lesson so it can be matched by video. A null project gets a null
     * videoItem, so it can never match.
     */
    private val toLesson: (FinalProject?) -> Lesson = { finalProject: FinalProject? ->
        Lesson(
            id = finalProject?.id.unboxOrZero(),
            videoItem = finalProject?.videoItem
        )
    }

    fun findLesson(
        params: Params
    ): Observable<Int> {
        params.parentCourse?.let { parentCourse ->
            val lessons = parentCourse.courseContent?.units?.flatMap { it.lessons.orEmpty() }.orEmpty()
            val finalProject = parentCourse.courseContent?.finalProject

            val aldaRenLessons =
                parentCourse.aldaRen.orEmpty().flatMap { it.courseContent?.units?.flatMap { unit -> unit.lessons.orEmpty() }.orEmpty() }
            val aldaRenFinalProjects = parentCourse.aldaRen.orEmpty().map { it.courseContent?.finalProject }

            // The parent's final project comes first, then each child's in aldaRen order.
            // Null entries are kept because map is used, not mapNotNull.
            val finalProjects = mutableListOf(finalProject)
            finalProjects.addAll(aldaRenFinalProjects)

            // Insertion order sets precedence because find returns the first match. Parent lessons
            // beat child lessons, and any lesson beats a final project.
            val allLessons = mutableListOf<Lesson>()
            allLessons.addAll(lessons)
            allLessons.addAll(aldaRenLessons)
            allLessons.addAll(finalProjects.map(toLesson))

            val lesson = allLessons.find { it.videoItem?.id == params.videoId }
            // A null course and an unmatched video id both end in the same error, passed through
            // errorParser.
            val singleLessonId = lesson?.id?.let { Single.just(it) }
                ?: Single.error(Exception("invalid course or videoId"))

            return singleLessonId.withErrorHandling(errorParser).toObservable()
        } ?: return Single.error<Int>(Exception("invalid course or videoId"))
            .withErrorHandling(errorParser)
            .toObservable()
    }
}
