/*
 * Assembles a UserPlusRepository from four dependencies resolved by type from the Koin scope, a
 * repository, a session, an error parser and a logger, building a new one on each invocation.
 */
package di.providers

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.util.supplier.UserPlusRepository

object UseCaseCollectionProvider : Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(scope: Scope, it: ParametersHolder): Any? =
        UserPlusRepository(
            repository = scope.get(),
            session = scope.get(),
            errorParser = scope.get(),
            logger = scope.get()
        )
}
