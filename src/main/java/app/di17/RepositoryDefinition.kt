/*
 * Supplies the SubscriptionErrorUseCase singleton from a CourseRepository and an ErrorMapper taken
 * from the scope. PlusSubscriptionViewModel receives this one instance, shared by every view model
 * its factory creates.
 */
package app.di17

import apierror.ErrorMapper
import courses.api.service.CourseRepository
import domain.subscription.SubscriptionErrorUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class RepositoryDefinition private constructor() : Function2<Scope, ParametersHolder, SubscriptionErrorUseCase> {
    override fun invoke(scope: Scope, params: ParametersHolder): SubscriptionErrorUseCase {
        return SubscriptionErrorUseCase(
            scope.get(CourseRepository::class, null, null),
            scope.get(ErrorMapper::class, null, null)
        )
    }
    companion object {
        val Instance: RepositoryDefinition = RepositoryDefinition()
    }
}
