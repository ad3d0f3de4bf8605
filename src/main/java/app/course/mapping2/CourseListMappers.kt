/*
 * Turns a nullable list of teacher-course query nodes into Course entities, and yields an empty
 * list when the list itself is null. The node's single teacher fills both teacher and the
 * one-element teachers list, and text fields fall back to empty strings.
 */
package app.course.mapping2

import app.courses4.GetCoursesOfTeacherQuery
import app.util.unboxOrZero
import org.dalririx.courses_core.domain.entities.Course
import org.dalririx.courses_core.domain.entities.Teacher

val courseListMapper: (List<GetCoursesOfTeacherQuery.Node?>?) -> List<Course> = { input ->

    input?.map {
        // Every node yields one Course, even a null one, and isGuidedProject is always false here.
        Course(
            id = it?.id?.toInt().unboxOrZero(),
            aasmState = it?.aasmState,
            mainCategory = it?.mainCategory?.id?.toInt().unboxOrZero(),
            colorPlaceHolder = it?.coverColor,
            cover = it?.cover?.imgproxyUrl?.let { urls -> urls.firstOrNull() }.orEmpty(),
            title = it?.title.orEmpty(),
            teacher = Teacher(
                fullNameOrPermalink = it?.teacher?.fullNameOrPermalink.orEmpty(),
                id = it?.teacher?.id,
            ),
            teachers = listOf(Teacher(
                fullNameOrPermalink = it?.teacher?.fullNameOrPermalink.orEmpty(),
                id = it?.teacher?.id,
            )),
            userAccess = it?.userAccess,
            isGuidedProject = false,
        )
    }.orEmpty()
}
