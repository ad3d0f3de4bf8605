/*
 * Koin definition that builds an ApolloClientHolder around a single dependency resolved by type
 * from the calling scope.
 */
package app.di18

import app.network5.ApolloClientHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object TokenFactory : Function2<Scope, ParametersHolder, ApolloClientHolder> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ApolloClientHolder {
        return ApolloClientHolder(scope.get())
    }
}
