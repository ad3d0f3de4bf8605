/*
 * Holds recent courses as a carousel: an id plus an optional title, order, filter and course list.
 * EMPTY sets only the id.
 */
package app.home.carousel2

import app.content3.Carousel
import org.dalririx.courses_core.domain.entities.CategoryFilter
import org.dalririx.courses_core.domain.entities.CategoryOrder
import org.dalririx.courses_core.domain.entities.Course

data class RecentCoursesCarousel(
    override val id: String,
    val title: String? = null,
    val order: CategoryOrder? = null,
    val filter: CategoryFilter? = null,
    val courses: List<Course>? = null
) : Carousel(id) {
    companion object {
        val EMPTY = RecentCoursesCarousel("")
    }
}
