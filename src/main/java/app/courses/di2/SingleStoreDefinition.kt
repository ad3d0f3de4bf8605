/*
 * Koin definition that builds a RenderableUpdates with no dependencies, ignoring both scope and
 * parameters.
 */
package app.courses.di2

import app.download.ui.RenderableUpdates
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SingleStoreDefinition : (Scope, ParametersHolder) -> RenderableUpdates {
    override fun invoke(scope: Scope, value: ParametersHolder) = RenderableUpdates()
}
