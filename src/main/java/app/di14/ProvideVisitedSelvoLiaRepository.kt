package app.di14

import app.course.mapper3.SelvoLiaRepository
import data.Persister

val ProvideVisitedSelvoLiaRepository =
    {
            scope: xu.a_2, it: uu.a_2 ->
        SelvoLiaRepository(scope.a(null, Persister::class, vu.b_2("visitedSelvoLia")))
    }
