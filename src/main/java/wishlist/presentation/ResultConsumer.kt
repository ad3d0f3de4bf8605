package wishlist.presentation

import io.reactivex.rxjava3.functions.Consumer

/**
 * Shared no-op for results whose value needs no handling.
 */
object ResultConsumer : Consumer<Unit> {
    override fun accept(it: Unit) {
        // The result is ignored.
    }

}
