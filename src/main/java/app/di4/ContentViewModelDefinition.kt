/*
 * Builds a CourseDescriptionViewModel for its viewModel entry in SelvoLiaModules, resolving both
 * constructor arguments by type from the calling scope and ignoring any passed parameters.
 */
package app.di4

import app.courses.downloads.CourseDescriptionViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ContentViewModelDefinition : Function2<Scope, ParametersHolder, CourseDescriptionViewModel> {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder,
    ): CourseDescriptionViewModel = CourseDescriptionViewModel(
        getCourseDescription = scope.get(),
        logger = scope.get(),
    )
}
