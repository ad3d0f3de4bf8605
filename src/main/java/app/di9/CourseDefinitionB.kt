/*
 * Koin definition that ignores its scope and parameters and returns a new NewCourseStore,
 * registered as NewCourseRepository<*> named "newCourses".
 */
package app.di9

import app.persistence.sync.NewCourseStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CourseDefinitionB : Function2<Scope, ParametersHolder, NewCourseStore> {
    override fun invoke(scope: Scope, params: ParametersHolder): NewCourseStore {
        return NewCourseStore()
    }
}
