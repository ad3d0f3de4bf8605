package app.course.repository

import courses.access.CourseAccessInfo
import ra.o_2

interface ProgressSource {
    
    /**
     * Loads access info for a single course, keyed by its id.
     */
    fun loadItem(courseId: Int): o_2<CourseAccessInfo>
}
