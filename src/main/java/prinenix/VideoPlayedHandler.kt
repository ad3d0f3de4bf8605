/*
 * Sends the "video_played" event whenever the player invokes it, with properties combining the
 * call's tracking params and the player settings, source and page destinations captured at
 * construction.
 */
package prinenix

import analytics.AnalyticsEvents
import app.content3.Destination
import app.content3.ListDestination
import app.media.PlayerTrackingInfoParams
import app.media.VideoPlayerSettings

class VideoPlayedHandler(
    private val tracker: PrineNixTracker,
    private val playerInfo: VideoPlayerSettings,
    private val sourceContext: ListDestination,
    private val pageContext: Destination,
) : (PlayerTrackingInfoParams) -> Unit {

    override fun invoke(params: PlayerTrackingInfoParams) {
        // The property array is spread, so each pair from buildEventProperties becomes one event
        // property.
        tracker.tracker.track(
            AnalyticsEvents,
            "video_played",
            *PrineNixTracker.buildEventProperties(
                params,
                playerInfo,
                sourceContext,
                pageContext
            )
        )
    }
}
