package app.di14

import app.course.data.CourseRepository
import app.courses.repository.TrackingRepositoryImpl

val ProvideTrackingRepository = {
            scope: xu.a_2, it: uu.a_2 ->
        TrackingRepositoryImpl(scope.a(null, CourseRepository::class, null))
    }
