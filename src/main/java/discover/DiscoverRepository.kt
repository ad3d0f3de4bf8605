package discover

import discover2.CarouselType
import io.reactivex.rxjava3.core.Single

interface DiscoverRepository {
    /**
     * DiscoverRepositoryImpl serves both calls from the bundled discover JSON, not from the
     * network.
     */
    fun getDiscoverCarousels(): Single<DiscoverCarouselsResult>
    fun getCarousel(type: CarouselType): Single<DiscoverCarouselResult>

    /** The mapper that turns a discover response into its carousel. */
    val responseMapper: domain.discover.mapping.DiscoverCarouselsMapper
}
