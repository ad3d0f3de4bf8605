/*
 * A TextView callback that does nothing; EMPTY is its only instance.
 */
package app.payments.plus

import android.widget.TextView

internal class NoOpTextViewConsumer private constructor() : (TextView) -> Unit {

  override fun invoke(param: TextView) = Unit

  companion object {
    val EMPTY = NoOpTextViewConsumer()
  }
}
