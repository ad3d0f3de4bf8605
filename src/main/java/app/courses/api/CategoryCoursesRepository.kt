package app.courses.api

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.ConcurrentHashMap

/**
 * The [CoursesRepository] that the course landing is made with: the list [fetchCourses] names is a category
 * id, its pages come from [courses]' filtered course search, and [filter] names the filter that is on
 * ("basics", "specialization" or "plus"). Pages are kept by list, filter and page number.
 */
class CategoryCoursesRepository(private val courses: CourseRepository) : CoursesRepository {
    override val ioScheduler: Scheduler = Schedulers.io()

    private val pages = ConcurrentHashMap<Triple<String, String, Int>, Any>()

    override fun fetchCourses(id: String, page: Int, force: Boolean, filter: String?): Completable {
        val key = Triple(id, filter.orEmpty(), page)
        if (!force && pages.containsKey(key)) return Completable.complete()
        return courses.queryCourses(listOf(id.toInt()), emptyList<Int>(), emptyList<Int>(),
            filter == "basics", filter == "specialization", filter == "plus", page)
            .doOnSuccess { pages[key] = it }
            .ignoreElement()
    }

    override fun clearCourses() = pages.clear()
}
