/*
 * Wraps a most recent viewed video in a present Optional. Optional.of rejects null, and the
 * non-null parameter type already excludes it.
 */
package app.courses.ui

import java.util.Optional
import org.dalririx.courses_core.domain.entities.MostRecentViewedVideo
import io.reactivex.rxjava3.functions.Function

/** Boxes [MostRecentViewedVideo] values into [Optional]. */
internal object ToOptionalMostRecentVideo : Function<MostRecentViewedVideo, Optional<MostRecentViewedVideo>> {
    override fun apply(video: MostRecentViewedVideo) = Optional.of(video)
}
