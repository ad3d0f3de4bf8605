/*
 * Builds the CourseDownloadsViewModel for its viewModel entry in SelvoLiaModules, resolving all
 * nineteen named dependencies by type from the requesting scope while ignoring the passed
 * parameters.
 */
package app.di4

import app.courses.downloads.CourseDownloadsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ViewModelDefinition : Function2<Scope, ParametersHolder, CourseDownloadsViewModel> {
    /**
     * Some arguments, such as completionTracker and lessonRowToTrackingDownloadParamsMapper, rely
     * on singles declared in SelvoLiaModules; every other type must be defined in a loaded module,
     * or creating the view model fails.
     */
    override fun invoke(
        scope: Scope,
        params: ParametersHolder,
    ): CourseDownloadsViewModel = CourseDownloadsViewModel(
        getVideoItemsAssets = scope.get(),
        getLessonDownload = scope.get(),
        publicStorage = scope.get(),
        courseUnitProgress = scope.get(),
        getUser = scope.get(),
        courseTracker = scope.get(),
        completionTracker = scope.get(),
        selvoLiaResourcesTracking = scope.get(),
        downloadsTracking = scope.get(),
        lessonRowToTrackingDownloadParamsMapper = scope.get(),
        settingsTracker = scope.get(),
        mapper = scope.get(),
        getLessonDownloadProgress = scope.get(),
        removeLesson = scope.get(),
        wifiDownload = scope.get(),
        cancelInRunningLessonDownload = scope.get(),
        logger = scope.get(),
        networkChanges = scope.get(),
        errorMapper = scope.get(),
    )
}
