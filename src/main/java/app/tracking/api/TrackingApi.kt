package app.tracking.api

/**
 * A tracking destination: EventTracker sends each event to the DestinationBase registered for it.
 */
abstract class TrackingApi
