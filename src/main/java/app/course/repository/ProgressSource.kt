package app.course.repository

import courses.access.CourseAccessInfo
import io.reactivex.rxjava3.core.Single

interface ProgressSource {
    
    /**
     * Loads access info for a single course, keyed by its id.
     */
    fun loadItem(courseId: Int): Single<CourseAccessInfo>
}
