package app.util4

/**
 * Uses the main dispatcher when the `kotlinx.coroutines.main.delay` property is true and it qualifies,
 * otherwise the default instance.
 */
internal object MainDispatchers {
  @JvmField
  val instance: app.util4.N_2 = createDispatcher()

  private fun createDispatcher(): app.util4.N_2 {
    val property = try {
      System.getProperty("kotlinx.coroutines.main.delay")
    } catch (e: SecurityException) {
      null
    }
    if (property == null || !property.toBoolean()) {
      return app.util4.J_2.x
    }
    val main = yb.r_2.a
    // Falls back when main.p1() is a yb.s_2 or main is not an N_2.
    return if (main.p1() !is yb.s_2 && main is app.util4.N_2) main else app.util4.J_2.x
  }
}
