/*
 * Koin definition that builds TierPurchase from the scope's PlanRepository, UserRepository,
 * PlanDataSource and ErrorMapper.
 */
package app.di6

import apierror.ErrorMapper
import app.plan.contract.PlanDataSource
import app.plan.contract.PlanRepository
import checkout.TierPurchase
import domain.user.UserRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CartRepositoryProvider : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return TierPurchase(
                cartRepository = scope.get<PlanRepository>(),
                userRepository = scope.get<UserRepository>(),
                openTransactionRepository = scope.get<PlanDataSource>(),
                errorParser = scope.get<ErrorMapper>()
            )
    }
}
