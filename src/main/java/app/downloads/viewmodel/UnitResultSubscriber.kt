/*
 * RxJava Consumer of Unit values whose accept does nothing.
 */
package app.downloads.viewmodel

import io.reactivex.rxjava3.functions.Consumer

object UnitResultSubscriber: Consumer<Unit> {
    override fun accept(t: Unit) {
    }
}
