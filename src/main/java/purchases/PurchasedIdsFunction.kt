package purchases

import courses.data.CoursesRepositoryImpl
import courses.data.updateCourses
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

/**
 * Keeps the purchased course ids the backend answered in place of those on the device, and passes
 * them on. [tag] is the shrunk callback's tag; this callback has one body.
 */
class PurchasedIdsFunction(val repository: CoursesRepositoryImpl, val tag: Int) : Function<Any, Single<List<Int>>> {
    override fun apply(ids: Any): Single<List<Int>> {
        val purchasedIds = (ids as List<*>).mapNotNull { (it as? Number)?.toInt() }
        val cache = repository.cacheDataSource
        return cache.clearCourses().andThen(cache.updateCourses(purchasedIds))
    }
}
