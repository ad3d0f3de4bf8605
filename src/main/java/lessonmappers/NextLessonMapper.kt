package lessonmappers

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import org.dalririx.courses_core.domain.entities.Course
import org.dalririx.courses_core.domain.entities.Lesson
import org.dalririx.courses_core.domain.entities.MostRecentViewedVideo

/**
 * Picks from the fetched course the [count] lesson(s) that follow the one the user watched last in
 * course [courseId]; with none watched yet (or none known), the course's first lessons.
 */
class NextLessonMapper(
    private val repository: NextLessonsRepository,
    private val courseId: Int,
    private val count: Int,
) : Function<Course, Single<List<Lesson>>> {

    override fun apply(course: Course): Single<List<Lesson>> {
        val lessons = course.courseContent?.units.orEmpty().flatMap { it.lessons.orEmpty() }
        return repository.courses.getMostRecentViewedVideo(courseId)
            .onErrorReturnItem(MostRecentViewedVideo(courseId))
            .map { recent ->
                // indexOfFirst gives -1 for an unknown lesson, so the list then starts at its first.
                val watched = lessons.indexOfFirst { it.id == recent.lessonId }
                lessons.drop(watched + 1).take(count)
            }
    }
}
