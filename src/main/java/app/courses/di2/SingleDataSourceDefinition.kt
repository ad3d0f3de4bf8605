package app.courses.di2

import app.download.ui.ContextHolder
import app.support.resolveContext
import uu.ParametersHolder
import xu.Scope

object SingleDataSourceDefinition : (Scope, ParametersHolder) -> ContextHolder {
    /**
     * Wraps the context resolved from the scope; registered as single.
     */
    override fun invoke(scope: Scope, value: ParametersHolder) = ContextHolder(
        context = scope.resolveContext()
    )
}
