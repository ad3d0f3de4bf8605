/*
 * Builds the CourseDownloadViewModel registered through viewModel in SelvoLiaModules, resolving
 * all six dependencies by type from the requesting scope, from the secure file URL getter and file
 * download through Wi-Fi download, tracking and network changes.
 */
package app.di4

import app.courses.downloads.CourseDownloadViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SelvoLiaViewModelDefinition : Function2<Scope, ParametersHolder, CourseDownloadViewModel> {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder,
    ): CourseDownloadViewModel = CourseDownloadViewModel(
        getSecureFileUrl = scope.get(),
        downloadFile = scope.get(),
        wifiDownload = scope.get(),
        settingsTracker = scope.get(),
        selvoLiaResourcesTracking = scope.get(),
        networkChanges = scope.get(),
    )
}
