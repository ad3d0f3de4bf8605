package app.di.modules2

import course2.CourseDataSource
import course.data.CourseRepositoryImpl
import uu.ParametersHolder
import xu.Scope

/**
 * CourseRepositoryImpl wraps the CourseDataSource resolved from the scope.
 */
val ServiceModule : (Scope, ParametersHolder) -> CourseRepositoryImpl = { scope, _ ->
    CourseRepositoryImpl(
        scope.a(null, CourseDataSource::class, null)
    )
}
