/*
 * Koin definition that assembles a DownloadsViewModel from thirteen scope-resolved dependencies
 * covering download lookup, removal, progress, network state, tracking and mapping.
 */
package app.courses.di2

import app.downloads.viewmodel.DownloadsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ReviewsViewModelDefinition : (Scope, ParametersHolder) -> DownloadsViewModel {
    /**
     * The module registers this as a factory, so every request builds a new view model. Any
     * dependency missing from the scope makes resolution throw.
     */
    override fun invoke(scope: Scope, value: ParametersHolder) = DownloadsViewModel(
        getDownload = scope.get(),
        downloadsToRenderableMapper = scope.get(),
        removeLesson = scope.get(),
        errorMapper = scope.get(),
        getLessonDownload = scope.get(),
        cancelInRunningLessonDownload = scope.get(),
        getLessonDownloadsProgress = scope.get(),
        wifiDownload = scope.get(),
        networkChanges = scope.get(),
        logger = scope.get(),
        settingsTracker = scope.get(),
        downloadsTracking = scope.get(),
        mapper = scope.get()
    )
}
