package app.di14

import app.course.mapper.VisitedCourseRepository
import data.PageStore

val ProvideVisitedCourseRepository =
    {
            scope: xu.a_2, it: uu.a_2 ->
        VisitedCourseRepository(scope.a(null, PageStore::class, vu.b_2("visitedCourse")))
    }
