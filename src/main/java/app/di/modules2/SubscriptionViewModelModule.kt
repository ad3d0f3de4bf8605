/*
 * Builds a PlayerNetworkViewModel whose networkChanges come from the scope's NetworkMonitor; the
 * parameters go unused.
 */
package app.di.modules2

import app.player.viewmodel.PlayerNetworkViewModel
import connectivity.NetworkMonitor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val SubscriptionViewModelModule : (Scope, ParametersHolder) -> PlayerNetworkViewModel = { scope, parameters ->
    PlayerNetworkViewModel(
        networkChanges = scope.get(NetworkMonitor::class, null, null)
    )
}
