/*
 * Wraps a user repository and an error parser, both resolved from the Koin scope by type, in a new
 * UserRepositoryHolder on each invocation.
 */
package di.providers

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.util.supplier.UserRepositoryHolder

object ProgressionTrackerProvider : Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(scope: Scope, it: ParametersHolder): Any? =
        UserRepositoryHolder(
            userRepository = scope.get(),
            errorParser = scope.get()
        )
}
