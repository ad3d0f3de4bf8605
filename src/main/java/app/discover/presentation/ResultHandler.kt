package app.discover.presentation

import ua.e_2

/**
 * Receives a Unit result and does nothing with it.
 */
object ResultHandler : e_2<Unit> {

    override fun b(`object`: Unit) {
    }

}
