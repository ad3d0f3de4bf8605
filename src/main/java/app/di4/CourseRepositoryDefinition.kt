/*
 * Supplies the single VideoProgressUseCase from three positional arguments, each resolved from the
 * Koin scope by its constructor parameter's type, while definition parameters go unused.
 */
package app.di4

import app.courses6.VideoProgressUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CourseRepositoryDefinition : Function2<Scope, ParametersHolder, VideoProgressUseCase> {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder,
    ): VideoProgressUseCase = VideoProgressUseCase(
        scope.get(),
        scope.get(),
        scope.get(),
    )
}
