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

    /** The repository that counts the category's courses. */
    val repository: CourseRepository get() = coursesRepository

    /** Where results are delivered: the main thread. */
    val schedulers: io.reactivex.rxjava3.core.Scheduler = io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()
}
