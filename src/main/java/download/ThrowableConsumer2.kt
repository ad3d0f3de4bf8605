/*
 * An error Consumer that discards the throwable, so a flow that uses it ends silently.
 */
package download

import io.reactivex.rxjava3.functions.Consumer

object ThrowableConsumer2 : Consumer<Throwable> {

    override fun accept(throwable: Throwable) {}
}
