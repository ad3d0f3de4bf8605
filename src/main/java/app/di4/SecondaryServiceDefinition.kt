/*
 * Supplies the single SelvoLiaUseCase from its repository and error parser, both resolved by type
 * from the Koin scope, while the definition's parameters go unused.
 */
package app.di4

import app.courses.ui.SelvoLiaUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SecondaryServiceDefinition : Function2<Scope, ParametersHolder, SelvoLiaUseCase> {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder,
    ): SelvoLiaUseCase = SelvoLiaUseCase(
        selvoLiaRepository = scope.get(),
        errorParser = scope.get(),
    )
}
