package app.util4

/** Coroutine context element with hooks that take a context or a value. */
internal interface ChannelScope<S> : kotlin.coroutines.CoroutineContext.Element {

  fun contextName(coroutine: kotlin.coroutines.CoroutineContext): String

  /**
   * Value is nullable, so implementations must accept null.
   */
  fun onValue(value: S?)
}
