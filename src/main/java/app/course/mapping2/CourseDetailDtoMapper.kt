/*
 * Converts a nullable BasicCourse into the domain Course used for course detail, filling most
 * fields with null-safe reads. Bundle entries go one by one through
 * CourseDetailMappers.courseDtoMapper, which is CourseDtoMapper, so each child comes back as a
 * Course with its own content but no bundle of its own. The companion's instance is the only one,
 * and CourseDetailMappers exposes it.
 */
package app.course.mapping2

import app.course2.BasicCourse
import app.util.orZero
import org.dalririx.courses_core.domain.entities.Category
import org.dalririx.courses_core.domain.entities.Course
import org.dalririx.courses_core.domain.entities.Teacher

/**
 * The private constructor leaves the companion instance as the only mapper.
 */
class CourseDetailDtoMapper private constructor() : Function1<BasicCourse?, Course?> {
	/**
	 * Categories hold just the main category, with its id and an empty title; coverUrl and
	 * profileImageUrl take the first imgproxy URL, or null when the list is empty.
	 */
	override fun invoke(basicCourse: BasicCourse?): Course? {
		// A Course is built on every call, even for null input: ids fall back through orZero,
		// strings through orEmpty and the rest stay null. The main teacher's image stays null when
		// missing, while each co-teacher's becomes an empty string.
		return Course(
			id = basicCourse?.id?.toInt().orZero(),
			title = basicCourse?.title,
			titleTranslated = TitleTranslatedMappers.titleTranslatedFactory(
				basicCourse?.titleEn.orEmpty(),
				basicCourse?.titleEs.orEmpty(),
				basicCourse?.titleDe.orEmpty(),
				basicCourse?.titlePt.orEmpty(),
				basicCourse?.titleFr.orEmpty(),
				basicCourse?.titleIt.orEmpty()
			),
			aasmState = basicCourse?.aasmState,
			isBasic = basicCourse?.isBasic,
			mainCategoryId = basicCourse?.mainCategory?.id
				?.toInt().orZero(),
			categories = listOf(
				Category(id = basicCourse?.mainCategory?.id?.toInt(), title = "")
			),
			openUntil = basicCourse?.openUntil,
			directoryHidden = basicCourse?.directoryHidden,
			nonPurchasable = basicCourse?.nonPurchaseable,
			totalLessons = basicCourse?.courseLessonsCount,
			overallVideoDuration = basicCourse?.overallVideoDuration,
			coverUrl = basicCourse?.cover?.imgproxyUrl?.getOrNull(0),
			colorPlaceholder = basicCourse?.coverColor,
			price = basicCourse?.finalPriceInApp,
			purchasedByUser = basicCourse?.purchasedByUser,
			averageRating = basicCourse?.votesUpRate,
			totalRatings = basicCourse?.votesUpCount,
			numberOfStudents = basicCourse?.purchasesCount,
			bundleCourses = basicCourse?.courses
				?.map { CourseDetailMappers.courseDtoMapper(it.courseChild) },
			classStartDate = basicCourse?.startsAt.orZero(),
			availableAudioLanguages = basicCourse?.availableAudioLanguages,
			categoryLanguage = basicCourse?.language.orEmpty(),
			courseUrl = basicCourse?.url,
			userAccess = basicCourse?.userAccess,
			teacher = Teacher(
				name = basicCourse?.courseTeacherFragment?.teacher?.fullNameOrPermalink,
				image = basicCourse?.courseTeacherFragment?.teacher?.avatarImgproxyUrl
					?.firstOrNull(),
				aboutMe = basicCourse?.courseTeacherFragment?.teacher?.aboutMe,
				id = basicCourse?.courseTeacherFragment?.teacher?.id,
				confirmedAt = basicCourse?.courseTeacherFragment?.teacher?.confirmedAt
			),
			teacherRole = basicCourse?.courseTeacherFragment?.teacherRole,
			coTeachers = basicCourse?.teachers
				?.map { d ->
					Teacher(
						name = d.fullNameOrPermalink,
						image = d.avatarImgproxyUrl
							?.firstOrNull().orEmpty(),
						aboutMe = d.descriptionMd,
						id = d.id
					)
				},
			aboutCourse = basicCourse?.courseTeacherFragment?.teacherDescriptionMd,
			profileImageUrl = basicCourse?.courseTeacherFragment?.teacherCover
				?.imgproxyUrl
				?.firstOrNull(),
			isSpecialization = basicCourse?.specialization,
			isGuidedProject = basicCourse?.guidedProject
		)
	}

	companion object {
		val instance = CourseDetailDtoMapper()
	}
}
