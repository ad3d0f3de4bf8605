package app.mivero.usecase

import courses.api.CourseRepository
import apierror.ErrorMapper

/**
 * Groups the course repository with the error mapper; it has no behaviour of its own.
 */
class MiveRoDependencies(
    val repository: CourseRepository,
    val errorParser: ErrorMapper,
) {
    companion object {}
}
