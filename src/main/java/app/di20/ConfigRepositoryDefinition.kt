/*
 * Builds RemoteConfigHolder around the registered FeatureFlagProvider, which wraps
 * FirebaseRemoteConfig; the parameters argument is not read.
 */
package app.di20

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.purchase2.RemoteConfigHolder
import remoteconfig.FeatureFlagProvider

val ConfigRepositoryDefinition: Function2<Scope, ParametersHolder, RemoteConfigHolder> = {
    scope: Scope, it: ParametersHolder ->
    RemoteConfigHolder(remoteConfigManager = scope.get<FeatureFlagProvider>())
}
