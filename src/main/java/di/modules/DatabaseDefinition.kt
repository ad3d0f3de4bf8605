package di.modules

import app.graphql4.ApolloTopicQueryFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import com.apollographql.apollo3.ApolloClient

/**
 * Resolves ApolloClient, which appModule does not declare, so another loaded module must.
 */
class DatabaseDefinition : Function2<Scope, ParametersHolder, ApolloTopicQueryFactory> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder,
    ): ApolloTopicQueryFactory = ApolloTopicQueryFactory(
        apolloClient = p1.get<ApolloClient>(),
    )
}
