package app.support

/**
 * Holds one shared D0.j, built with DefaultPoolFactory, as a static JVM field.
 */
object DefaultPoolHolder {
  @JvmField
  val defaultPool: D0.j<IntrinsicMeasurePolicy> = D0.j(DefaultPoolFactory)
}
