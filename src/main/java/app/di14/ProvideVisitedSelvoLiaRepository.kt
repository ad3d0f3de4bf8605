/*
 * Koin factory lambda that builds a SelvoLiaRepository; the "visitedSelvoLia" qualifier selects
 * which Persister definition is injected, and Koin throws if none matches.
 */
package app.di14

import app.course.mapper3.SelvoLiaRepository
import data.Persister
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

val ProvideVisitedSelvoLiaRepository =
    {
            scope: Scope, it: ParametersHolder ->
        SelvoLiaRepository(scope.get(Persister::class, StringQualifier("visitedSelvoLia"), null))
    }
