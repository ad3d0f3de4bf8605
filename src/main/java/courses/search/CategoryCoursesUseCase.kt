/*
 * Holds what a category course listing needs: a repository, an error mapper, an access-info batch
 * sender and a main-thread scheduler. It also holds Params, which names the category, an item
 * count and a cursor.
 */
package courses.search

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler
import app.courses.api.CourseRepository
import app.courses6.BatchSender
import apierror.ErrorMapper
import org.dalririx.courses_core.domain.entities.Category

class CategoryCoursesUseCase(val repository: CourseRepository,
                             val errorParser: ErrorMapper,
                             val updateUserHasAccessInfo: BatchSender){
    /** Where results are delivered: the main thread. */
    val schedulers: Scheduler = AndroidSchedulers.mainThread()

    companion object

    /**
     * firstItems defaults to 12, but endCursor has no default and must always be passed.
     */
    data class Params(val category: Category, val firstItems: Int = 12, val endCursor : String)
}
