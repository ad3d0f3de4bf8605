package app.tracking8

import app.tracking9.EventTracker

/**
 * Same shape as EventsTrackerWrapper; only the property name differs.
 */
class EventTrackerWrapper(val eventTracker: EventTracker)
