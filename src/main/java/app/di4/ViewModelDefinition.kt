package app.di4

import app.courses.downloads.CourseDownloadsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Runs once per ViewModelStoreOwner. All nineteen arguments are resolved by type in this call, so
 * any missing binding fails when the view model is created, not when the app starts.
 */
object ViewModelDefinition : Function2<Scope, ParametersHolder, CourseDownloadsViewModel> {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder,
    ): CourseDownloadsViewModel = CourseDownloadsViewModel(
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
    )
}
