/*
 * Supplies the single CoursesListUseCase, pulling its repository and error parser from the Koin
 * scope, so a missing definition for either makes resolution fail.
 */
package app.di4

import app.courses6.CoursesListUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CourseServiceDefinition : Function2<Scope, ParametersHolder, CoursesListUseCase> {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder,
    ): CoursesListUseCase = CoursesListUseCase(
        coursesRepository = scope.get(),
        errorParser = scope.get(),
    )
}
