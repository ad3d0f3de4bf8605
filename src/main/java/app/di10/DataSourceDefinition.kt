package app.di10

import functions.Function2
import reset.ResetHandler
import resetdata.ResetRepository
import parameter.ParametersHolder
import scope.Scope

/**
 * Registered as a singleton in RepositoryModule. The ResetRepository is looked up only when that
 * singleton is first built.
 */
object DataSourceDefinition : Function2<Scope, ParametersHolder, ResetHandler> {
    override fun invoke(scope: Scope, params: ParametersHolder) =
        ResetHandler(scope.get(null, ResetRepository::class, null))
}
