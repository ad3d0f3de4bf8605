package di.providers

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.util.supplier.UserPlusRepository

/**
 * All four dependencies are resolved unqualified by type; any missing one fails resolution.
 */
object UseCaseCollectionProvider : Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(scope: Scope, it: ParametersHolder): Any? =
        UserPlusRepository(
            userRepository = scope.get(),
            sessionManager = scope.get(),
            errorMapper = scope.get(),
            logger = scope.get()
        )
}
