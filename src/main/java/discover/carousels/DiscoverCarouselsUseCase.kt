/*
 * Holds the repositories and helpers that DiscoverCarouselsBuilder reaches through with(useCase):
 * remote course fetching, sorting by last visit, the alert dependencies and the list shuffler. Its
 * companion defines the default index 0, which DEFAULT_INDEX also exposes.
 */
package discover.carousels

import app.courses.api.VisitedCourseRepository
import app.courses.datasource.CourseRemoteSource
import apierror.ErrorMapper
import app.util3.ListLimiter
import app.util.supplier.UserPlusRepository

class DiscoverCarouselsUseCase(
    val discoverRepository: CourseRemoteSource,
    val visitedCoursesRepository: VisitedCourseRepository,
    val computePopularAndRecommendedCoursesCarousels: CarouselPredicates,
    val getUser: UserPlusRepository,
    val getAlert: CarouselDependencies,
    val listsShuffler: ListLimiter,
    val errorParser: ErrorMapper
) {
    companion object {
        const val defaultIndex = 0

        /** The same index, under the name the merged callbacks read it by. */
        const val DEFAULT_INDEX = defaultIndex
    }
}
