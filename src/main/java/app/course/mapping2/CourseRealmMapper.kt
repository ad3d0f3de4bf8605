/*
 * Turns a persisted CourseRealm into a domain Course, picking the title translation for the
 * language the LocaleProvider reports. Categories are copied one by one, and a null title becomes
 * an empty string. The colour placeholder passes through CourseRealmMappers2.colorOrDefault.
 */
package app.course.mapping2

import app.locale.LocaleProvider
import app.realm.toListOrEmpty
import io.realm.RealmObject
import org.dalririx.courses_core.domain.entities.Category
import org.dalririx.courses_core.domain.entities.Course
import org.dalririx.courses_core.domain.entities.Teacher
import org.dalririx.persistence.persistence.entities.CourseRealm

class CourseRealmMapper private constructor() : Function2<RealmObject, LocaleProvider, Course> {
	/**
	 * categorySlug takes the first category's title and is null when there are no categories;
	 * backgroundImage reads the logged-home cover URL unchanged.
	 */
	override fun invoke(realmObject: RealmObject, localeProvider: LocaleProvider): Course {
		// The cast throws ClassCastException for any RealmObject that is not a CourseRealm, so
		// callers must pass only course rows.
		val course: CourseRealm = realmObject as CourseRealm
		// Cover placeholders [HEIGHT]/[WIDTH] become 200 and avatar placeholders become 100.
		// A missing URL becomes an empty string.
		// coTeachers is always empty here.
		return Course(
			course.id,
			course.title?.getTranslation(localeProvider.supportedLanguage),
			aasmState = course.aasmState,
			mainCategoryId = course.mainCategory,
			categories = course.categories.toListOrEmpty().map {
				Category(
					id = it.id,
					title = it.title ?: "",
					imageUrl = it.imageUrl,
					authorFullName = it.authorFullName,
					authorPermalink = it.authorPermalink
				)
			},
			categorySlug = course.categories
				?.firstOrNull()
				?.title,
			directoryHidden = course.directoryHidden,
			nonPurchasable = course.nonPurchaseable,
			coverUrl = course.cover
				?.coverUrl
				?.replace("[HEIGHT]", "200")
				?.replace("[WIDTH]", "200").orEmpty(),
			backgroundImage = course.cover?.loggedHomeCoverUrl,
			colorPlaceholder = CourseRealmMappers2.colorOrDefault(course.colorPlaceHolder),
			availableAudioLanguages = course.availableAudioLanguages,
			teacher = Teacher(
				course.teacher
					?.fullNameOrPermalink,
				course.teacher?.avatar?.replace("[HEIGHT]", "100")
					?.replace("[WIDTH]", "100")
					.orEmpty(),
				id = course.teacher
					?.id
			),
			coTeachers = emptyList(),
			isSpecialization = course.specialization,
			isGuidedProject = course.guidedProject,
		)
	}

	companion object {
		val instance = CourseRealmMapper()
	}
}
