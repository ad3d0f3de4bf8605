/*
 * Wraps a repository and an error parser, both resolved from the Koin scope by type, in a new
 * UserRepositoryWithErrors on each invocation.
 */
package di.providers

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.util.supplier.UserRepositoryWithErrors

object ProgressionSyncProvider : Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(scope: Scope, it: ParametersHolder): Any? =
        UserRepositoryWithErrors(
            repository = scope.get(),
            errorParser = scope.get()
        )
}
