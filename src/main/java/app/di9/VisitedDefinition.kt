/*
 * Koin definition that ignores its scope and parameters and returns a new VisitedLessonMapper,
 * registered as Store<*> named "visitedLesson".
 */
package app.di9

import app.persistence.sync.VisitedLessonMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object VisitedDefinition : Function2<Scope, ParametersHolder, VisitedLessonMapper> {
    override fun invoke(scope: Scope, params: ParametersHolder): VisitedLessonMapper {
        return VisitedLessonMapper()
    }
}
