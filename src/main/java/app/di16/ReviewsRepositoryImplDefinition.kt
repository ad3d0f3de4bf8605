/*
 * Builds a ReviewsRepositoryImpl whose remote data source is resolved from the scope, and leaves
 * the parameters holder unused.
 */
package app.di16

import data.reviews2.ReviewsRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ReviewsRepositoryImplDefinition : Function2<Scope, ParametersHolder, ReviewsRepositoryImpl> {
    override fun invoke(p1: Scope, p2: ParametersHolder): ReviewsRepositoryImpl =
        ReviewsRepositoryImpl(
            remoteDataSource = p1.get()
        )
}
