package app.di14

import app.course.mapping2.FutureTimestampHolder
import app.timestamp.FutureTimestampOrNullMapper

val ProvideCourseDataStore =
    {
            scope: xu.a_2, it: uu.a_2 ->
        FutureTimestampHolder(scope.a(null, FutureTimestampOrNullMapper::class, null))
    }
