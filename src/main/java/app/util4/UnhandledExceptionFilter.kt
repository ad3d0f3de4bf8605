package app.util4

/** Always answers false to [tb.s0_2.A]. */
internal class UnhandledExceptionFilter(callback: tb.q0_2) : tb.s0_2(callback) {

  /**
   * Returns false for every throwable, whatever its type.
   */
  override fun A(thrown: Throwable): Boolean = false
}
