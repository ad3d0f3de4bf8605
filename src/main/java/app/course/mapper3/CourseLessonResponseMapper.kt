package app.course.mapper3

import app.courses4.GetFullCourseContentQuery

/**
 * Turns a full-course-content response into a Course, taking only the first node.
 */
class CourseLessonResponseMapper(val repository: CourseRepositoryImpl) : (P3.f_2<GetFullCourseContentQuery.Data>) -> Any? {
    override fun invoke(response: P3.f_2<GetFullCourseContentQuery.Data>): Any? {
        if (response.a()) {
            // With errors present, the first one's text is the message; a null or empty error list
            // gives "null".
            throw RuntimeException(response.d?.firstOrNull().toString())
        }
        // If any link in this chain is null, toCourse receives null.
        return repository.selvoLiaFromApolloMapper.toCourse(
            response.c?.course?.fullCourseContentConnection?.nodes?.firstOrNull()?.fullCourseContent
        )
    }
}
