/*
 * Loads single carousel pages from the remote discover service: a carousel type is turned into a
 * section key, the service is called with that key and the page, and the response goes through the
 * carousel mapper. Recent courses skip the key mapper, use a fixed key and are mapped by their own
 * page mapper.
 */
package discover

import discover2.CarouselType
import domain.discover.mapping.DiscoverCarouselsMapper
import domain.discover.mapping.RecentCoursesPageMapper
import org.dalririx.discover.data.service.DiscoverService
import io.reactivex.rxjava3.core.Single

class DiscoverCarouselSourceImpl(
    private val service: DiscoverService,
    private val discoverResponseToDomainCarouselMapper: DiscoverCarouselsMapper,
    private val discoverResponseToRecentCoursesCarouselDomainMapper: RecentCoursesPageMapper,
    private val discoverCarouselTypeToSectionKeyMapper: DiscoverCarouselTypeToSectionKeyMapper
) : DiscoverCarouselSource {
    override fun getDiscoverCarousel(page: Int, type: CarouselType): Single<DiscoverCarouselResult> {
        val carouselKey = discoverCarouselTypeToSectionKeyMapper.toKey(type)

        // Both service calls pass the same leading 2, so changing it in one place alone makes the
        // two carousels diverge.
        return service.getDiscoverCarousel(2, page, carouselKey)
            .map { discoverResponseToDomainCarouselMapper.toDomainModel(it) }
    }

    override fun getRecentCoursesCarousel(page: Int): Single<DiscoverCarouselResult> {
        // The key is written out here rather than derived from a CarouselType, so renaming it in
        // the key mapper does not reach this call.
        return service.getDiscoverCarousel(2, page, "recent_courses")
            .map { discoverResponseToRecentCoursesCarouselDomainMapper.toDomainModel(it) }
    }

    /** The carousel mapper, under the name the discover callbacks read it by. */
    val carouselMapper: DiscoverCarouselsMapper get() = discoverResponseToDomainCarouselMapper
}
