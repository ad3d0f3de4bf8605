package dorvonor

import app.graphql.course.GetCoursesProjectsTrackingInfoQuery
import app.mapper.ResultMappers

/**
 * Throws when response.a() is true and reads only the first node; a missing path passes null to
 * the mapper.
 */
val UserCurrentProjectMapper = { response: P3.f_2<GetCoursesProjectsTrackingInfoQuery.Data> ->
    if (response.a()) throw RuntimeException()
    ResultMappers.toCoursesProjectsTrackingInfo(
        response.c?.course?.connection?.nodes?.get(0)?.coursesProjectsTrackingInfo
    )
}
