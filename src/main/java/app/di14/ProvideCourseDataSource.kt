package app.di14

import app.course.mapping2.CourseMapperHolder
import app.course.mapping2.FutureTimestampHolder

val ProvideCourseDataSource = {
        scope: xu.a_2, it: uu.a_2 ->
    CourseMapperHolder(scope.a(null, FutureTimestampHolder::class, null))
}
