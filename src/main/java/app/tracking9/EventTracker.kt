package app.tracking9

import app.tracking.amplitude.DestinationBase
import app.tracking.api.AppDestination
import app.tracking.api.TrackingApi
import org.dalririx.tracking.IllegalTrackingApiArgument

class EventTracker(
    private val trackingStrategies: Map<TrackingApi, DestinationBase>
) {

    /**
     * Throws IllegalTrackingApiArgument when no destination is registered for api.
     */
    fun track(api: TrackingApi, eventId: String?, vararg params: Pair<String, Any?>) {
        trackingStrategies[api]?.identify(eventId, params.toList()) ?: throw IllegalTrackingApiArgument
    }

    fun trackWithFlag(api: TrackingApi, properties: Array<Pair<String, Any?>>, flag: Boolean) {
        trackingStrategies[api]?.updateTraits(properties.toList(), flag) ?: throw IllegalTrackingApiArgument
    }

    /**
     * Unlike the other methods, an unregistered api is silently ignored here.
     */
    fun trackScreen(api: AppDestination, screenName: String?) {
        trackingStrategies[api]?.screen(screenName)
    }
}
