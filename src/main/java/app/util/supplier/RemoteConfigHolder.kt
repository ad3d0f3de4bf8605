/*
 * Wraps one feature flag provider, exposed unchanged as remoteConfigManager.
 */
package app.util.supplier

import remoteconfig.FeatureFlagProvider

class RemoteConfigHolder(
    val remoteConfigManager: FeatureFlagProvider,
) {
    companion object;
}
