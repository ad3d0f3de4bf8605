package courses

import app.courses.api.CoursesRepository
import io.reactivex.rxjava3.functions.Action

/** Clears the kept course pages of [repository] before a forced fetch refills them. */
class RepositoryAction(private val repository: CoursesRepository) : Action {
    override fun run() = repository.clearCourses()
}
