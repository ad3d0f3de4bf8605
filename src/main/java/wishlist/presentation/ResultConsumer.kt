package wishlist.presentation

import ua.e_2

/**
 * Shared no-op for results whose value needs no handling.
 */
object ResultConsumer : e_2<Unit> {
    override fun b(it: Unit) {
        // The result is ignored.
    }

}
