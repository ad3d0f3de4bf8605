package app.courses.datasource

import reactive.Completable
import streams.Source

interface CourseLocalSource {
    fun observeCourses(forceRefresh: Boolean): Source<*>
    /**
     * Takes a String id, while the remote source uses Int ids.
     */
    fun deleteCourse(id: String): Completable
}
