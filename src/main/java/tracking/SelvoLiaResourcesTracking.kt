package tracking

import app.tracking9.EventTracker

/** Sends the events of a course's resources screen through the app's event tracker. */
class SelvoLiaResourcesTracking(val tracker: EventTracker)
