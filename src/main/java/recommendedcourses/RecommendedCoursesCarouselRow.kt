/*
 * Parcelable row listing courses for one carousel. Its key is the title value, and its stable id
 * is the data-class hash of the courses, title and origin.
 */
package recommendedcourses

import kotlinx.parcelize.Parcelize
import org.dalririx.courses_core.domain.entities.Course
import app.content3.NavigationOrigin
import rows.RowItem

@Parcelize
data class RecommendedCoursesCarouselRow(
    val courses: List<Course>,
    val titleRes: Int,
    val navigationOrigin: NavigationOrigin,
) : RowItem {

    override val layoutId: Int get() {
        return 2131558801
    }

    override val stableId: Int get() {
        return hashCode()
    }

    override val key: String get() {
        return titleRes.toString()
    }
}
