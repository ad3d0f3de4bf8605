/*
 * Builds the course.data CourseRepositoryImpl from the scope's CourseDataSource and ignores the
 * parameters.
 */
package app.di.modules2

import course2.CourseDataSource
import course.data.CourseRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val ServiceModule : (Scope, ParametersHolder) -> CourseRepositoryImpl = { scope, _ ->
    CourseRepositoryImpl(
        scope.get(CourseDataSource::class, null, null)
    )
}
