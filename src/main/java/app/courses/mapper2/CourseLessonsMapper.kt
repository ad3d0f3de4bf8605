/*
 * Builds a Course holding a course's lesson structure: its units, its final project and the units
 * of each related course in node.courses. Unit conversion goes through the owning CourseApiImpl's
 * courseUnitMapper, so the owner must provide it before invoke runs.
 */
package app.courses.mapper2

import P3.f_2
import app.course.mapping2.toVideoItem
import app.course3.GetMiveRoLessonsQuery
import app.util.orZero
import org.dalririx.courses_core.domain.entities.Course
import org.dalririx.courses_core.domain.entities.CourseContent
import org.dalririx.courses_core.domain.entities.FinalProject

internal class CourseLessonsMapper(
    val owner: CourseApiImpl
) : (f_2<GetMiveRoLessonsQuery.Data>) -> Course {

    override fun invoke(apiResponse: f_2<GetMiveRoLessonsQuery.Data>): Course {
        // Fails when apiResponse.a() is true or c holds no course, before any unit is mapped.
        if (apiResponse.a() || apiResponse.c?.course == null) {
            throw RuntimeException("getCourseLessons query failed")
        }

        // Read once per call and shared by the top-level units and every related course.
        val courseUnitMapper = owner.courseUnitMapper

        // Only a non-null first node returns; otherwise control reaches the throw below.
        apiResponse.c?.course?.nodes?.firstOrNull().let { node ->
            node?.let {
                // A missing courseUnits list becomes emptyList(), so toCourseUnits always gets a
                // list. unitsCount counts the raw entries, so 5 units give 5.
                return Course(
                    id = node.id?.toInt().orZero(),
                    courseContent = CourseContent(
                        units = courseUnitMapper.toCourseUnits(
                            node.courseUnits?.map { item ->
                                item.landingCourseUnit
                            } ?: emptyList()
                        ),
                        finalProject = FinalProject(
                            title = node.finalProject?.title,
                            video = node.finalProject?.video?.basicVideoItemFragment.toVideoItem()
                        )
                    ),
                    courses = node.courses?.map { course ->
                        Course(
                            id = course.id?.toInt().orZero(),
                            courseContent = CourseContent(
                                unitsCount = course.courseUnits?.size.orZero(),
                                units = courseUnitMapper.toCourseUnits(course.courseUnits?.map { item ->
                                    item.landingCourseUnit
                                } ?: emptyList())
                            ),
                            title = course.title
                        )
                    }
                )
            }
        }

        throw RuntimeException("Error mapping course lessons response")
    }

}
