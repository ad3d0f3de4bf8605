@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "OPT_IN_USAGE_ERROR")

package app.util4

/**
 * Uses the main dispatcher when the `kotlinx.coroutines.main.delay` property is true and it qualifies,
 * otherwise the default instance.
 */
internal object MainDispatchers {
  @JvmField
  val instance: kotlinx.coroutines.Delay = createDispatcher()

  private fun createDispatcher(): kotlinx.coroutines.Delay {
    val property = try {
      System.getProperty("kotlinx.coroutines.main.delay")
    } catch (e: SecurityException) {
      null
    }
    if (property == null || !property.toBoolean()) {
      return kotlinx.coroutines.DefaultExecutor
    }
    val main = kotlinx.coroutines.internal.MainDispatcherLoader.dispatcher
    // Falls back when main.immediate is a MissingMainCoroutineDispatcher or main is not a Delay.
    return if (main.immediate !is kotlinx.coroutines.internal.MissingMainCoroutineDispatcher && main is kotlinx.coroutines.Delay) main else kotlinx.coroutines.DefaultExecutor
  }
}
