package app.player.viewmodel

import ua.e_2

object LogThrowable : e_2<Throwable> {
    /**
     * Drops every Throwable without recording it; it has no state to share.
     */
    override fun b(it: Throwable) = Unit
}
