/*
 * Implements CourseRepository by sending the course tracking-info query through Apollo with a
 * network-first fetch policy. The response is turned into CourseClickParams by the shared
 * CourseResponseMapper instance.
 */
package app.course.data

import mapping.mapSortedPagingData
import io.reactivex.rxjava3.core.Single
import analytics6.CourseClickParams
import app.courses4.GetCourseTrackingInfoQuery as CourseTrackingInfoQuery
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.cache.normalized.FetchPolicy

class CourseRepositoryImpl constructor(
  private val apolloClient: ApolloClient
) : CourseRepository {
  override fun fetchCourse(courseId: String): Single<CourseClickParams> {
    // courseId.toInt() runs when fetchCourse is called, so a non-numeric id throws
    // NumberFormatException right away instead of going through the Single.
    return apolloClient.mapSortedPagingData(
        FetchPolicy.NetworkFirst,
        CourseTrackingInfoQuery(courseId.toInt()),
        CourseResponseMapper.instance
    )
  }
}
