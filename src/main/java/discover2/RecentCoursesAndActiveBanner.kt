package discover2

import app.content3.Carousel
import app.home.carousel2.RecentCoursesCarousel

data class RecentCoursesAndActiveBanner(
    val activeBanner: ActiveBanner?,
    val carousel: Carousel
) {
    companion object {
        /**
         * Shared empty value: no banner, with RecentCoursesCarousel.EMPTY as the carousel.
         */
        val EMPTY = RecentCoursesAndActiveBanner(null, RecentCoursesCarousel.EMPTY)
    }

    /** The recent courses carousel, under the name the recent courses sorting reads it by. */
    val recentCourses: Carousel get() = carousel
}
