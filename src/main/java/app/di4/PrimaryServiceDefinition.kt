/*
 * Supplies the single LessonDownloadUseCase by combining the lesson download repository and error
 * parser resolved from the Koin scope; any parameters passed to the definition are ignored.
 */
package app.di4

import app.courses.ui.LessonDownloadUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object PrimaryServiceDefinition : Function2<Scope, ParametersHolder, LessonDownloadUseCase> {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder,
    ): LessonDownloadUseCase = LessonDownloadUseCase(
        lessonDownloadRepository = scope.get(),
        errorParser = scope.get(),
    )
}
