/*
 * Zip function that puts its two carousels into a two-element list in argument order, with the
 * popular carousel first and the recommended one second.
 */
package discover.carousels

import app.content3.Carousel
import io.reactivex.rxjava3.functions.BiFunction

internal class CarouselPairCombiner : BiFunction<Carousel, Carousel, List<Carousel>> {
    override fun apply(popularCoursesCarousel: Carousel,
                       recommendedCoursesCarousel: Carousel
    ) = listOf(popularCoursesCarousel, recommendedCoursesCarousel)
}
