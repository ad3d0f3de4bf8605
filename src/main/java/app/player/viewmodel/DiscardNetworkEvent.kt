package app.player.viewmodel

import app.content3.Result
import io.reactivex.rxjava3.functions.Consumer

object DiscardNetworkEvent : Consumer<Result> {
    /**
     * Ignores every Result it gets; it has no state, so one object serves all.
     */
    override fun accept(it: Result) = Unit
}
