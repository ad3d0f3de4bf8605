package course.data

import app.media.PlayerTrackingInfoParams
import app.plan.remote.PlanApi
import course2.CourseDataSource
import ra.o_2

class CourseRepositoryImpl(private val dataSource: CourseDataSource) : PlanApi {
    /**
     * Passes planId through unchanged, including null, and returns the data source result without
     * mapping it.
     */
    override fun fetchPlanPrice(courseId: String, planId: String?): o_2<PlayerTrackingInfoParams> {
        return dataSource.fetchCourse(courseId, planId)
    }
}
