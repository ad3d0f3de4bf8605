package app.di14

import org.dalririx.courses_core.data.service.CourseService

val ProvideCourseServiceApi = {
        scope: xu.a_2, it: uu.a_2 ->
    val retrofit: Eu.C_2 = scope.a(null, Eu.C_2::class, vu.b_2("api"))
    retrofit.b(CourseService::class.java)
}
