package app.courses.di2

import app.downloads.viewmodel.DownloadsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * All thirteen dependencies resolve from the scope by type, including PendingCoursesUseCase and
 * LessonDownloadMapper registered as singles in myCoursesModule.
 */
object ReviewsViewModelDefinition : (Scope, ParametersHolder) -> DownloadsViewModel {
    override fun invoke(scope: Scope, value: ParametersHolder) = DownloadsViewModel(
        pendingCoursesUseCase = scope.get(),
        downloadMapper = scope.get(),
        flowLesson = scope.get(),
        apiErrorMapper = scope.get(),
        lessonUserLearningProgress = scope.get(),
        resetLessonProgress = scope.get(),
        deleteDownloadedLesson = scope.get(),
        restorePreviouslyDownloadedLesson = scope.get(),
        networkMonitor = scope.get(),
        preferenceManager = scope.get(),
        courseRemovedTracker = scope.get(),
        settingsRepository = scope.get(),
        freeCoursesRestrictionStatus = scope.get()
    )
}
