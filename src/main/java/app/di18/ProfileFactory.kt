/*
 * Koin definition that builds LessonDownloadObservables, resolving each of its two constructor
 * arguments by type from the calling scope when first requested.
 */
package app.di18

import downloads2.LessonDownloadObservables
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ProfileFactory : Function2<Scope, ParametersHolder, LessonDownloadObservables> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): LessonDownloadObservables {
        return LessonDownloadObservables(scope.get(), scope.get())
    }
}
