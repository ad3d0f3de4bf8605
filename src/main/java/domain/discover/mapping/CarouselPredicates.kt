/*
 * Recognizes the two course carousels by id and trims them: popular-by-language keeps its first
 * five courses, recent-by-category-and-language drops those and keeps at most five of the rest,
 * then popular carousels are sorted to the front.
 */
package domain.discover.mapping

import app.content3.Carousel
import app.home.carousel2.CoursesCarousel
import org.dalririx.courses_core.domain.entities.Course

class CarouselPredicates {
    companion object {
        fun isPopularByLanguage(carousel: Carousel) =
            carousel is CoursesCarousel && carousel.id == "popular_courses_by_language"

        fun isRecentByCategoryAndLanguage(carousel: Carousel) =
            carousel is CoursesCarousel && carousel.id == "recent_courses_by_category_and_language"

        val transformer = CarouselsTransformer
    }

    object CarouselsTransformer : kotlin.jvm.functions.Function1<List<Carousel>, List<Carousel>> {
        override fun invoke(carousels: List<Carousel>): List<Carousel> {
            // Courses shown in the popular carousel are left out of the recent one
            var popularCourses: List<Course> = emptyList()
            val newCarousels = carousels.map {
                if (isPopularByLanguage(it)) {
                    val carousel = it as CoursesCarousel
                    // A null course list becomes empty here, so the recent carousel then excludes
                    // nothing.
                    val courses = carousel.courses?.take(5) ?: emptyList()
                    popularCourses = courses
                    carousel.withCourses(courses)
                } else it
            }.map {
                if (isRecentByCategoryAndLanguage(it)) {
                    val carousel = it as CoursesCarousel
                    val ignoredCourses = popularCourses.toSet()
                    // Relies on the first map having finished, since popularCourses is only set
                    // there; with several popular carousels, the last one's courses are excluded.
                    val courses = carousel.courses?.minus(ignoredCourses)
                    carousel.copy(courses = courses?.take(5))
                } else it
            }

            // sortedWith is stable, so the other carousels keep their input order.
            return newCarousels.sortedWith(PopularByLanguageComparator())
        }
    }
}
