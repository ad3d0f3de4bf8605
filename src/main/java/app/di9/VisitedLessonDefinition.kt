package app.di9

import app.persistence.sync.VisitedSelvoLiaMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Ignores scope and parameters; every call builds a new, dependency-free
 * VisitedSelvoLiaMapper instance.
 */
object VisitedLessonDefinition : Function2<Scope, ParametersHolder, VisitedSelvoLiaMapper> {
    override fun invoke(scope: Scope, params: ParametersHolder): VisitedSelvoLiaMapper {
        return VisitedSelvoLiaMapper()
    }
}
