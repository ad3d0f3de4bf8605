/*
 * Koin definition that ignores its scope and parameters and returns a new LessonDownloadStore,
 * registered as ContentRepository<*> named "lessonDownload".
 */
package app.di9

import app.persistence.sync.LessonDownloadStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object LessonDownloadDefinition : Function2<Scope, ParametersHolder, LessonDownloadStore> {
    override fun invoke(scope: Scope, params: ParametersHolder): LessonDownloadStore {
        return LessonDownloadStore()
    }
}
