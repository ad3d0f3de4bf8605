/*
 * Koin definition that builds a LessonDownloadFlow from three dependencies, each resolved by its
 * constructor parameter type from the scope.
 */
package app.di18

import downloads2.LessonDownloadFlow
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object EventStreamFactory : Function2<Scope, ParametersHolder, LessonDownloadFlow> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): LessonDownloadFlow {
        return LessonDownloadFlow(scope.get(), scope.get(), scope.get())
    }
}
