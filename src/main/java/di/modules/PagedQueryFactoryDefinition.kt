package di.modules

import app.graphql4.ApolloPagedQueryFactory
import app.graphql4.PagedQueryFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds ApolloPagedQueryFactory for PagedQueryFactory; each argument is resolved by its type from the scope.
 */
class PagedQueryFactoryDefinition : Function2<Scope, ParametersHolder, PagedQueryFactory> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder,
    ): PagedQueryFactory = ApolloPagedQueryFactory(
        apolloClient = p1.get(),
    )
}
