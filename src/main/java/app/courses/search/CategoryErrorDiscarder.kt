package app.courses.search

import functions.Consumer

/**
 * Drops the course fetch error, so no navigation happens.
 */
object CategoryErrorDiscarder : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        /*no-op*/
    }
}
