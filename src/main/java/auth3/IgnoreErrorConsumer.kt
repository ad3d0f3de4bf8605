/*
 * accept discards every Throwable it receives and takes no action.
 */
package auth3

import io.reactivex.rxjava3.functions.Consumer

object IgnoreErrorConsumer : Consumer<Throwable> {

    override fun accept(t: Throwable) {
    }

}
