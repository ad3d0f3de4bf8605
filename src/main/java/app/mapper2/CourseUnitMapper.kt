package app.mapper2

import app.course.mapping2.VideoItemMapper
import app.course3.GetMiveRoLessonsQuery
import app.landing.model.LandingCourseUnit
import app.util.orZero
import com.apollographql.apollo3.api.ApolloResponse
import org.dalririx.courses_core.domain.entities.Course
import org.dalririx.courses_core.domain.entities.CourseContent
import org.dalririx.courses_core.domain.entities.CourseUnit
import org.dalririx.courses_core.domain.entities.FinalProject
import org.dalririx.courses_core.domain.entities.Lesson

/**
 * Maps the lessons query of a course landing (getMiveRoLessons) to the domain: the course, its final
 * project and its nested courses, each with its units and their lessons.
 */
class CourseUnitMapper {

    /** The first course node of the answer; a failed answer or one without a course fails the call. */
    fun map(response: ApolloResponse<GetMiveRoLessonsQuery.Data>): Course {
        val node = response.data?.course?.nodes?.firstOrNull()
        if (response.hasErrors() || node == null) throw RuntimeException("getCourseLessons query failed")
        return Course(
            id = node.id?.toInt().orZero(),
            courseContent = CourseContent(
                units = toCourseUnits(node.courseUnits.orEmpty().map { it.landingCourseUnit }),
                finalProject = FinalProject(
                    id = node.finalProject?.id?.toInt().orZero(),
                    title = node.finalProject?.title,
                    videoItem = node.finalProject?.videoItem?.let { VideoItemMapper.toVideoItem(it.basicVideoItemFragment) }
                )
            ),
            aldaRen = node.courses?.map { course ->
                Course(
                    id = course.id?.toInt().orZero(),
                    title = course.title,
                    courseContent = CourseContent(units = toCourseUnits(course.courseUnits.orEmpty().map { it.landingCourseUnit }))
                )
            }
        )
    }

    /** Units in the answer's order, each with its lessons; a null lesson entry is left out. */
    fun toCourseUnits(units: List<LandingCourseUnit>): List<CourseUnit> = units.map { unit ->
        CourseUnit(
            id = unit.id?.toInt().orZero(),
            title = unit.title,
            lessons = unit.courseLessons.orEmpty().filterNotNull().map { lesson ->
                Lesson(
                    id = lesson.id?.toInt().orZero(),
                    title = lesson.title,
                    videoItem = lesson.videoItem?.let { VideoItemMapper.toVideoItem(it.basicVideoItemFragment) }
                )
            }
        )
    }
}
