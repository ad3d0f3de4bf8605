/*
 * Creates a CoursesForUserUseCase whose only dependency, the user getter, is resolved from the
 * Koin scope; SelvoLiaModules registers this definition as a single.
 */
package app.di4

import app.courses.ui.CoursesForUserUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ServiceFactoryDefinition : Function2<Scope, ParametersHolder, CoursesForUserUseCase> {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder,
    ): CoursesForUserUseCase = CoursesForUserUseCase(
        getUser = scope.get(),
    )
}
