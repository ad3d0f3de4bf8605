/*
 * Holds the data for one carousel: an id plus an optional title, course list, order, filter and
 * catalog. EMPTY sets only the id, to an empty string.
 */
package app.home.carousel2

import app.content3.Carousel
import org.dalririx.courses_core.domain.entities.Catalog
import org.dalririx.courses_core.domain.entities.CategoryFilter
import org.dalririx.courses_core.domain.entities.CategoryOrder
import org.dalririx.courses_core.domain.entities.Course

data class NewInPlusCarousel(
    override val id: String,
    val title: String? = null,
    val courses: List<Course>? = null,
    val order: CategoryOrder? = null,
    val filter: CategoryFilter? = null,
    val catalog: Catalog? = null
) : Carousel(id) {
    companion object {
        val EMPTY = NewInPlusCarousel("")
    }
}
