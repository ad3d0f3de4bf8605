package app.courses.search

import functions.Consumer

/**
 * Drops the error without any state change or report.
 */
object UserErrorDiscarder : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        /*no-op*/
    }
}
