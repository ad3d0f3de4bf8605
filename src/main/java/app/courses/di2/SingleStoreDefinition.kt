package app.courses.di2

import app.download.ui.RenderableUpdates
import uu.ParametersHolder
import xu.Scope

object SingleStoreDefinition : (Scope, ParametersHolder) -> RenderableUpdates {
    /**
     * Takes no dependencies or parameters; the instance is created directly.
     */
    override fun invoke(scope: Scope, value: ParametersHolder) = RenderableUpdates()
}
