/*
 * Koin definition function that ignores scope and parameters and returns a new UserRoleMapper on
 * each call.
 */
package di.providers

import app.user.UserRoleMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ProgressionDataProvider : Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(scope: Scope, it: ParametersHolder): Any? =
        UserRoleMapper()
}
