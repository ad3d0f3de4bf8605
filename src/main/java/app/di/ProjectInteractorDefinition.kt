package app.di

import app.proxy.ForwardingSource
import remote2.DataSource

class ProjectInteractorDefinition : Function2<xu.a_2, uu.a_2, ForwardingSource> {
    companion object {
        val instance = ProjectInteractorDefinition()
    }

    /**
     * Depends on DataSource, so that binding must be resolvable from scope.
     */
    override fun invoke(scope: xu.a_2, p: uu.a_2) = ForwardingSource(scope.a(null, DataSource::class, null))
}
