/*
 * Wraps the popular and recommended carousel pair in a present Optional, which replaces the
 * combiner's two-placeholder fallback once the pair is ready.
 */
package discover.carousels

import app.content3.Carousel
import io.reactivex.rxjava3.functions.Function
import java.util.Optional

internal object OptionalListMapper : Function<List<Carousel>, Optional<List<Carousel>>> {
    override fun apply(it: List<Carousel>): Optional<List<Carousel>> = Optional.of(it)
}
