/*
 * Koin factory lambda that wraps the scope's unqualified FutureTimestampHolder in a
 * CourseMapperHolder; Koin throws if no such definition exists.
 */
package app.di14

import app.course.mapping2.CourseMapperHolder
import app.course.mapping2.FutureTimestampHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val ProvideCourseDataSource = {
        scope: Scope, it: ParametersHolder ->
    CourseMapperHolder(scope.get(FutureTimestampHolder::class, null, null))
}
