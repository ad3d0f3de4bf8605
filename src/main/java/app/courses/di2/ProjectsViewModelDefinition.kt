/*
 * Builds a MyCoursesViewModel by resolving all fifteen constructor dependencies from the scope;
 * the passed parameters are never read.
 */
package app.courses.di2

import app.downloads.viewmodel.MyCoursesViewModel
import uu.ParametersHolder
import xu.Scope

object ProjectsViewModelDefinition : (Scope, ParametersHolder) -> MyCoursesViewModel {
    /**
     * Named arguments tie each get() to one constructor slot, and each call infers the requested
     * type from that slot. Every one of these types must be available in the scope, or
     * construction fails.
     */
    override fun invoke(scope: Scope, value: ParametersHolder) = MyCoursesViewModel(
        sessionManager = scope.get(),
        courseUseCases = scope.get(),
        userPlusRepository = scope.get(),
        courseRepository = scope.get(),
        coursePurchaseRepository = scope.get(),
        remoteDataSource = scope.get(),
        eventTracker = scope.get(),
        preferenceManager = scope.get(),
        deleteDownloadedLesson = scope.get(),
        resetLessonProgress = scope.get(),
        courseRemovedTracker = scope.get(),
        networkMonitor = scope.get(),
        projectRepository = scope.get(),
        authorizationRepository = scope.get(),
        freeCoursesRestrictionStatus = scope.get()
    )
}
