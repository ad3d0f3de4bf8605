package app.player.viewmodel

import app.content3.Result
import ua.e_2

object DiscardPlayerEvent : e_2<Result> {
    /**
     * Ignores every Result it gets; it has no state, so one object serves all.
     */
    override fun b(it: Result) = Unit
}
