/*
 * Builds a CourseDownloadUseCase for Koin, pulling the download repository and error parser from
 * the scope.
 */
package app.di4

import app.courses.ui.CourseDownloadUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SingleBPairDefinition : Function2<Scope, ParametersHolder, CourseDownloadUseCase> {
    override fun invoke(p1: Scope, p2: ParametersHolder): CourseDownloadUseCase {
        // Each p1.get() resolves by its constructor parameter's type, so both bindings must
        // already be registered.
        return CourseDownloadUseCase(
            downloadRepository = p1.get(),
            errorParser = p1.get()
        )
    }
}
