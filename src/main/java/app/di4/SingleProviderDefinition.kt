/*
 * Koin definition that creates a LessonListUtils through its no-argument constructor, ignoring the
 * scope and parameters.
 */
package app.di4

import app.courses.ui.LessonListUtils
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SingleProviderDefinition : Function2<Scope, ParametersHolder, LessonListUtils> {
    override fun invoke(p1: Scope, p2: ParametersHolder): LessonListUtils {
        return LessonListUtils()
    }
}
