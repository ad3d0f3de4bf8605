/*
 * Turns an Apollo response for the course tracking-info query into CourseClickParams. It throws
 * when the response reports errors. Otherwise it hands the first node's tracking info, which may
 * be null, to ProfileMappers.mapper. One shared instance is exposed through the companion.
 */
package app.course.data

import analytics6.CourseClickParams
import app.courses4.GetCourseTrackingInfoQuery as CourseTrackingInfoQuery
import com.apollographql.apollo3.api.ApolloResponse
import mapper.profile.ProfileMappers

class CourseResponseMapper private constructor() :
    Function1<ApolloResponse<CourseTrackingInfoQuery.Data>, CourseClickParams> {
  override operator fun invoke(response: ApolloResponse<CourseTrackingInfoQuery.Data>): CourseClickParams {
    if (response.hasErrors()) {
      // Only the first error goes into the exception message.
      throw RuntimeException(
          response.errors?.firstOrNull().toString()
      )
    }

    // A null at any step of the chain, or an empty nodes list, passes null to the mapper.
    return ProfileMappers.mapper.invoke(
        response.data?.course?.courseTrackingInfoConnection?.nodes?.firstOrNull()?.courseTrackingInfo)
  }

  companion object {
    val instance = CourseResponseMapper()
  }
}
