/*
 * Koin factory lambda that fetches the Retrofit registered under the "api" qualifier and has
 * Retrofit generate a CourseService implementation from that interface.
 */
package app.di14

import org.dalririx.courses_core.data.service.CourseService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope
import retrofit2.Retrofit

val ProvideCourseServiceApi = {
        scope: Scope, it: ParametersHolder ->
    val retrofit: Retrofit = scope.get(Retrofit::class, StringQualifier("api"), null)
    retrofit.create(CourseService::class.java)
}
