/*
 * Answers PlanApi's price request by passing courseId and the optional planId unchanged to the
 * data source's fetchCourse and returning its Single.
 */
package course.data

import app.media.PlayerTrackingInfoParams
import app.plan.remote.PlanApi
import course2.CourseDataSource
import io.reactivex.rxjava3.core.Single

class CourseRepositoryImpl(private val dataSource: CourseDataSource) : PlanApi {
    override fun fetchPlanPrice(courseId: String, planId: String?): Single<PlayerTrackingInfoParams> {
        return dataSource.fetchCourse(courseId, planId)
    }
}
