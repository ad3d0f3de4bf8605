/*
 * Holds an EventTracker and exposes it as tracker.
 */
package app.tracking5

import app.tracking9.EventTracker

class TrackerHolder(val tracker: EventTracker)
