/*
 * Holds one carousel of courses: an id plus an optional title, order, filter, course list and
 * catalog. EMPTY sets only the id.
 */
package app.home.carousel2

import app.content3.Carousel
import org.dalririx.courses_core.domain.entities.Catalog
import org.dalririx.courses_core.domain.entities.CategoryFilter
import org.dalririx.courses_core.domain.entities.CategoryOrder
import org.dalririx.courses_core.domain.entities.Course

data class CoursesCarousel(
    override val id: String,
    val title: String? = null,
    val order: CategoryOrder? = null,
    val filter: CategoryFilter? = null,
    val courses: List<Course>? = null,
    val catalog: Catalog? = null
) : Carousel(id) {
    /**
     * Copies every field but replaces the course list, the same as copy(courses = courses).
     */
    fun withCourses(courses: List<Course>): CoursesCarousel =
        CoursesCarousel(id, title, order, filter, courses, catalog)
    companion object {
        val EMPTY = CoursesCarousel("")
    }
}
