/*
 * Builds UserSourceImpl from the user service bound under the "api" qualifier, plus a gift mapper
 * and a user mapper resolved unqualified from the Koin scope.
 */
package di.providers

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope
import app.settings2.UserSourceImpl

object UserRepositoryProvider : Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(scope: Scope, it: ParametersHolder): Any? =
        UserSourceImpl(
            userService = scope.get(qualifier = StringQualifier("api")),
            userGiftMapper = scope.get(),
            userMapper = scope.get()
        )
}
