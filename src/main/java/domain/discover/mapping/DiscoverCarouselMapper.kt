/*
 * Turns discover response sections into carousel models. mapCarousel picks the carousel type from
 * a section's type and block key. Course sections map each item through
 * DiscoverDataObjectToCourseMapper, and blog and project sections use the shared holder mappers.
 * Anything unrecognized becomes UnknownCarousel, and the other public methods are entry points
 * that end in mapCarousel.
 */
package domain.discover.mapping

import app.content3.Carousel
import app.content3.UnknownCarousel
import app.featured.FeaturedProjectCarousel
import app.home.carousel2.CoursesCarousel
import app.home.carousel2.NewInPlusCarousel
import app.home.carousel2.RecentCoursesCarousel
import app.remote.dto.DiscoverObjectResponse
import app.remote.dto.DiscoverResponse
import blog.BlogPostsCarousel
import org.dalririx.courses_core.domain.entities.Catalog
import org.dalririx.courses_core.domain.entities.CategoryFilter
import org.dalririx.courses_core.domain.entities.CategoryOrder

class DiscoverCarouselMapper(
    private val discoverDataObjectToCourseMapper: DiscoverDataObjectToCourseMapper
) {

    /**
     * Builds a CoursesCarousel with the given order. A missing block key becomes an empty id and
     * missing items an empty course list, while the title is passed through and may be null.
     */
    fun mapCarouselWithOrder(response: DiscoverObjectResponse, order: CategoryOrder) =
        CoursesCarousel(
            id = response.blockKey ?: "",
            title = response.localizedTitle,
            order = order,
            courses = response.data?.map(discoverDataObjectToCourseMapper::map) ?: emptyList()
        )

    /** The carousel of one section of the discover response. */
    fun toDomainModel(response: DiscoverObjectResponse): Carousel = mapCarousel(response)

    /**
     * The carousel of a response asked for one section, which is its first; an empty response
     * gives UnknownCarousel.
     */
    fun toDomainModel(response: DiscoverResponse): Carousel = mapCarousel(response.data.firstOrNull())

    /**
     * Dispatches on type, then on block key for carrousel sections. recent_courses gives
     * RecentCoursesCarousel ordered RECENT, recent_courses_by_category_and_language gives
     * HIGHEST_RATED, popular_courses_by_language gives POPULAR, and new_in_plus_v2 gives a
     * PLUS-catalog carousel that excludes purchased courses.
     */
    fun mapCarousel(response: DiscoverObjectResponse?): Carousel {
        if (response == null) return UnknownCarousel()
        // Unlike the other types, recent courses keep a null course list when items are missing,
        // whereas blog and project sections default to empty lists. For example, a carrousel
        // section with block key recent_courses and no data maps to a RecentCoursesCarousel whose
        // courses are null.
        return when (response.type) {
            "carrousel" -> when (response.blockKey) {
                "recent_courses" -> RecentCoursesCarousel(
                    id = response.blockKey ?: "",
                    title = response.localizedTitle ?: "",
                    order = CategoryOrder.RECENT,
                    courses = response.data?.map(discoverDataObjectToCourseMapper::map)
                )
                "recent_courses_by_category_and_language" ->
                    mapCarouselWithOrder(response, CategoryOrder.HIGHEST_RATED)
                "popular_courses_by_language" ->
                    mapCarouselWithOrder(response, CategoryOrder.POPULAR)
                "new_in_plus_v2" -> NewInPlusCarousel(
                    id = response.blockKey ?: "",
                    title = response.localizedTitle,
                    order = CategoryOrder.POPULAR,
                    courses = response.data?.map(discoverDataObjectToCourseMapper::map) ?: emptyList(),
                    filter = CategoryFilter.EXCLUDE_PURCHASED,
                    catalog = Catalog.PLUS
                )
                else -> UnknownCarousel()
            }
            "blog" -> BlogPostsCarousel(
                id = response.blockKey ?: "",
                title = response.localizedTitle,
                blogPosts = response.data?.map(DiscoverItemMapperHolder.mapper) ?: emptyList()
            )
            "projects" -> FeaturedProjectCarousel(
                id = response.blockKey ?: "",
                title = response.localizedTitle,
                norvoNix = response.data?.map(ProjectsUserMapperHolder.projectMapper)
                    ?: emptyList()
            )
            else -> UnknownCarousel()
        }
    }

    /** A carousel response as a carousel, under the name the discover callbacks call it by. */
    fun map(response: DiscoverObjectResponse): Carousel = mapCarousel(response)

    /** The response's first carousel, as [toDomainModel] maps it. */
    fun map(response: DiscoverResponse): Carousel = toDomainModel(response)
}
