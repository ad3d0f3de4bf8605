/*
 * Koin definition function that builds a ResetHandler around the ResetRepository resolved from the
 * scope; the call parameters are not used.
 */
package app.di10

import kotlin.Function2
import reset.ResetHandler
import resetdata.ResetRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object DataSourceDefinition : Function2<Scope, ParametersHolder, ResetHandler> {
    override fun invoke(scope: Scope, params: ParametersHolder) =
        ResetHandler(scope.get(ResetRepository::class, null, null))
}
