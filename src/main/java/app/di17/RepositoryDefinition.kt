package app.di17

import apierror.ErrorMapper
import courses.api.service.CourseRepository
import domain.subscription.SubscriptionErrorUseCase
import uu.ParametersHolder
import xu.Scope

/**
 * Builds the SubscriptionErrorUseCase singleton. Both the repository and the error mapper must be
 * resolvable.
 */
class RepositoryDefinition private constructor() : Function2<Scope, ParametersHolder, SubscriptionErrorUseCase> {
    override fun invoke(scope: Scope, params: ParametersHolder): SubscriptionErrorUseCase {
        return SubscriptionErrorUseCase(
            scope.a(null, CourseRepository::class, null),
            scope.a(null, ErrorMapper::class, null)
        )
    }
    companion object {
        val Instance: RepositoryDefinition = RepositoryDefinition()
    }
}
