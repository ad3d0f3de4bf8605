/*
 * Rx mapper that rebuilds a featured-project carousel with the same id and title, passing its
 * norvoNix list (empty when null) through limit with 4. The input must be a
 * FeaturedProjectCarousel, or else the cast throws.
 */
package discover.carousels

import app.content3.Carousel
import app.featured.FeaturedProjectCarousel
import app.util.lists.limit
import io.reactivex.rxjava3.functions.Function

internal class CarouselItemsLimiter : Function<Carousel, Carousel> {

    override fun apply(t: Carousel): Carousel {
        val carousel = t as FeaturedProjectCarousel
        return FeaturedProjectCarousel(
            id = carousel.id,
            title = carousel.title,
            norvoNix = limit(4, carousel.norvoNix ?: emptyList())
        )
    }

}
