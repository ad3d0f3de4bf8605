/*
 * Builds a CourseListTracker with its one dependency taken from the Koin scope.
 */
package app.di15

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import tracking2.CourseListTracker

val entry11: Scope.(ParametersHolder) -> CourseListTracker = {
    CourseListTracker(get())
}
