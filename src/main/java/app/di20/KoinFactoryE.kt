package app.di20

import app.transaction.ApolloTransactionSubmitter
import com.apollographql.apollo3.ApolloClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object KoinFactoryE: Function2<Scope, ParametersHolder, ApolloTransactionSubmitter> {
  /**
   * Needs only an ApolloClient resolved from the scope; p2 is ignored.
   */
  override fun invoke(p1: Scope, p2: ParametersHolder): ApolloTransactionSubmitter =
      ApolloTransactionSubmitter(p1.get<ApolloClient>())
}
