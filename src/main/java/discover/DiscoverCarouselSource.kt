/*
 * Contract for loading one page of a discover carousel by type, or of recent courses.
 */
package discover

import discover2.CarouselType
import io.reactivex.rxjava3.core.Single

interface DiscoverCarouselSource {
    fun getDiscoverCarousel(page: Int, type: CarouselType): Single<DiscoverCarouselResult>
    fun getRecentCoursesCarousel(page: Int): Single<DiscoverCarouselResult>
}
