/*
 * Koin definition for a LessonDownloadMapper whose strings come from a scope-resolved provider;
 * the module keeps one shared instance.
 */
package app.courses.di2

import app.download.ui.LessonDownloadMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SingleRemoteDefinition : (Scope, ParametersHolder) -> LessonDownloadMapper {
    override fun invoke(scope: Scope, value: ParametersHolder) = LessonDownloadMapper(
        stringProvider = scope.get()
    )
}
