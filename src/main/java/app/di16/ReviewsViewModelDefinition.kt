/*
 * Builds a ReviewsViewModel from a repository and a date formatter, both resolved from the Koin
 * scope when the definition is invoked.
 */
package app.di16

import app.reviews2.ReviewsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ReviewsViewModelDefinition : Function2<Scope, ParametersHolder, ReviewsViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): ReviewsViewModel =
        ReviewsViewModel(
            repository = p1.get(),
            dateFormatter = p1.get()
        )
}
