/*
 * Holds an EventTracker, exposed only through the eventsTracker property.
 */
package app.tracking8

import app.tracking9.EventTracker

class EventsTrackerWrapper(val eventsTracker: EventTracker)
