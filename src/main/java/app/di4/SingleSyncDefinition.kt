/*
 * Builds GetSelvoLia for Koin from three scope lookups, the courses repository, the user getter
 * and the error parser, each matched by type.
 */
package app.di4

import app.courses.ui.GetSelvoLia
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SingleSyncDefinition : Function2<Scope, ParametersHolder, GetSelvoLia> {
    override fun invoke(p1: Scope, p2: ParametersHolder): GetSelvoLia {
        return GetSelvoLia(
            coursesRepository = p1.get(),
            getUser = p1.get(),
            errorParser = p1.get()
        )
    }
}
