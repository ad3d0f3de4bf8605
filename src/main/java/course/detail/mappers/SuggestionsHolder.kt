/*
 * Chooses the suggestions row of the course detail. A non-empty course list becomes a carousel of
 * all those courses, tagged with the COURSE_LANDING_SUGGESTIONS navigation origin, and an empty
 * list becomes a 120 dp EmptyRow. The result is typed Any, so callers must accept either.
 */
package course.detail.mappers

import app.content3.NavigationOrigin
import app.rows2.EmptyRow
import org.dalririx.courses_core.domain.entities.Course
import recommendedcourses.RecommendedCoursesCarouselRow

object SuggestionsHolder {
    val suggestionsMapper = SuggestionsMapper.instance

    class SuggestionsMapper private constructor(): (List<Course>) -> Any {

        override operator fun invoke(courses: List<Course>): Any {
            return if (courses.isNotEmpty()) {
                RecommendedCoursesCarouselRow(
                    courses = courses,
                    titleRes = 2131886711,
                    navigationOrigin = NavigationOrigin.COURSE_LANDING_SUGGESTIONS
                )
            } else {
                EmptyRow(heightDp = 120)
            }
        }

        companion object {
            val instance: SuggestionsMapper by lazy { SuggestionsMapper() }
        }
    }
}
