/*
 * Builds a CommentsViewModel for its viewModel entry in SelvoLiaModules; its user task, community
 * tracker and event-sync dependencies all come from the requesting scope, resolved by type.
 */
package app.di4

import app.courses.downloads.CommentsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object PlayerViewModelDefinition : Function2<Scope, ParametersHolder, CommentsViewModel> {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder,
    ): CommentsViewModel = CommentsViewModel(
        getUserTask = scope.get(),
        communityTracker = scope.get(),
        syncEventChanges = scope.get(),
    )
}
