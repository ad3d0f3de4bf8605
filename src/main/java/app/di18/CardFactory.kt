/*
 * Koin definition that builds a LessonDownloadDeps, filling both constructor arguments by type
 * lookups in the calling scope.
 */
package app.di18

import downloads2.LessonDownloadDeps
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CardFactory : Function2<Scope, ParametersHolder, LessonDownloadDeps> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): LessonDownloadDeps {
        return LessonDownloadDeps(scope.get(), scope.get())
    }
}
