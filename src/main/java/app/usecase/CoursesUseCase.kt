package app.usecase

import app.courses.api.CourseRepository
import apierror.ErrorMapper

class CoursesUseCase(
    private val coursesRepository: CourseRepository,
    private val errorParser: ErrorMapper
)
{
    /**
     * Carries the category id as the only input.
     */
    data class Params(val categoryId: Int)
}
