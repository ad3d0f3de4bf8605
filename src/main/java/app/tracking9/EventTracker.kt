package app.tracking9

import app.tracking.amplitude.DestinationBase
import analytics.AppDestination
import app.tracking.api.TrackingApi
import org.dalririx.tracking.IllegalTrackingApiArgument

class EventTracker(
    private val trackingStrategies: Map<TrackingApi, DestinationBase>
) {

    /** The destination registered for each tracking api. */
    val trackingApis: Map<TrackingApi, DestinationBase> get() = trackingStrategies

    /** The destinations the application starts when it is created. */
    val trackers: Map<TrackingApi, DestinationBase> get() = trackingStrategies

    /** The destination registered for each tracking api, under the name the credit redemption reads it by. */
    val destinations: Map<TrackingApi, DestinationBase> get() = trackingStrategies

    /**
     * Throws IllegalTrackingApiArgument when no destination is registered for event.
     */
    @JvmName("trackOf")
    fun track(event: TrackingApi, customEventName: String?, vararg params: Pair<String, Any?>) {
        trackingStrategies[event]?.identify(customEventName.orEmpty(), params.toList().nonNullValues()) ?: throw IllegalTrackingApiArgument
    }

    /** Tracks an event, as track does, with its properties handed in as one array. */
    fun track(event: TrackingApi, customEventName: String?, params: Array<out Pair<String, Any?>>) =
        track(event, customEventName, *params)

    /** [track] under the search screen's names; the action name comes first only to tell the overloads apart. */
    fun track(actionName: String?, analyticsEvent: TrackingApi, extraData: Array<out Pair<String, Any?>>) =
        track(analyticsEvent, actionName, *extraData)

    /** Tracks an event, as track does, under the name the forum calls it by. */
    fun logEvent(event: TrackingApi, customEventName: String?, vararg params: Pair<String, Any?>) =
        track(event, customEventName, *params)

    /** Tracks an event, as track does, under the name the screens call it by. */
    fun trackEvent(event: TrackingApi, customEventName: String?, vararg params: Pair<String, Any?>) =
        track(event, customEventName, *params)

    /** A user action with no properties, tracked as an event of that name. */
    fun logAction(event: TrackingApi, actionName: String) = track(event, actionName)

    /** A user action, as logAction tracks it, under the name the search screens call it by. */
    fun trackAction(event: TrackingApi, actionName: String) = track(event, actionName)

    /** Sets user attributes on one destination, as trackWithFlag does. */
    fun setUserAttributes(event: TrackingApi, attributes: Array<out Pair<String, Any?>>, once: Boolean) =
        trackWithFlag(event, attributes, once)

    /** Sets user properties on one destination, as trackWithFlag does, under the landing's name. */
    fun setUserProperties(event: TrackingApi, properties: Array<out Pair<String, Any?>>, once: Boolean) =
        trackWithFlag(event, properties, once)

    fun trackWithFlag(event: TrackingApi, eventProperties: Array<out Pair<String, Any?>>, once: Boolean) {
        trackingStrategies[event]?.updateTraits(eventProperties.toList().nonNullValues(), once) ?: throw IllegalTrackingApiArgument
    }

    /** Sets user properties on one destination, as trackWithFlag does, under the name the merged callbacks call. */
    fun setProperties(event: TrackingApi, properties: Array<out Pair<String, Any?>>, once: Boolean) =
        trackWithFlag(event, properties, once)

    /** An event with no properties, under the name the search screen calls it by. */
    fun logEventName(event: TrackingApi, customEventName: String) = track(event, customEventName)

    /** A screen view, as trackScreen sends it, under the name the search screen calls it by. */
    fun logScreen(api: AppDestination, screenName: String?) = trackScreen(api, screenName)

    /** One property, sent as trackWithFlag sends a list. */
    fun trackWithFlag(event: TrackingApi, property: Pair<String, Any?>, flag: Boolean) =
        trackWithFlag(event, arrayOf(property), flag)

    /**
     * Unlike the other methods, an unregistered api is silently ignored here.
     */
    fun trackScreen(api: AppDestination, screenName: String?) {
        trackingStrategies[api]?.screen(screenName.orEmpty())
    }
}

/** Destinations take non-null values only: a pair whose value is null is left out. */
private fun List<Pair<String, Any?>>.nonNullValues(): List<Pair<String, Any>> =
    mapNotNull { (key, value) -> value?.let { key to it } }
