package app.courses.api

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Scheduler

/**
 * Course lists fetched page by page and kept for the screens that show them; fetches run on
 * [ioScheduler].
 */
interface CoursesRepository {
    val ioScheduler: Scheduler

    /**
     * Fetches one page of the list [id], filtered by [filter]; [force] skips what is already kept.
     */
    fun fetchCourses(id: String, page: Int, force: Boolean, filter: String?): Completable

    /** Drops the kept pages, so a forced fetch starts the list anew. */
    fun clearCourses()
}
