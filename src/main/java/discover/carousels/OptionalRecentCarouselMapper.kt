/*
 * Wraps each recent-courses-and-banner value in a present Optional. Once it emits, the combiner
 * uses that value instead of RecentCoursesAndActiveBanner.EMPTY for both the banner and the first
 * carousel.
 */
package discover.carousels

import discover2.RecentCoursesAndActiveBanner
import io.reactivex.rxjava3.functions.Function
import java.util.Optional

internal object OptionalRecentCarouselMapper : Function<RecentCoursesAndActiveBanner, Optional<RecentCoursesAndActiveBanner>> {
    override fun apply(it: RecentCoursesAndActiveBanner): Optional<RecentCoursesAndActiveBanner> = Optional.of(it)
}
