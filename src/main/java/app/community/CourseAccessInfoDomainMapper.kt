package app.community

import courses.access.CourseAccessInfo
import courses.access.FullCourseAccessInfo

/** Joins a course's access with whether the user administers courses. */
object CourseAccessInfoDomainMapper {
    /** An admin has full access to every course; anyone else has it to the courses they bought. */
    fun map(courseAccess: CourseAccessInfo, isCourseAdmin: Boolean) =
        FullCourseAccessInfo(courseAccess, isCourseAdmin || courseAccess.purchasedByUser)
}
