package app.di

import remote2.ApolloDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import com.apollographql.apollo3.ApolloClient

class ApolloProjectRepositoryDefinition : Function2<Scope, ParametersHolder, ApolloDataSource> {
    companion object {
        val instance = ApolloProjectRepositoryDefinition()
    }

    /**
     * Wraps whatever the scope resolves for ApolloClient in a new ApolloDataSource.
     */
    override fun invoke(scope: Scope, p: ParametersHolder) = ApolloDataSource(scope.get(ApolloClient::class, null, null))
}
