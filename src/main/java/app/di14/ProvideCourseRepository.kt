package app.di14

import app.courses.repository.TrackingRepository
import app.tracking9.EventTracker
import app.tracking10.LessonTracker

val ProvideCourseRepository = {
        scope: xu.a_2, it: uu.a_2 ->
    LessonTracker(scope.a(null, EventTracker::class, null), scope.a(null, TrackingRepository::class, null))
}
