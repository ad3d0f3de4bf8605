/*
 * RxJava Consumer that receives a Throwable and does nothing with it.
 */
package app.downloads.viewmodel

import io.reactivex.rxjava3.functions.Consumer

object ThrowableSubscriber: Consumer<Throwable> {
    override fun accept(t: Throwable) {
    }
}
