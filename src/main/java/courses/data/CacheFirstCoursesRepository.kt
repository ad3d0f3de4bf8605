/*
 * Exposes the category library from the remote source, and any fetch error is replaced by a
 * successful empty list from EmptyErrorMapper.
 */
package courses.data

import app.course.mapper3.CategorySource
import datasource.CourseRepositoryRemote
import app.courses.api.LibrarySource
import io.reactivex.rxjava3.core.Single

class CacheFirstCoursesRepository(
    private val cacheDataSource: CategorySource,
    private val remoteDataSource: CourseRepositoryRemote,
) : LibrarySource {
    /**
     * Each read of the property builds a new Single chain, so separate reads are separate
     * subscriptions.
     */
    override val library: Single<*> get() {
        return remoteDataSource.fetchCategories().onErrorResumeNext(EmptyErrorMapper
        )
    }

}
