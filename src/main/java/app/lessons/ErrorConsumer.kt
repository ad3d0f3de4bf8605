package app.lessons

/**
 * Drops every throwable passed to b without handling or rethrowing it.
 */
internal object ErrorConsumer: ua.e_2<Throwable> {
  override fun b(it: Throwable) = Unit
}
