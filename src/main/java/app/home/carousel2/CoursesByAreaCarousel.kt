/*
 * Holds one carousel of courses tied to an area: an id plus an optional title, filter, course
 * list, area id and catalog. EMPTY sets only the id, to an empty string.
 */
package app.home.carousel2

import app.content3.Carousel
import org.dalririx.courses_core.domain.entities.Catalog
import org.dalririx.courses_core.domain.entities.CategoryFilter
import org.dalririx.courses_core.domain.entities.Course

data class CoursesByAreaCarousel(
    override val id: String,
    val title: String? = null,
    val filter: CategoryFilter? = null,
    val courses: List<Course>? = null,
    val areaId: Int? = null,
    val catalog: Catalog? = null
) : Carousel(id) {
    companion object {
        val EMPTY = CoursesByAreaCarousel("")
    }
}
