/*
 * Builds a UserProvider, resolving its single userRepository dependency from the Koin scope by
 * type on each invocation.
 */
package di.providers

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.user2.UserProvider

object ProgressionMapperProvider : Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(scope: Scope, it: ParametersHolder): Any? =
        UserProvider(
            userRepository = scope.get(),
        )
}
