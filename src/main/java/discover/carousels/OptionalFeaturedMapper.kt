/*
 * Wraps the featured-projects carousel in a present Optional, which replaces the empty start item
 * once the fetch emits.
 */
package discover.carousels

import app.content3.Carousel
import io.reactivex.rxjava3.functions.Function
import java.util.Optional

internal object OptionalFeaturedMapper : Function<Carousel, Optional<Carousel>> {
    override fun apply(it: Carousel): Optional<Carousel> = Optional.of(it)
}
