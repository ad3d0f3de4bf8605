/*
 * Koin definition that builds a LessonDownloadService from two scope lookups; ModuleConfig
 * registers it with single, so the module shares one instance.
 */
package app.di18

import downloads2.LessonDownloadService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FollowingViewModelFactory : Function2<Scope, ParametersHolder, LessonDownloadService> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): LessonDownloadService {
        return LessonDownloadService(scope.get(), scope.get())
    }
}
