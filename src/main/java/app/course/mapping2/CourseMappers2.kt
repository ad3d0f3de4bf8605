/*
 * Converts the nullable course nodes of the purchased-courses query into domain Course objects.
 * The conversion is a stateless function object, reached through courseListMapper.
 */
package app.course.mapping2

import app.courses4.GetPurchasedCoursesByUserIdQuery
import app.util.unboxOrZero
import org.dalririx.courses_core.domain.entities.Course
import org.dalririx.courses_core.domain.entities.Teacher

object CourseMappers2 {
    val courseListMapper = CourseListMapper

    object CourseListMapper : (List<GetPurchasedCoursesByUserIdQuery.CourseNode?>?) -> List<Course> {
        override fun invoke(courseNodes: List<GetPurchasedCoursesByUserIdQuery.CourseNode?>?): List<Course> {
            // A null list gives an empty list. A null node still becomes a Course with an empty
            // title, an empty cover, an empty teacher name and a null teacher id.
            return courseNodes?.map {
                // These courses always get no teachers list entries, and both the specialization
                // and guided-project flags are false whatever the node holds.
                Course(
                    id = it?.id?.toInt().unboxOrZero(),
                    mainCategory = it?.mainCategory?.id?.toInt().unboxOrZero(),
                    title = it?.title ?: "",
                    aasmState = it?.aasmState,
                    userAccess = it?.userAccess,
                    colorPlaceHolder = it?.coverColor,
                    cover = it?.cover?.imgproxyUrl?.joinToString() ?: "",
                    teacher = Teacher(
                        id = it?.teacher?.id,
                        fullNameOrPermalink = it?.teacher?.fullNameOrPermalink ?: ""
                    ),
                    teachers = emptyList(),
                    isSpecialization = false,
                    isGuidedProject = false
                )
            }.orEmpty()
        }
    }
}
