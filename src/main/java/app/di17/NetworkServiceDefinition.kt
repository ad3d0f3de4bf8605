/*
 * Supplies the SubscriptionCheckUseCase singleton, built around a CourseRepository looked up from
 * the scope. Because the definition is a singleton, that lookup runs only when the instance is
 * first created.
 */
package app.di17

import courses.api.service.CourseRepository
import domain.subscription.SubscriptionCheckUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class NetworkServiceDefinition private constructor() : Function2<Scope, ParametersHolder, SubscriptionCheckUseCase> {
    override fun invoke(scope: Scope, params: ParametersHolder): SubscriptionCheckUseCase {
        return SubscriptionCheckUseCase(
            scope.get(CourseRepository::class, null, null)
        )
    }
    companion object {
        val Instance: NetworkServiceDefinition = NetworkServiceDefinition()
    }
}
