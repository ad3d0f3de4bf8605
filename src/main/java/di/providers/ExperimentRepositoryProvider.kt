/*
 * Constructs ExperimentRepositoryImpl from the Koin scope, taking the experiment service bound
 * under the "api" qualifier and an unqualified mapper; either lookup throws if its definition is
 * missing.
 */
package di.providers

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope
import app.settings2.ExperimentRepositoryImpl

object ExperimentRepositoryProvider : Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(scope: Scope, it: ParametersHolder): Any? =
        ExperimentRepositoryImpl(
            experimentService = scope.get(StringQualifier("api")),
            experimentMapper = scope.get()
        )
}
