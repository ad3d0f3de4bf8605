/*
 * Builds a SearchFiltersViewModel for Koin by resolving all eight of its constructor arguments
 * from the scope.
 */
package app.courses.di

import app.courses.search.SearchFiltersViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CheckoutViewModelDefinition : Function2<Scope, ParametersHolder, SearchFiltersViewModel> {
    /**
     * Each p1.get() takes its type from the constructor parameter in the same position, so the
     * calls never name a type.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): SearchFiltersViewModel =
        SearchFiltersViewModel(
            p1.get(),
            p1.get(),
            p1.get(),
            p1.get(),
            p1.get(),
            p1.get(),
            p1.get(),
            p1.get()
        )
}
