package app.util4

/** Coroutine context element with hooks that take a context or a value. */
internal interface ChannelScope<S> : ab.f_2.a_2 {

  fun contextName(coroutine: ab.f_2): String

  /**
   * Value is nullable, so implementations must accept null.
   */
  fun onValue(value: S?)
}
