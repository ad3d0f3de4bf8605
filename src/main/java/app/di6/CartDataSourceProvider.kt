/*
 * Koin definition that builds a Checkout from the scope's UserRepository, PlanRepository and
 * ErrorMapper. Koin's get fails if any of the three has no definition in the graph.
 */
package app.di6

import apierror.ErrorMapper
import app.plan.contract.PlanRepository
import checkout.Checkout
import domain.user.UserRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CartDataSourceProvider : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return Checkout(
            userRepository = scope.get<UserRepository>(),
            cartRepository = scope.get<PlanRepository>(),
            errorParser = scope.get<ErrorMapper>()
            )
    }
}
