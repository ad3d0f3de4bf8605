/*
 * Koin definition that builds CheckoutDependencies from the scope's PlanRepository and
 * ErrorMapper, the same types Checkout needs in CartDataSourceProvider, without UserRepository.
 */
package app.di6

import apierror.ErrorMapper
import app.plan.contract.PlanRepository
import checkout.CheckoutDependencies
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CartLocalSourceProvider : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return CheckoutDependencies(
            cartRepository = scope.get<PlanRepository>(),
            errorParser = scope.get<ErrorMapper>()
            )
    }
}
