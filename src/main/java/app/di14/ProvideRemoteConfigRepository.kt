package app.di14

import app.course.data.CourseRepositoryImpl

val ProvideRemoteConfigRepository =
    {
            scope: xu.a_2, it: uu.a_2 ->
        CourseRepositoryImpl(scope.a(null, O3.b_2::class, null))
    }
