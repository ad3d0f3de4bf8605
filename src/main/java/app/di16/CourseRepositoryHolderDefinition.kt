/*
 * Builds a CourseRepositoryHolder by resolving both its repository and its error parser from the
 * Koin scope, each by the declared type of its parameter.
 */
package app.di16

import courses.repository.CourseRepositoryHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CourseRepositoryHolderDefinition : Function2<Scope, ParametersHolder, CourseRepositoryHolder> {
    override fun invoke(p1: Scope, p2: ParametersHolder): CourseRepositoryHolder =
        CourseRepositoryHolder(
            repository = p1.get(),
            errorParser = p1.get()
        )
}
