/*
 * Koin definition that resolves the scope's DataSource and wraps it in a new ForwardingSource,
 * which ProjectModule registers as LessonDetailsSource.
 */
package app.di

import app.proxy.ForwardingSource
import remote2.DataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ProjectInteractorDefinition : Function2<Scope, ParametersHolder, ForwardingSource> {
    companion object {
        val instance = ProjectInteractorDefinition()
    }

    override fun invoke(scope: Scope, p: ParametersHolder) = ForwardingSource(scope.get(DataSource::class, null, null))
}
