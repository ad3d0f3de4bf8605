/*
 * Turns a section's content carousels into home view rows and emits the list once as an
 * Observable, with errors passed through errorParser. modulesMapper numbers each carousel and
 * hands it to carouselMapper. carouselMapper picks a row type from the carousel's runtime type and
 * maps carousels with no items to null. A blog carousel also needs the blog_enabled remote flag.
 */
package app.home.carousel

import app.carousel.CarouselViewType
import app.content3.Carousel
import app.content3.NavigationOrigin
import app.course.item.CarouselViewRow
import app.featured.FeaturedProjectCarousel
import app.home.carousel2.CoursesByAreaCarousel
import app.home.carousel2.CoursesCarousel
import apierror.ErrorMapper
import blog.BlogPostsCarousel
import garmedor.GarmeDorRow
import norvonix.NorvoNixCarouselViewRow
import org.dalririx.courses_core.domain.entities.CategoryFilter
import org.dalririx.courses_core.domain.entities.CategoryOrder
import io.reactivex.rxjava3.core.Single
import remoteconfig.FeatureFlagProvider
import rx.applyErrorParser
import extensions.isNotNullOrEmpty
import app.util.collections.ListUtils.takeFirst

class HomeCarouselsMapper(
    private val remoteConfig: FeatureFlagProvider,
    private val errorParser: ErrorMapper
) {

    /**
     * Each carousel gets its index in the list as parentPosition. Unsupported or empty carousels
     * map to null, so the list handed to Single.just can contain nulls.
     */
    val modulesMapper = { modules: List<Carousel>, sectionPosition: Int ->
        Single.just(modules.mapIndexed { index, carousel ->
            carouselMapper(carousel, sectionPosition, index)
        })
            .applyErrorParser(errorParser)
            .toObservable()
    }

    /**
     * Branches are checked in order, and the first one whose type matches and whose list is
     * non-empty wins. Course rows give takeFirst a limit of 5, while viewMoreCoursesList still
     * receives the full course list.
     */
    private val carouselMapper = { carousel: Carousel, sectionPosition: Int, position: Int ->
        when {
            carousel is CoursesCarousel && anyNotEmpty(carousel.courses) -> CarouselViewRow(
                CarouselViewType(
                    sectionPosition,
                    carousel.title.orEmpty(),
                    CategoryOrder.POPULAR,
                    CategoryFilter.CATEGORY,
                    catalog = carousel.catalog,
                    viewMoreCoursesList = carousel.courses
                ),
                carousel.courses?.let { takeFirst(5, it) },
                enableSeeMore = true,
                navigationOrigin = NavigationOrigin.CATEGORY_COURSES,
                position = position
            )

            // See more is on only when areaId is non-null, and the same areaId is passed as
            // filterParams.
            carousel is CoursesByAreaCarousel && anyNotEmpty(carousel.courses) -> CarouselViewRow(
                CarouselViewType(
                    sectionPosition,
                    carousel.title.orEmpty(),
                    filter = carousel.filter,
                    filterParams = carousel.areaId,
                    catalog = carousel.catalog
                ),
                carousel.courses?.let { takeFirst(5, it) },
                enableSeeMore = carousel.areaId != null,
                navigationOrigin = NavigationOrigin.CATEGORY_AREA,
                position = position
            )

            // With the flag off, a blog carousel falls through to else and yields null even when
            // it has posts. Blog rows give takeFirst a limit of 4.
            carousel is BlogPostsCarousel && remoteConfig.isEnabled(BLOG_FEATURE_FLAG) && anyNotEmpty(carousel.blogPosts) -> GarmeDorRow(takeFirst(4, carousel.blogPosts.orEmpty()))

            // Featured project rows also give takeFirst a limit of 4 and always use
            // CATEGORIES_LANDING as the origin.
            carousel is FeaturedProjectCarousel && anyNotEmpty(carousel.norvoNix) -> NorvoNixCarouselViewRow(
                NorvoNixCarouselViewRow.Type.Content(
                    carousel.title.orEmpty(),
                    takeFirst(4, carousel.norvoNix.orEmpty()),
                    NavigationOrigin.CATEGORIES_LANDING
                )
            )

            else -> null
        }
    }

    /**
     * True when at least one argument is non-null and non-empty; every call here passes a single
     * list, so that list decides.
     */
    private fun anyNotEmpty(vararg lists: List<*>?) = lists.any { it.isNotNullOrEmpty() }

    companion object {
        private const val BLOG_FEATURE_FLAG = "blog_enabled"
    }

}
