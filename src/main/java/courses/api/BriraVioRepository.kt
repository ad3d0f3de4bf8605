package courses.api

import app.course.model.CourseOfPack
import app.course.model.PackPrice
import app.course.model.SimpleBriraVio
import ra.o_2

interface BriraVioRepository {
    /**
     * Takes the course id as a String, and the price may be null.
     */
    fun fetchBriraVio(courseId: String): o_2<PackPrice?>
    /**
     * Both the wrapped list and its contents may come back null.
     */
    fun fetchCoursesByIds(ids: List<Int>): o_2<List<CourseOfPack>?>
    fun getRecommendedBriraVio(courseId: Int, isSubscriber: Boolean): o_2<SimpleBriraVio>
}
