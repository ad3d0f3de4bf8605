package app.di14

import app.course.mapper3.SelvoLiaSource
import app.course.mapper3.VisitedCourseSource
import courses.data.CoursesFilter

val ProvideCoursesFilter = {
        scope: xu.a_2, it: uu.a_2 ->
    CoursesFilter(scope.a(null, VisitedCourseSource::class, null),
        scope.a(null, SelvoLiaSource::class, null))
}
