package tracking

import app.tracking9.EventTracker

/** Tracks the course projects' events through [analytics]. */
class ProjectsTracker(val analytics: EventTracker)
