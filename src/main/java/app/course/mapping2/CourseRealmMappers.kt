package app.course.mapping2

import data.ListMapper
import org.dalririx.courses_core.domain.entities.Course
import org.dalririx.persistence.persistence.entities.CategoryRealm
import org.dalririx.persistence.persistence.entities.CourseRealm
import org.dalririx.persistence.persistence.entities.CoverRealm
import org.dalririx.persistence.persistence.entities.TeacherRealm
import app.dispatch.toRealmList
import app.course.mapping2.TitleRealmMappers.titleRealmMapper
import app.locale.LocaleProvider
import app.persistence.sync.CourseListSaveAction
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import org.koin.java.KoinJavaComponent

object CourseRealmMappers {

    val courseToRealm = CourseToRealmMapper

    /** A stored course row as a Course, its texts in the language of the app's locale. */
    fun mapCourseRealmItemToModel(course: CourseRealm): Course =
        CourseRealmMapper.instance(course, KoinJavaComponent.get(LocaleProvider::class.java))

    /** Stored course rows as Courses, in order. */
    fun courseRealmMapper(courses: List<CourseRealm>): List<Course> = courses.map { mapCourseRealmItemToModel(it) }

    /**
     * Clears the directory-hidden mark of the stored courses, so that only the ids fetched next
     * hide courses again. Completes once they are stored.
     */
    fun mapCachedCourse(courses: List<CourseRealm>): Completable {
        courses.forEach { it.directoryHidden = false }
        return Single.create(CourseListSaveAction(courses)).ignoreElement()
    }

    /**
     * Converts a Course to its Realm row, resolving category ids through the given ListMapper.
     */
    object CourseToRealmMapper : Function2<Course, ListMapper<Int>, CourseRealm> {

        override fun invoke(
            course: Course,
            categories: ListMapper<Int>
        ): CourseRealm {

            // Null categories give an empty list; a category without an id is looked up as 0.
            val categoryIds = course.categories?.map { category ->
                category.id ?: 0
            } ?: emptyList()

            // blockingGet holds the calling thread until the category lookup completes.
            val categoriesMapped = categories.fromList(categoryIds).blockingGet().toRealmList()

            // Example: a cover containing w_200,h_200 is stored as w_[WIDTH],h_[HEIGHT]; the
            // teacher avatar does the same with 100.
            return CourseRealm(
                id = course.id,
                title = course.titleTranslated?.let { titleRealmMapper.invoke(it, course.id) },
                aasmState = course.aasmState,
                availableAudioLanguages = course.availableAudioLanguages.toRealmList(),
                categories = categoriesMapped,
                mainCategory = course.mainCategory,
                directoryHidden = course.directoryHidden,
                nonPurchaseable = course.nonPurchaseable,
                colorPlaceHolder = course.colorPlaceHolder,
                cover = CoverRealm(
                    id = course.id,
                    // Turn the fixed-size image URL back into a size template
                    coverUrl = course.cover?.replace("h_200", "h_[HEIGHT]")?.replace("w_200", "w_[WIDTH]").orEmpty()
                ),
                teacher = TeacherRealm(
                    id = course.teacher?.id,
                    fullNameOrPermalink = course.teacher?.fullNameOrPermalink,
                    avatar = course.teacher?.avatar?.replace("h_100", "h_[HEIGHT]")?.replace("w_100", "w_[WIDTH]").orEmpty()
                ),
            )
        }
    }
}

/** The stored categories whose ids are [categoryIds]: the category store queried by id. */
@Suppress("UNCHECKED_CAST")
internal fun ListMapper<Int>.fromList(categoryIds: List<Int>): Single<List<CategoryRealm>> =
    fromList(categoryIds.toMutableList()).map { it as List<CategoryRealm> }
