package app.course.mapping2

import data.ListMapper
import org.dalririx.courses_core.domain.entities.Course
import org.dalririx.persistence.persistence.entities.CourseRealm
import org.dalririx.persistence.persistence.entities.CoverRealm
import org.dalririx.persistence.persistence.entities.TeacherRealm
import persistence.toRealmList

object CourseRealmMappers {

    val courseToRealm = CourseToRealmMapper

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
                    courseId = course.id,
                    // Turn the fixed-size image URL back into a size template
                    imageUrl = course.cover?.replace("h_200", "h_[HEIGHT]")?.replace("w_200", "w_[WIDTH]").toString()
                ),
                teacher = TeacherRealm(
                    id = course.teacher?.id,
                    name = course.teacher?.fullNameOrPermalink,
                    avatar = course.teacher?.avatar?.replace("h_100", "h_[HEIGHT]")?.replace("w_100", "w_[WIDTH]").toString()
                ),
            )
        }
    }
}
