/*
 * Turns a nullable FullCourseContent query result into a domain Course. Safe calls carry a null
 * input through every field, so a missing result still yields a Course. Child courses and course
 * units go through CourseContentMappers, and the final project video goes through VideoItemMapper.
 * The cover colour goes through TextFormatter, and openForPlusV2Until goes through the injected
 * FutureTimestampOrNullMapper, which is the class's only state.
 */
package app.course.mapping2

import app.course2.FullCourseContent
import time.FutureTimestampOrNullMapper
import app.util.unboxOrZero
import org.dalririx.courses_core.domain.entities.Course
import org.dalririx.courses_core.domain.entities.CourseContent
import org.dalririx.courses_core.domain.entities.FinalProject
import org.dalririx.courses_core.domain.entities.Teacher

class ApolloCourseMapper(val futureTimestampOrNullMapper: FutureTimestampOrNullMapper) {

    /**
     * Builds the nested CourseContent first and then the Course around it, reading fullCourse once
     * per field.
     */
    fun toCourse(fullCourse: FullCourseContent?): Course {
        val courseUnits = fullCourse?.courseUnits
        val finalProject = fullCourse?.finalProject
        // A missing courses list gives an empty children list, whereas missing course units leave
        // the content's unit list null.
        val children = fullCourse?.courses?.map { CourseContentMappers.childCourseMapper(it) }.orEmpty()
        // Content of the course paired with its child courses
        val (courseContent, courses) = Pair(
            CourseContent(
                fullCourse?.id?.toInt().unboxOrZero(),
                courseUnits?.map(CourseContentMappers.courseUnitMapper),
                FinalProject(
                    finalProject?.id?.toInt().unboxOrZero(),
                    finalProject?.title,
                    finalProject?.body,
                    finalProject?.videoItem?.let { VideoItemMapper.toVideoItemSummary(it.videoItemFragment) }
                )
            ),
            children
        )
        // Image lists are flattened with joinToString's default ", " separator, so a one-entry
        // list gives just that URL. mainCategory uses toIntOrNull, so a non-numeric id becomes
        // null there instead of throwing.
        return Course(
            id = fullCourse?.id?.toInt().unboxOrZero(),
            title = fullCourse?.title,
            isBasic = fullCourse?.isBasic,
            isPlusVersionAvailable = fullCourse?.supportsDubbing,
            mainCategoryId = fullCourse?.mainCategory?.id?.toIntOrNull().unboxOrZero(),
            teacher = Teacher(
                id = fullCourse?.teacher?.id,
                fullName = fullCourse?.teacher?.fullNameOrPermalink.orEmpty(),
                profileImage = fullCourse?.teacher?.avatarImgproxyUrl?.joinToString(),
                openForCollaborations = fullCourse?.teacher?.seekingThisJob
            ),
            coursePermalink = fullCourse?.url,
            startsAt = fullCourse?.startsAt,
            language = fullCourse?.language,
            cover = fullCourse?.cover?.run { imgproxyUrl?.joinToString() },
            colorPlaceHolder = TextFormatter.normalizeColor(fullCourse?.coverColor),
            categoryPlaceHolder = fullCourse?.loggedHomeCover?.run { imgproxyUrl?.joinToString() }.orEmpty(),
            purchasedByUser = fullCourse?.purchasedByUser,
            openForPlusV2Until = futureTimestampOrNullMapper.map(fullCourse?.openForPlusV2Until),
            content = courseContent,
            children = courses,
            specialization = fullCourse?.specialization,
            teachers = fullCourse?.teachers?.map { it: FullCourseContent.Teacher1 ->
                Teacher(
                    fullName = it.fullNameOrPermalink.orEmpty(),
                    profileImage = it.avatarImgproxyUrl?.joinToString().orEmpty(),
                    bio = it.descriptionMd,
                    id = it.id,
                    openForCollaborations = it.aboutMe
                )
            },
            guidedProject = fullCourse?.guidedProject
        )
    }
}
