/*
 * Builds the ApolloDataSource that the module registers as its DataSource singleton, which
 * CertificateDefinition then consumes.
 */
package app.di3

import app.remote.ApolloDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import com.apollographql.apollo3.ApolloClient

object TopicSettingsDefinition : (Scope, ParametersHolder) -> Any
{
    // Resolves ApolloClient without a qualifier and ignores par.
    override fun invoke(scope: Scope, par: ParametersHolder): Any
    {
        return ApolloDataSource(scope.get(ApolloClient::class, null, null) as ApolloClient)
    }
}
