package app.di5

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import com.apollographql.apollo3.ApolloClient

/**
 * ApolloClient is resolved when this single is first requested, so it must be registered by then.
 */
object RippleOwnerDefinition : (Scope, ParametersHolder) -> Or.c_2 {
    override fun invoke(single: Scope, parameters: ParametersHolder): Or.c_2 {
        return Or.c_2(single.get<ApolloClient>())
    }
}
