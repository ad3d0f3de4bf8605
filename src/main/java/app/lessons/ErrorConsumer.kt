/*
 * An Rx error consumer that ignores every throwable it receives.
 */
package app.lessons

import io.reactivex.rxjava3.functions.Consumer

internal object ErrorConsumer: Consumer<Throwable> {
  override fun accept(it: Throwable) = Unit
}
