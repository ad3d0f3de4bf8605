/*
 * Creates a UserMapper wired with a userRoleMapper resolved from the Koin scope by type; the
 * parameters holder is ignored.
 */
package di.providers

import app.user.UserMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ProgressionRepositoryProvider : Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(scope: Scope, it: ParametersHolder): Any? =
        UserMapper(
            userRoleMapper = scope.get()
        )
}
