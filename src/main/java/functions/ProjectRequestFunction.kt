package functions

import app.content3.Result
import app.usecases.CourseListUseCase
import org.dalririx.courses_core.domain.entities.Course
import io.reactivex.rxjava3.functions.Function

/**
 * Tracks that editing [projectId] of the loaded course was chosen, through [repository]'s project
 * tracker; answers the course. [kind] is the menu option that asked (3 the edit request).
 */
class ProjectRequestFunction(
    private val repository: CourseListUseCase,
    private val kind: Int,
    private val projectId: String,
) : Function<Course, Result<Course>> {

    override fun apply(course: Course): Result<Course> {
        repository.projectsTracker.trackEditProjectSelected(course, projectId).blockingAwait()
        return Result.Success(course)
    }
}
