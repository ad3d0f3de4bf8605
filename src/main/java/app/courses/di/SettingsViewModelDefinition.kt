/*
 * Builds a CategoryCoursesViewModel for Koin from eight scope lookups; adding or removing a
 * constructor parameter means adding or removing a get() call here.
 */
package app.courses.di

import app.courses.search.CategoryCoursesViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SettingsViewModelDefinition : Function2<Scope, ParametersHolder, CategoryCoursesViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder) = CategoryCoursesViewModel(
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
