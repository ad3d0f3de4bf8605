package app.core

import logging.Logger

/**
 * Reports the app's own non-fatal problems, such as a malformed colour string, through its logger.
 */
class CrashReportController {
    /** The files a report result points at, to be opened by the screen that observes them. */
    val openFileEvents = androidx.lifecycle.MutableLiveData<app.events4.OpenFileEvent>()

    companion object {
        val logger = Logger("CrashReportController")

        /** The id of a report that names none. */
        const val DEFAULT_ID = -1
    }
}
