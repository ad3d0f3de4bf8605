/*
 * Supplies the single VideoItemUseCase, wiring its video item repository and error parser from the
 * Koin scope; the parameters handed to this definition are never read.
 */
package app.di4

import app.courses.ui.VideoItemUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object DataSourceDefinition : Function2<Scope, ParametersHolder, VideoItemUseCase> {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder,
    ): VideoItemUseCase = VideoItemUseCase(
        videoItemRepository = scope.get(),
        errorParser = scope.get(),
    )
}
