package courses.viewmodel

import ua.e_2

object ResultConsumer : e_2<Unit> {
    /**
     * Accepts and ignores the Unit result; nothing else happens.
     */
    override fun b(it: Unit) = Unit
}
