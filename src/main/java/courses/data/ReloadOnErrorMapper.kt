/*
 * Error fallback that logs the failure through the owner's logger, then searches the owner's cache
 * with mainCategory and wraps the matches as a paginated response.
 */
package courses.data

import io.reactivex.rxjava3.functions.Function

class ReloadOnErrorMapper(
    val owner: CoursesRepositoryImpl, val mainCategory: String
) : Function<Any, Any> {
    override fun apply(error: Any): Any {
        val throwable = error as Throwable
        owner.logger.logError(throwable)
        val paginatedResponse = owner.cacheDataSource.searchCourses(
            mainCategory
        ).map(
            PaginatedResponseMapper
        )
        return paginatedResponse
    }
}
