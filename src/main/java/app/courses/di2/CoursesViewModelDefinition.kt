/*
 * Koin definition that builds a TrackedNetworkViewModel, resolving its tracker and network-change
 * source from the scope by type, and ignoring parameters.
 */
package app.courses.di2

import app.downloads.viewmodel.TrackedNetworkViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CoursesViewModelDefinition : (Scope, ParametersHolder) -> TrackedNetworkViewModel {
    override fun invoke(scope: Scope, value: ParametersHolder) = TrackedNetworkViewModel(
        tracker = scope.get(),
        networkChanges = scope.get()
    )
}
