/*
 * Builds the recent-courses page from a discover response. The first section whose block key is
 * recent_courses becomes a RecentCoursesCarousel ordered RECENT. The header's active banner, if
 * present, becomes an ActiveBanner holding its image path.
 */
package domain.discover.mapping

import app.content3.UnknownCarousel
import app.home.carousel2.RecentCoursesCarousel
import app.remote.dto.DiscoverResponse
import discover2.ActiveBanner
import discover2.RecentCoursesAndActiveBanner
import org.dalririx.courses_core.domain.entities.CategoryOrder

class RecentCoursesPageMapper(
    private val discoverDataObjectToCourseMapper: DiscoverDataObjectToCourseMapper
) {

    /** The same mapping, under the name the discover source calls it by. */
    fun toDomainModel(response: DiscoverResponse?): RecentCoursesAndActiveBanner = map(response)

    /**
     * A null response, absent data or no matching section each give UnknownCarousel as the
     * carousel. A section without items gets an empty course list, unlike the recent_courses case
     * in DiscoverCarouselMapper.
     */
    fun map(response: DiscoverResponse?): RecentCoursesAndActiveBanner {
        val carousel = response
            ?.data
            ?.find { it.blockKey == "recent_courses" }
            ?.let { block ->
                RecentCoursesCarousel(
                    id = block.blockKey ?: "",
                    title = block.localizedTitle ?: "",
                    order = CategoryOrder.RECENT,
                    courses = block.data?.map(discoverDataObjectToCourseMapper::map) ?: emptyList()
                )
            }

        return RecentCoursesAndActiveBanner(
            activeBanner = response?.dataHeader?.activeBannerResponse?.let {
                ActiveBanner(it.imagePath)
            },
            carousel = carousel ?: UnknownCarousel(),
        )
    }
}
