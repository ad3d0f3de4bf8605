package app.courses.di2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Used for the MyCoursesDownloadsFragment scope in myCoursesModule; ignores both arguments.
 */
object EmptyScopeDefinition : (Scope, ParametersHolder) -> Unit {
    override fun invoke(scope: Scope, value: ParametersHolder) {
        // The scoped definition yields Unit and builds nothing.
    }
}
