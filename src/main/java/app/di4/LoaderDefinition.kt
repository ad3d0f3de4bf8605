/*
 * Supplies the single TopicCoursesUseCase from a repository and an error parser resolved by type
 * out of the Koin scope, ignoring any passed parameters.
 */
package app.di4

import app.courses.ui.TopicCoursesUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object LoaderDefinition : Function2<Scope, ParametersHolder, TopicCoursesUseCase> {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder,
    ): TopicCoursesUseCase = TopicCoursesUseCase(
        repository = scope.get(),
        errorParser = scope.get(),
    )
}
