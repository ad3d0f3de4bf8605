/*
 * Creates a new PurchasesInProcess through its no-argument constructor on each call, and resolves
 * nothing from the scope.
 */
package app.di20

import billing.PurchasesInProcess
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object KoinFactoryP: Function2<Scope, ParametersHolder, PurchasesInProcess> {
  override fun invoke(p1: Scope, p2: ParametersHolder): PurchasesInProcess = PurchasesInProcess()
}
