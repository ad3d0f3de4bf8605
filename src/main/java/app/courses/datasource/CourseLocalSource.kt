package app.courses.datasource

import io.reactivex.rxjava3.core.Completable
import streams.Source

interface CourseLocalSource {
    fun observeCourses(forceRefresh: Boolean): Source<*>
    /**
     * Takes a String id, while the remote source uses Int ids.
     */
    fun deleteCourse(id: String): Completable

    /** Records the alert [id] as seen, as [deleteCourse] stores it, so the next load leaves it out. */
    fun updateAlert(id: String): Completable = deleteCourse(id)
}
