package discover

import discover2.CarouselType

interface DiscoverRepository {
    /**
     * DiscoverRepositoryImpl serves both calls from the bundled discover JSON, not from the
     * network.
     */
    fun getDiscoverCarousels(): Da.o_2<DiscoverCarouselsResult>
    fun getCarousel(type: CarouselType): Da.o_2<DiscoverCarouselResult>
}
