/*
 * Koin definition that builds a LessonRemovedTracker from two dependencies resolved by type in the
 * calling scope; parameters go unused.
 */
package app.di18

import app.downloads.LessonRemovedTracker
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ChatFactory : Function2<Scope, ParametersHolder, LessonRemovedTracker> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): LessonRemovedTracker {
        return LessonRemovedTracker(scope.get(), scope.get())
    }
}
