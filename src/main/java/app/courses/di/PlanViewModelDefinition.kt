/*
 * Koin definition for a CourseSearchViewModel with six scope lookups; the call fails if the scope
 * has no definition for one of those parameter types.
 */
package app.courses.di

import app.courses.search.CourseSearchViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object PlanViewModelDefinition : Function2<Scope, ParametersHolder, CourseSearchViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder) = CourseSearchViewModel(
        p1.get(),
        p1.get(),
        p1.get(),
        p1.get(),
        p1.get(),
        p1.get()
    )
}
