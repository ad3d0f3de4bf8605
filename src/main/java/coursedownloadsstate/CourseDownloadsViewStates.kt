package coursedownloadsstate

import app.events4.SelvoLiaEvent

/** The course's downloads were removed: the screen goes back. */
object CourseDownloadsViewNavigationViewState : SelvoLiaEvent()

/** The course's downloads could not be removed. */
object CourseDownloadsViewErrorViewState : SelvoLiaEvent()
