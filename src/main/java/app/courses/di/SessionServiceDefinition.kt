/*
 * Builds a CoursesRepositoryOwner for Koin from two scope lookups, each resolved by the type of
 * the parameter it fills.
 */
package app.courses.di

import courses.search.CoursesRepositoryOwner
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SessionServiceDefinition: Function2<Scope, ParametersHolder, CoursesRepositoryOwner> {
    override fun invoke(p1: Scope, p2: ParametersHolder): CoursesRepositoryOwner = CoursesRepositoryOwner(
        p1.get(),
        p1.get(),
    )
}
