package di.modules

import app.feed.FeedDeps
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds FeedDeps; each argument is resolved by its type from the scope.
 */
class FeedDepsDefinition : Function2<Scope, ParametersHolder, FeedDeps> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder,
    ): FeedDeps = FeedDeps(
        context = p1.get(),
        logger = p1.get(),
    )
}
