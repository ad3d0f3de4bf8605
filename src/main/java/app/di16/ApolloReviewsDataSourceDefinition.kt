/*
 * Builds an ApolloReviewsDataSource for Koin by taking the Apollo client from the scope by type.
 * Internal, so it is visible only inside this module.
 */
package app.di16

import data.reviews.ApolloReviewsDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ApolloReviewsDataSourceDefinition : Function2<Scope, ParametersHolder, ApolloReviewsDataSource> {
    override fun invoke(p1: Scope, p2: ParametersHolder): ApolloReviewsDataSource =
        ApolloReviewsDataSource(
            apolloClient = p1.get()
        )
}
