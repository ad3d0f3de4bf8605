/*
 * Builds a CoursesSearchUseCase for Koin from three scope lookups, each typed by the constructor
 * parameter it fills.
 */
package app.courses.di

import courses.search.CoursesSearchUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object PaymentServiceDefinition: Function2<Scope, ParametersHolder, CoursesSearchUseCase> {
    override fun invoke(p1: Scope, p2: ParametersHolder): CoursesSearchUseCase = CoursesSearchUseCase(
        p1.get(),
        p1.get(),
        p1.get(),
    )
}
