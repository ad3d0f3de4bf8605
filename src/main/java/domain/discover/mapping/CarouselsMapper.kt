/*
 * Applies the same trimming as CarouselsTransformer in CarouselPredicates and exposes it as
 * transformer: the popular-by-language carousel is cut to five courses, and the
 * recent-by-category-and-language carousel loses those and is cut to five. The difference is the
 * final sort, which moves recent-by-category-and-language carousels to the front instead.
 */
package domain.discover.mapping

import app.content3.Carousel
import app.home.carousel2.CoursesCarousel
import org.dalririx.courses_core.domain.entities.Course

class CarouselsMapper {
    companion object {
        val transformer: (List<Carousel>) -> List<Carousel> = CarouselCoursesLimiter
    }

    private object CarouselCoursesLimiter : Function1<List<Carousel>, List<Carousel>> {
        override fun invoke(carousels: List<Carousel>): List<Carousel> {
            // Courses shown in the popular carousel are left out of the recent one
            var popularCourses: List<Course> = emptyList()
            val newCarousels = carousels.map {
                if (CarouselPredicates.isPopularByLanguage(it)) {
                    val carousel = it as CoursesCarousel
                    val courses = carousel.courses?.take(5) ?: emptyList()
                    popularCourses = courses
                    carousel.withCourses(courses)
                } else it
            }.map {
                if (CarouselPredicates.isRecentByCategoryAndLanguage(it)) {
                    val carousel = it as CoursesCarousel
                    val ignoredCourses = popularCourses.toSet()
                    // A null course list stays null here, and take keeps it null.
                    val courses = carousel.courses?.minus(ignoredCourses)
                    carousel.copy(courses = courses?.take(5))
                } else it
            }

            // The sort is stable, so all other carousels keep their input order.
            return newCarousels.sortedWith(RecentByCategoryComparator())
        }
    }
}
