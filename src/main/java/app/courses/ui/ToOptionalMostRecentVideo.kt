package app.courses.ui

import java.util.Optional
import org.dalririx.courses_core.domain.entities.MostRecentViewedVideo
import ua.i_2

/** Boxes [MostRecentViewedVideo] values into [Optional]. */
internal object ToOptionalMostRecentVideo : i_2<MostRecentViewedVideo, Optional<MostRecentViewedVideo>> {
    /**
     * Input is non-null, so the Optional always holds the video.
     */
    override fun apply(video: MostRecentViewedVideo) = Optional.of(video)
}
