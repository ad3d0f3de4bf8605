/*
 * Builds a PendingCoursesUseCase from the lesson download repository and error parser in the
 * scope; the module registers it as a single instance.
 */
package app.courses.di2

import course.listing.PendingCoursesUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SinglePresenterDefinition : (Scope, ParametersHolder) -> PendingCoursesUseCase {
    override fun invoke(scope: Scope, value: ParametersHolder) = PendingCoursesUseCase(
        lessonDownloadRepository = scope.get(),
        errorParser = scope.get()
    )
}
