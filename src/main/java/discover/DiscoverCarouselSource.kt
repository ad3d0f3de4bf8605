package discover

import discover2.CarouselType

interface DiscoverCarouselSource {
    fun getDiscoverCarousel(page: Int, type: CarouselType): Da.o_2<DiscoverCarouselResult>
    fun getRecentCoursesCarousel(page: Int): Da.o_2<DiscoverCarouselResult>
}
