/*
 * Builds SupportViewModel from three container lookups, with AuthGateway filling the
 * createTicketUseCase parameter. The ParametersHolder is unused, so every instance gets the same
 * dependencies.
 */
package app.di20

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.auth.AuthGateway
import connectivity.NetworkMonitor
import app.purchase5.SupportViewModel
import app.util.supplier.UserPlusRepository

val DashboardViewModelDefinition: Function2<Scope, ParametersHolder, SupportViewModel> = {
    scope: Scope, it: ParametersHolder ->
    SupportViewModel(
        getUserUseCase = scope.get<UserPlusRepository>(),
        createTicketUseCase = scope.get<AuthGateway>(),
        networkMonitor = scope.get<NetworkMonitor>()
    )
}
