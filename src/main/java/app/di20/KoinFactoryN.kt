/*
 * Creates a new PurchaseMapper with no dependencies on each call and ignores both arguments.
 */
package app.di20

import app.purchase4.PurchaseMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object KoinFactoryN: Function2<Scope, ParametersHolder, PurchaseMapper> {
  override fun invoke(p1: Scope, p2: ParametersHolder): PurchaseMapper = PurchaseMapper()
}
