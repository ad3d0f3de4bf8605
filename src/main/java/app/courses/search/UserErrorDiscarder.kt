/*
 * Ignores every Throwable it receives, so errors end without effect.
 */
package app.courses.search

import io.reactivex.rxjava3.functions.Consumer

object UserErrorDiscarder : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        /*no-op*/
    }
}
