/*
 * Rx error slot for calls whose failure needs no handling, as in toggleWishlistCourse.
 */
package wishlist.presentation

import io.reactivex.rxjava3.functions.Consumer

object ThrowableConsumer : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        // Errors are ignored.
    }

}
