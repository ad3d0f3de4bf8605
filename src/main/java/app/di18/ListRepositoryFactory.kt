/*
 * Koin definition that constructs a new LessonParamsMapper with no arguments, needing nothing from
 * the scope or parameters.
 */
package app.di18

import app.downloads.LessonParamsMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ListRepositoryFactory : Function2<Scope, ParametersHolder, LessonParamsMapper> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): LessonParamsMapper {
        return LessonParamsMapper()
    }
}
