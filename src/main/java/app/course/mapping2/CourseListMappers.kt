package app.course.mapping2

import kotlin.collections.first
import app.courses4.GetCoursesOfTeacherQuery
import app.util.unboxOrZero
import org.dalririx.courses_core.domain.entities.Course
import org.dalririx.courses_core.domain.entities.Teacher

/**
 * A null input gives an empty list. A null element still yields a Course, with its fields left
 * null or empty, or set through unboxOrZero.
 */
val courseListMapper: (List<GetCoursesOfTeacherQuery.Node?>?) -> List<Course> = { input ->

    input?.map {
        // is_new and isGuidedProject are always false. coverUrl becomes an empty string when the
        // node has no cover.
        Course(
            id = it?.id?.toInt().unboxOrZero(),
            aasmState = it?.aasmState,
            categoryId = it?.mainCategory?.id?.toInt().unboxOrZero(),
            cover_pattern = it?.coverColor,
            coverUrl = it?.cover?.imgproxyUrl?.let { urls -> urls.first() }.orEmpty(),
            name = it?.title.orEmpty(),
            teacher = Teacher(
                fullName = it?.teacher?.fullNameOrPermalink.orEmpty(),
                id = it?.teacher?.id,
            ),
            teachers = listOf(Teacher(
                fullName = it?.teacher?.fullNameOrPermalink.orEmpty(),
                id = it?.teacher?.id,
            )),
            userAccess = it?.userAccess,
            is_new = false,
            isGuidedProject = false,
        )
    }.orEmpty()
}
