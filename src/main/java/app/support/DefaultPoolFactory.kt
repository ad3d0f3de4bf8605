/*
 * Supplies a new FixedMeasurePolicy built with four zeros on each call.
 */
package app.support

object DefaultPoolFactory : Function0<IntrinsicMeasurePolicy> {
  override fun invoke(): IntrinsicMeasurePolicy {
    return FixedMeasurePolicy(0, 0, 0, 0)
  }
}
