/*
 * Koin definition that builds an app.listing.ListRepository from one scope lookup; ModuleConfig
 * binds it under the SessionRepository type.
 */
package app.di18

import app.listing.ListRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SessionFactory : Function2<Scope, ParametersHolder, ListRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ListRepository {
        return ListRepository(scope.get())
    }
}
