package courses.search

import app.courses.api.CourseRepository
import app.courses6.BatchSender
import apierror.ErrorMapper
import org.dalririx.courses_core.domain.entities.Category

/**
 * Dependencies are public so helpers such as VisibleCoursesFilter can reach them.
 */
class CategoryCoursesUseCase(val repository: CourseRepository,
                             val errorParser: ErrorMapper,
                             val updateUserHasAccessInfo: BatchSender){

    companion object

    /**
     * firstItems defaults to 12; endCursor has no default and must be given.
     */
    data class Params(val category: Category, val firstItems: Int = 12, val endCursor : String)
}
