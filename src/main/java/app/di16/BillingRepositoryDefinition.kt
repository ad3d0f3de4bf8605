/*
 * Creates a new PurchasesInProcess, imported under the alias BillingRepository, without taking any
 * dependencies from the scope.
 */
package app.di16

import billing.PurchasesInProcess as BillingRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object BillingRepositoryDefinition : Function2<Scope, ParametersHolder, BillingRepository> {
    override fun invoke(p1: Scope, p2: ParametersHolder): BillingRepository =
        BillingRepository()
}
