/*
 * Koin definition function that constructs SubscriptionPlanUseCase from the scope's
 * CourseRepository and ErrorMapper, in that positional order, with no qualifier or parameters on
 * either lookup.
 */
package app.payment.di

import apierror.ErrorMapper
import courses.api.service.CourseRepository
import usecases.SubscriptionPlanUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object PlansUseCaseFactory: Function2<Scope, ParametersHolder, SubscriptionPlanUseCase?> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): SubscriptionPlanUseCase {
        return SubscriptionPlanUseCase(
            scope.get(CourseRepository::class, null, null),
            scope.get(ErrorMapper::class, null, null)
        )
    }
}
