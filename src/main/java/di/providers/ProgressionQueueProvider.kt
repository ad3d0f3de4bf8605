/*
 * Combines a session and a repository, each fetched unqualified from the Koin scope, into a new
 * SessionRepositoryPair per invocation; the passed parameters are unused.
 */
package di.providers

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.util.supplier.SessionRepositoryPair

object ProgressionQueueProvider : Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(scope: Scope, it: ParametersHolder): Any? =
        SessionRepositoryPair(
            session = scope.get(),
            repository = scope.get()
        )
}
