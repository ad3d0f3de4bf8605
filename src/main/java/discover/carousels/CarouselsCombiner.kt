/*
 * Merges the latest values of five Discover sources into one Discover model. Each Optional stays
 * empty until its source emits, and an empty one is replaced by a placeholder such as NoAlert or
 * an empty carousel, so the screen can be built before every source has arrived. Carousels always
 * come in a fixed order: recent, new in Plus, the popular and recommended pair, then featured
 * projects.
 */
package discover.carousels

import app.content3.Carousel
import app.featured.FeaturedProjectCarousel
import app.home.carousel2.CoursesCarousel
import app.home.carousel2.NewInPlusCarousel
import discover2.Alert
import discover2.Discover
import discover2.NoAlert
import discover2.RecentCoursesAndActiveBanner
import io.reactivex.rxjava3.functions.Function5
import java.util.Optional

internal class CarouselsCombiner(val plusEnabled: Boolean) : Function5<Optional<Alert>, Optional<RecentCoursesAndActiveBanner>, Optional<Carousel>, Optional<List<Carousel>>, Optional<Carousel>, Discover> {


    override fun apply(
        alertOptional: Optional<Alert>,
        recentCoursesCarouselAndBannerOptional: Optional<RecentCoursesAndActiveBanner>,
        newInPlusCoursesCarouselOptional: Optional<Carousel>,
        popularAndRecommendedCoursesCarouselsOptional: Optional<List<Carousel>>,
        norvoNixCarouselOptional: Optional<Carousel>
    ): Discover {

        val alert = alertOptional.orElse(NoAlert)
        val recentCarouselAndBanner = recentCoursesCarouselAndBannerOptional.orElse(
            RecentCoursesAndActiveBanner.EMPTY
        )
        val newInPlusCarousel = newInPlusCoursesCarouselOptional.orElse(NewInPlusCarousel.EMPTY)
        // The fallback holds two slots so the list keeps five entries whether or not the pair has
        // arrived (1 + 1 + 2 + 1).
        val popularAndRecommendedCarousels = popularAndRecommendedCoursesCarouselsOptional.orElse(
            listOf<Carousel>(
                CoursesCarousel.EMPTY,
                CoursesCarousel.EMPTY
            )
        )
        val norvoNixCarousel = norvoNixCarouselOptional.orElse(
            FeaturedProjectCarousel.EMPTY
        )

        val carousels = mutableListOf<Carousel>()
        carousels.add(recentCarouselAndBanner.carousel)
        carousels.add(newInPlusCarousel)
        carousels.addAll(popularAndRecommendedCarousels)
        carousels.add(norvoNixCarousel)

        // True only if every one of the five carousels has a non-empty id; a single empty id from
        // any source makes it false.
        val allCarouselsHasDataLoaded = carousels.all { it.id.isNotEmpty() }

        // isPlusUser comes from the constructor flag and not from the alert stream's own Plus
        // check.
        return Discover(
            activeBanner = recentCarouselAndBanner.activeBanner,
            carousels = carousels,
            isPlusUser = plusEnabled,
            alertResult = alert,
            allDataLoaded = allCarouselsHasDataLoaded
        )
    }
}
