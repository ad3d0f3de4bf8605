/*
 * Serves discover carousels from one response provider rather than per-carousel calls: the whole
 * response maps to all carousels, or one section is picked out by its key and mapped alone. Each
 * call asks the provider again.
 */
package discover

import app.operation.ResultProvider
import app.remote.dto.DiscoverResponse
import discover2.CarouselType
import domain.discover.mapping.DiscoverCarouselsMapper
import domain.discover.mapping.RecentCoursesPageMapper
import io.reactivex.rxjava3.core.Single

class DiscoverRepositoryImpl(
    private val persistenceJson: ResultProvider<DiscoverResponse>,
    private val discoverResponseToDomainCarouselMapper: DiscoverCarouselsMapper,
    private val discoverResponseToRecentCoursesCarouselDomainMapper: RecentCoursesPageMapper,
    private val discoverCarouselTypeToSectionKeyMapper: DiscoverCarouselTypeToSectionKeyMapper
) : DiscoverRepository {
    /**
     * Exposes the same mapper instance this repository maps with, for callers outside it.
     */
    override val responseMapper: DiscoverCarouselsMapper get() = discoverResponseToDomainCarouselMapper

    override fun getDiscoverCarousels(): Single<DiscoverCarouselsResult> {
        return persistenceJson.provideResult().map { discoverResponseToDomainCarouselMapper.toDomainModel(it) }
    }

    /**
     * The !! throws NullPointerException when the response has no section for the type's key, so
     * the returned Single fails instead of emitting.
     */
    override fun getCarousel(type: CarouselType): Single<DiscoverCarouselResult> {
        return persistenceJson.provideResult().map { response ->
            discoverResponseToDomainCarouselMapper.toDomainModel(
                response.carousels[discoverCarouselTypeToSectionKeyMapper.toKey(type)]!!
            )
        }
    }
}
