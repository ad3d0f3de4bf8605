/*
 * Builds a LessonDownloadProvider for Koin.
 */
package app.di4

import app.courses.ui.LessonDownloadProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SingleStoreDefinition : Function2<Scope, ParametersHolder, LessonDownloadProvider> {
    override fun invoke(p1: Scope, p2: ParametersHolder): LessonDownloadProvider {
        // Both the lesson download repository and the error parser are looked up in the scope; a
        // missing binding makes this call throw.
        return LessonDownloadProvider(
            lessonDownloadRepository = p1.get(),
            errorParser = p1.get()
        )
    }
}
