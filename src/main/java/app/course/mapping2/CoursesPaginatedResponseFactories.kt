package app.course.mapping2

import app.content3.PageInfo
import org.dalririx.courses_core.domain.entities.Course
import org.dalririx.courses_core.domain.entities.CoursesPaginatedResponse

/** A page of courses under the search mapper's names: data is the page's courses. */
fun CoursesPaginatedResponse(data: List<Course>, pageInfo: PageInfo): CoursesPaginatedResponse =
    CoursesPaginatedResponse(courses = data, pageInfo = pageInfo)
