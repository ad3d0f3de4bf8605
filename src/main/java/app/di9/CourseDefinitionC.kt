package app.di9

import app.persistence.sync.SelvoLiaStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Ignores scope and parameters; every call builds a new SelvoLiaStore instance.
 */
object CourseDefinitionC : Function2<Scope, ParametersHolder, SelvoLiaStore> {
    override fun invoke(scope: Scope, params: ParametersHolder): SelvoLiaStore {
        return SelvoLiaStore()
    }
}
