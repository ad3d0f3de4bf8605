package app.courses.datasource

import io.reactivex.rxjava3.core.Completable
import streams.Source

interface CourseLocalSource {
    fun observeCourses(forceRefresh: Boolean): Source<*>
    /**
     * Takes a String id, while the remote source uses Int ids.
     */
    fun deleteCourse(id: String): Completable
}
