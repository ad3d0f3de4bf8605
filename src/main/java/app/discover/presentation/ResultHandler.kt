/*
 * Accepts a Unit value from an RxJava stream and ignores it.
 */
package app.discover.presentation

import io.reactivex.rxjava3.functions.Consumer

object ResultHandler : Consumer<Unit> {

    override fun accept(`object`: Unit) {
    }

}
