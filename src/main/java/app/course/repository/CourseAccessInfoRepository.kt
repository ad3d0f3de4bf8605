package app.course.repository

import app.links.GetCourseAccessInfoQuery
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.cache.normalized.FetchPolicy
import courses.access.CourseAccessInfo
import io.reactivex.rxjava3.core.Single
import mapping.mapSortedPagingData

/**
 * Reads the user's access to one course from the backend (the getCourseAccessInfo query); a course
 * the answer does not hold reads as neither accessible nor purchased.
 */
class CourseAccessInfoRepository(private val apolloClient: ApolloClient) : ProgressSource {

    override fun loadItem(courseId: Int): Single<CourseAccessInfo> =
        apolloClient.mapSortedPagingData(FetchPolicy.NetworkOnly, GetCourseAccessInfoQuery(courseId)) { response ->
            val access = response.data?.course?.coursesAccessInfoConnection?.nodes?.firstOrNull()?.coursesAccessInfo
            CourseAccessInfo(courseId, access?.userAccess ?: false, access?.purchasedByUser ?: false)
        }
}
