package sharing

import app.content3.Result
import app.usecases.CourseListUseCase
import org.dalririx.courses_core.domain.entities.Course
import io.reactivex.rxjava3.functions.Function

/**
 * Tracks that [projectId] of the loaded course was shared, through [repository]'s project tracker;
 * answers the course.
 */
class ShareProjectFunction(
    private val repository: CourseListUseCase,
    private val projectId: String,
) : Function<Course, Result<Course>> {

    override fun apply(course: Course): Result<Course> {
        repository.projectsTracker.trackProjectShared(course, projectId).blockingAwait()
        return Result.Success(course)
    }
}
