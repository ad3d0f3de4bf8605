/*
 * Converts one CourseChild, an entry of a course bundle, into a domain Course;
 * CourseDetailDtoMapper applies it to each bundle entry. Unlike the detail mapper, it fills
 * content by passing the child's units and final project through CourseContentMappers. It leaves
 * out fields such as directoryHidden and colorPlaceholder.
 */
package app.course.mapping2

import app.course2.CourseChild
import app.util.orZero
import org.dalririx.courses_core.domain.entities.Category
import org.dalririx.courses_core.domain.entities.Course
import org.dalririx.courses_core.domain.entities.CourseContent
import org.dalririx.courses_core.domain.entities.Teacher

/**
 * The private constructor means callers use the companion instance.
 */
class CourseDtoMapper private constructor() : Function1<CourseChild?, Course?> {
	override fun invoke(courseChild: CourseChild?): Course? {
		// coTeachers is a one-item list that repeats the main teacher. isSpecialization and
		// isGuidedProject are always false, whatever the child holds. A null child still yields a
		// Course, with its id taken from orZero.
		return Course(
			id = courseChild?.id?.toInt().orZero(),
			title = courseChild?.title,
			aasmState = courseChild?.aasmState,
			titleTranslated = TitleTranslatedMappers.titleTranslatedFactory(
				courseChild?.titleEn.orEmpty(),
				courseChild?.titleEs.orEmpty(),
				courseChild?.titleDe.orEmpty(),
				courseChild?.titlePt.orEmpty(),
				courseChild?.titleFr.orEmpty(),
				courseChild?.titleIt.orEmpty()
			),
			categoryLanguage = courseChild?.language.orEmpty(),
			isBasic = courseChild?.isBasic,
			mainCategoryId = courseChild?.mainCategory?.id
				?.toInt().orZero(),
			categories = listOf(
				Category(
					id = courseChild?.mainCategory?.id?.toInt(),
					title = "",
				)
			),
			openUntil = courseChild?.openUntil,
			totalLessons = courseChild?.courseLessonsCount,
			overallVideoDuration = courseChild?.overallVideoDuration,
			coverUrl = courseChild?.cover?.imgproxyUrl?.getOrNull(0),
			price = courseChild?.finalPriceInApp,
			teacher = Teacher(name = courseChild?.teacher?.fullNameOrPermalink,
				image = courseChild?.teacher?.avatarImgproxyUrl
					?.firstOrNull(), id = courseChild?.teacher?.id),
			teacherRole = courseChild?.teacherRole,
			coTeachers = listOf(
				Teacher(
					name = courseChild?.teacher?.fullNameOrPermalink,
					image = courseChild?.teacher?.avatarImgproxyUrl
						?.firstOrNull(),
					id = courseChild?.teacher?.id
				)
			),
			averageRating = courseChild?.votesUpRate,
			totalRatings = courseChild?.votesUpCount,
			numberOfStudents = courseChild?.purchasesCount,
			content = CourseContent(
				units = CourseContentMappers.courseUnitsMapper(courseChild?.courseUnits),
				finalProject = CourseContentMappers.finalProjectMapper(courseChild?.finalProject)
			),
			isSpecialization = false,
			isGuidedProject = false
		)
	}

	companion object {
		val instance = CourseDtoMapper()
	}
}
