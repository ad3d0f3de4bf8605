/*
 * Koin definition that builds an app.error.ErrorMapper from the scope's LessonDetailsSource and
 * apierror.ErrorMapper. These are two separate types that share a simple name.
 */
package app.di

import app.error.ErrorMapper
import app.lessons.api.LessonDetailsSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ProjectViewModelDefinition: Function2<Scope, ParametersHolder, ErrorMapper> {
    companion object {
        val instance = ProjectViewModelDefinition()
    }

    override fun invoke(scope: Scope, p: ParametersHolder) = ErrorMapper(
        scope.get(LessonDetailsSource::class, null, null),
        scope.get(apierror.ErrorMapper::class, null, null)
    )
}
