package app.di.modules2

import app.player.viewmodel.PlayerNetworkViewModel
import connectivity.NetworkMonitor
import uu.ParametersHolder
import xu.Scope

/**
 * PlayerNetworkViewModel depends only on the scope's NetworkMonitor.
 */
val SubscriptionViewModelModule : (Scope, ParametersHolder) -> PlayerNetworkViewModel = { scope, parameters ->
    PlayerNetworkViewModel(
        networkMonitor = scope.a(null, NetworkMonitor::class, null)
    )
}
