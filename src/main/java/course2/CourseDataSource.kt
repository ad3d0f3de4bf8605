package course2

import Da.o_2
import app.media.PlayerTrackingInfoParams

interface CourseDataSource {
    /**
     * courseId must be numeric text, because CourseRepositoryImpl parses it with toInt.
     */
    fun fetchCourse(courseId: String, locale: String): o_2<PlayerTrackingInfoParams>
}
