/*
 * A no-op action; the private constructor makes EMPTY its only instance.
 */
package app.payments.plus

internal class EmptyAction private constructor() : () -> Unit {

  override fun invoke() = Unit

  companion object {
    val EMPTY = EmptyAction()
  }
}
