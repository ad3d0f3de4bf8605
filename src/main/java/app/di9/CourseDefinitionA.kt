/*
 * Koin definition that ignores its scope and parameters and returns a new CourseStore, registered
 * as ProjectRepository<*> named "courses".
 */
package app.di9

import app.persistence.sync.CourseStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CourseDefinitionA : Function2<Scope, ParametersHolder, CourseStore> {
    override fun invoke(scope: Scope, params: ParametersHolder): CourseStore {
        return CourseStore()
    }
}
