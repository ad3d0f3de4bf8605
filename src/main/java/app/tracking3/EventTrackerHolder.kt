/*
 * Holds one EventTracker, exposed through its read-only eventTracker property.
 */
package app.tracking3

import app.tracking9.EventTracker

class EventTrackerHolder(val eventTracker: EventTracker)
