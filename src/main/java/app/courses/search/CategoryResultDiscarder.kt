/*
 * Ignores every success value it receives, null included.
 */
package app.courses.search

import io.reactivex.rxjava3.functions.Consumer

object CategoryResultDiscarder : Consumer<Any?> {
    override fun accept(result: Any?) {
        /*no-op*/
    }
}
