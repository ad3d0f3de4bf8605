/*
 * An RxJava consumer of AnyResult values that ignores each one.
 */
package app.player.viewmodel

import app.player.viewmodel.AnyResult as Result
import io.reactivex.rxjava3.functions.Consumer

object DiscardProgressEvent : Consumer<Result> {
    override fun accept(it: Result) = Unit
}
