/*
 * Koin definition creating a ContextHolder; the module registers it as a single, so one holder
 * wraps the context that resolveContext returns.
 */
package app.courses.di2

import app.download.ui.ContextHolder
import app.support.resolveContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SingleDataSourceDefinition : (Scope, ParametersHolder) -> ContextHolder {
    override fun invoke(scope: Scope, value: ParametersHolder) = ContextHolder(
        context = scope.resolveContext()
    )
}
