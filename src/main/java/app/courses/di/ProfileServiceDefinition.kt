/*
 * Builds a CategoryCoursesUseCase for Koin by resolving its three constructor arguments from the
 * scope by type, in parameter order.
 */
package app.courses.di

import courses.search.CategoryCoursesUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ProfileServiceDefinition: Function2<Scope, ParametersHolder, CategoryCoursesUseCase> {
    override fun invoke(p1: Scope, p2: ParametersHolder): CategoryCoursesUseCase = CategoryCoursesUseCase(
        p1.get(),
        p1.get(),
        p1.get(),
    )
}
