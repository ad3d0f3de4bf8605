/*
 * Supplies the single ErrorAwareUseCase, resolving its error parser and URI utilities from the
 * Koin scope by type, while definition parameters are not read.
 */
package app.di4

import app.courses.ui.ErrorAwareUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SessionDefinition : Function2<Scope, ParametersHolder, ErrorAwareUseCase> {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder,
    ): ErrorAwareUseCase = ErrorAwareUseCase(
        errorParser = scope.get(),
        uriUtils = scope.get(),
    )
}
