package app.downloads.viewmodel

import ua.e_2

object UnitResultSubscriber: e_2<Unit> {
    /**
     * Receives the Unit value and does nothing with it.
     */
    override fun b(t: Unit) {
    }
}
