package app.core

import logging.Logger

/**
 * Reports the app's own non-fatal problems, such as a malformed colour string, through its logger.
 */
class CrashReportController {
    companion object {
        val logger = Logger("CrashReportController")
    }
}
